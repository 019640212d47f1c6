/*
 * Adjusts an activity's window so content lays out under a transparent status bar, switches the
 * bar's icons to dark, and reads the bar's height in pixels. Each function does nothing, or
 * returns 0, when the activity is null.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * Status bar helpers: a transparent bar that the page draws under, dark icons for light pages,
 * and the bar's height for the padding views that keep content below it.
 */
object StatusBarUtils {

    @JvmStatic
    fun setTranslucentStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        window.statusBarColor = Color.TRANSPARENT
        // The flags are ORed onto the current ones, so earlier settings such as light mode survive
        // whichever function runs first.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    @JvmStatic
    fun getStatusBarHeight(activity: Activity?): Int {
        val resources = activity?.resources ?: return 0
        // Looks up the platform's own dimension by name; an id of 0 means it was not found, and 0
        // is returned.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
