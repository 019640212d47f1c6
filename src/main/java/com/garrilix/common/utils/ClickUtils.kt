package com.garrilix.common.utils

import android.os.SystemClock

/** Throttles taps: a tap within [INTERVAL] ms of the last accepted one is refused. */
object ClickUtils {
    private const val INTERVAL = 500L
    private var lastClick = 0L

    @JvmStatic
    fun canClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick in 0 until INTERVAL) return false
        lastClick = now
        return true
    }
}
