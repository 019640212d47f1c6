/*
 * Draws a battery gauge as a custom view. Every onDraw derives the frame, cap and fill sizes from
 * the current width and height, so they follow size changes. The setters store a value and
 * invalidate. startChargingAnimation runs an endless animator whose value moves the band;
 * stopChargingAnimation, or detaching from the window, ends it and hides the band.
 */
package com.garrilix.walk.home.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A battery outline filled to the progress (0..100) in the progress colour. While charging, a
 * light band sweeps over the fill from left to right, over and over.
 */
public class BatteryProgressView extends View {
    private int progress;
    private int progressColor = Color.parseColor("#FF1DC878");
    /** 0..1 position of the charging band; -1 when not charging. */
    private float sweep = -1f;
    private ValueAnimator animator;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BatteryProgressView(Context context) {
        this(context, null);
    }

    public BatteryProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.parseColor("#FF333333"));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so 130 draws as 100 and -5 draws as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void startChargingAnimation() {
        // A second start while an animator runs is ignored, so only one animator ever drives
        // sweep.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            sweep = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopChargingAnimation() {
        if (animator != null) {
            animator.cancel();
            // Cleared so that a later startChargingAnimation creates a new animator.
            animator = null;
        }
        sweep = -1f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopChargingAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example with a 160 x 40 view: stroke is 3 and cap is 10. The body spans x 3..147 and y
        // 3..37, and the cap spans x 150..160 and y 13.3..26.7.
        float stroke = getHeight() / 20f + 1;
        float cap = getWidth() / 16f;
        framePaint.setStrokeWidth(stroke);
        // Body, and the cap on the right.
        rect.set(stroke, stroke, getWidth() - cap - stroke, getHeight() - stroke);
        canvas.drawRoundRect(rect, stroke * 2, stroke * 2, framePaint);
        fillPaint.setColor(framePaint.getColor());
        canvas.drawRect(getWidth() - cap, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, fillPaint);
        // Fill.
        float inset = stroke * 2;
        // For the same view, inset is 6, so the fill runs from x 6 to 6 + 135 x progress / 100.
        // That is 73.5 at progress 50 and 141 at 100.
        float right = inset + (rect.right - inset * 2) * progress / 100f;
        fillPaint.setColor(progressColor);
        canvas.drawRect(inset, inset, right, getHeight() - inset, fillPaint);
        if (sweep >= 0) {
            fillPaint.setColor(Color.argb(96, 255, 255, 255));
            // The band's right edge crosses the fill only, and its left edge trails by a tenth of
            // the width, clamped at the inset. At progress 0 the band has no width.
            float x = inset + (right - inset) * sweep;
            canvas.drawRect(Math.max(inset, x - getWidth() / 10f), inset, x, getHeight() - inset, fillPaint);
        }
    }
}
