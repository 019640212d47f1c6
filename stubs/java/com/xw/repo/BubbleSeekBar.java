// Stand-in for BubbleSeekBar (not served): a plain SeekBar.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A SeekBar here, whereas the library's BubbleSeekBar extends View and draws itself.
 */
public class BubbleSeekBar extends SeekBar {
    public BubbleSeekBar(Context context) {
        super(context);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
