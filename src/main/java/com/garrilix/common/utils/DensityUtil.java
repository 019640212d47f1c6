/*
 * Converts dp and sp sizes to whole pixels through the display metrics, rounding to the nearest
 * pixel; for example, 10 dp at density 2.75 is 27.5, which rounds to 28.
 */
package com.garrilix.common.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * 尺寸换算: dp / sp 转像素
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** dp to pixels with the app's context. */
    public static int dp2px(int dp) {
        return dp2px(me.hgj.jetpackmvvm.base.KtxKt.getAppContext(), dp);
    }

    public static int sp2px(Context context, float sp) {
        // Unlike dp, sp also follows the user's font size setting.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }
}
