/*
 * Sets a view's layout height or its top padding from code, and does nothing for a null view.
 */
package unnamed

import android.view.View

/** Sizes a view in code: a fixed height, or a top padding (e.g. the status bar's height). */
object ViewUtils {

    @JvmStatic
    fun setHeight(view: View?, height: Int) {
        view ?: return
        // A view that has no parent yet has no layout params, so it is left alone; assigning the
        // params back requests a new layout.
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun setTopPadding(view: View?, top: Int) {
        // The left, right and bottom padding are kept as they are.
        view?.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }
}
