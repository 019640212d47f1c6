/*
 * Switches a view between VISIBLE and GONE, so a hidden view takes no space; a null view is
 * ignored.
 */
package unnamed

import android.view.View

/** Shows a view or takes it out of the layout (GONE), as the binding classes ask. */
object VisibilityUtil {

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
