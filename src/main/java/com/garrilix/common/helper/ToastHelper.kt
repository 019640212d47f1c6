/*
 * Shows short toasts through the library's application context, so callers need no Activity.
 */
package com.garrilix.common.helper

import android.widget.Toast
import me.hgj.jetpackmvvm.base.appContext

/** Short toasts from anywhere in the app. */
object ToastHelper {
    @JvmStatic
    fun showToast(message: String?) {
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
    }
}
