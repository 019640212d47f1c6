/*
 * Sets a drawable resource on an image view, synchronously on the calling thread.
 */
package unnamed

import android.content.Context
import android.widget.ImageView

/** Shows a drawable resource in an image view. */
object IconLoader {

    @JvmStatic
    fun loadIcon(context: Context?, resId: Int, imageView: ImageView) {
        imageView.setImageResource(resId)
    }
}
