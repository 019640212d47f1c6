/*
 * A GridLayoutManager with the given column count and the default vertical layout; it adds nothing
 * to its base.
 */
package com.garrilix.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager with spanCount columns, laid out vertically.
 */
public class XGridLayoutManager extends GridLayoutManager {

    public XGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
