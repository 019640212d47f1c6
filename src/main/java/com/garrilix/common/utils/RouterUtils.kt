/*
 * A route request only writes one warning line under the RouterUtils tag, and a null path appears
 * in it as null.
 */
package com.garrilix.common.utils

import android.util.Log

/**
 * Opens a screen by its route path. This program holds no routed screens, so every path is
 * reported in the log and nothing opens.
 */
object RouterUtils {
    @JvmStatic
    fun navigation(path: String?) {
        Log.w("RouterUtils", "no screen for route $path in this program")
    }
}
