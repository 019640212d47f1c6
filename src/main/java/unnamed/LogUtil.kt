/*
 * Writes debug-level messages to the Android log under the caller's tag; d forwards to log.
 */
package unnamed

import android.util.Log

/** Debug log with a caller's tag. */
object LogUtil {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun d(tag: String, message: String) = log(tag, message)
}
