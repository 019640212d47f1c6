/*
 * Asks the user to confirm withdrawing privacy consent, with the app name inserted into the
 * message. Only tvCancel reports to the caller, always with true, and then closes. tvConfirm
 * closes without calling back, so this dialog never passes false.
 */
package com.garrilix.cdxhb.ui.dialog

import android.content.Context
import android.widget.TextView
import androidx.annotation.NonNull
import com.hjq.shape.view.ShapeTextView
import com.garrilix.cdxhb.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ContextUtils

class WithdrawPrivacyDialog(@NonNull context: Context, private val confirmCallback: (Boolean) -> Unit) :
    CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener {
            confirmCallback(true)
            dismiss()
        }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
        }
        // The app name fills the format argument of the withdraw_privacy string resource.
        findViewById<TextView>(R.id.tv_sub_title).text =
            resources.getString(R.string.withdraw_privacy, ContextUtils.getAppName(context))
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_confirm

    override fun getPopupHeight(): Int = 0

    override fun getPopupWidth(): Int = 0
}
