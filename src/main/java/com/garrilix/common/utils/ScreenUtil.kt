/*
 * Gives the app's display width in pixels, or 0 without a context.
 */
package com.garrilix.common.utils

import android.content.Context

/** Screen measures in pixels. */
object ScreenUtil {
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0
}
