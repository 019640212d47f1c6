/*
 * Warns that deregistration completes within 15 days and clears all account data, and asks for
 * confirmation. Unlike the success dialog, back press and outside taps keep the builder defaults,
 * and only the confirm button runs the callback.
 */
package com.garrilix.cdxhb.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.garrilix.cdxhb.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class LogOutTipsDialog(context: FragmentActivity, private val confirmCallback: () -> Unit) : CenterPopupView(context) {
    // Shows a confirm popup with this dialog's layout instead of this view itself
    override fun show(): BasePopupView = XPopup.Builder(context).asConfirm(
        "注销账号",
        "您正在操作账户注销申请，15天内您的账号将被注销成功。注销完成后，该设备无法再次注册使用App，账户内所有信息也将被一起清空，请您谨慎操作。",
        "",
        "",
        {
            dismiss()
            confirmCallback()
        },
        null,
        false,
        R.layout.dialog_log_out_tips
    ).show()
}
