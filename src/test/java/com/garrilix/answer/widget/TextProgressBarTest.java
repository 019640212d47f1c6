/*
 * Robolectric test that a TextProgressBar writes its progress as "progress/max" text. A Canvas
 * subclass records every drawText call while the bar draws at a fixed 200 by 40 size, and the test
 * expects the same text drawn twice.
 */
package com.garrilix.answer.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextProgressBarTest {

    @Test
    public void drawsProgressOverMax() {
        TextProgressBar bar = new TextProgressBar(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        bar.setMax(10);
        // With 3 of 10, the text the bar draws must be "3/10".
        bar.setProgress(3);
        // An exact measure and layout give the bar its bounds, so it can place its text when
        // drawn.
        bar.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 200, 40);

        List<String> drawn = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
                super.drawText(text, x, y, paint);
            }
        };
        bar.draw(canvas);

        // Outline pass, then fill pass, both with the same text.
        assertEquals(List.of("3/10", "3/10"), drawn);
    }
}
