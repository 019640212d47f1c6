/*
 * Throttles taps and ad requests: each method compares the uptime clock with the time of the last
 * call it let through. That time is kept in a static field, so one window holds for every caller
 * in the process.
 */
package com.garrilix.common.utils;

import android.os.SystemClock;

/** Guards against taps that come too fast one after another, and against ads asked for too often. */
public class ClickUtils {
    private static final long MIN_INTERVAL_MS = 500;
    /**
     * Starting a full interval back lets the first call pass even just after boot, when
     * elapsedRealtime is still small.
     */
    private static long lastClickTime = -MIN_INTERVAL_MS;

    private static final long MIN_AD_INTERVAL_MS = 2000;
    private static long lastAdTime = -MIN_AD_INTERVAL_MS;

    /**
     * False when the previous valid tap was less than half a second ago (a clock that went back,
     * as a test's does, counts as long ago).
     */
    public static boolean isValidClick() {
        long now = SystemClock.elapsedRealtime();
        // A refused tap keeps the old time, so refusals do not stretch the window: with the last
        // valid tap at 1000, a tap at 1300 is refused and one at 1600 passes.
        if (now >= lastClickTime && now - lastClickTime < MIN_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** False when an ad was let through less than two seconds ago (a clock gone back: long ago). */
    public static boolean canPlayAd() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastAdTime && now - lastAdTime < MIN_AD_INTERVAL_MS) {
            return false;
        }
        lastAdTime = now;
        return true;
    }
}
