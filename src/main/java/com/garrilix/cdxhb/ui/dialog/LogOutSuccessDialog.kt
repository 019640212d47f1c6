/*
 * Announces that account deregistration succeeded in a confirm popup that ignores back presses and
 * outside taps, so the popup's confirm button is the way out, and it runs the caller's callback.
 */
package com.garrilix.cdxhb.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.garrilix.cdxhb.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class LogOutSuccessDialog(context: FragmentActivity, private val confirmCallback: () -> Unit) :
    CenterPopupView(context) {
    // Shows a confirm popup with this dialog's layout instead of this view itself
    override fun show() = XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm(
        "注销成功",
        "",
        "",
        "",
        {
            // Dismissal is requested before the callback runs, so the callback runs once closing
            // has started.
            dismiss()
            confirmCallback()
        },
        null,
        true,
        R.layout.dialog_log_out_success
    ).show()
}
