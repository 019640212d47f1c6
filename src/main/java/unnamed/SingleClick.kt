/*
 * Extension that replaces a view's click listener with one that drops taps arriving within the
 * interval after the last accepted tap.
 */
package unnamed

import android.view.View

/**
 * Throttled click: runs [action] on a tap unless the same view ran it less than [interval] ms
 * before (a double tap opens a page once).
 */
fun <T : View> T.onSingleClick(interval: Long = 500L, action: (T) -> Unit) {
    // Each call captures its own counter, so every view keeps its own time; zero lets the first
    // tap through.
    var last = 0L
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        // With 500 ms, taps at 1000 and 1300 run the action once, and a tap at 1500 runs it again.
        if (last == 0L || now - last >= interval) {
            last = now
            action(this)
        }
    }
}
