/*
 * Centred popup that fills its texts from the constructor values once it is created. Its one
 * button closes it and hands control back.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.content.Context
import android.widget.TextView
import com.garrilix.answer.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * A withdrawal done: the amount, its tips and the account it went to ([withdrawMode] 1 WeChat,
 * 2 Alipay). Its button closes it and calls [onNext].
 */
class WithdrawAccountDialog(
    context: Context,
    private val money: String,
    private val tipsTitle: String,
    private val tips: String,
    private val withdrawMode: Int,
    private val onNext: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_account

    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<TextView>(R.id.tv_tips_title).text = tipsTitle
        // The string is shown as passed, with the unit appended, e.g. "0.3" becomes 0.3元.
        popupImplView.findViewById<TextView>(R.id.tv_money).text = "${money}元"
        // Only mode 2 picks the Alipay line. Mode 1 and any other value fall to the WeChat line.
        popupImplView.findViewById<TextView>(R.id.tv_account).text = if (withdrawMode == 2) "已提现到支付宝" else "已提现到微信"
        popupImplView.findViewById<TextView>(R.id.tv_tips).text = tips
        // onNext runs after dismiss has been asked for, so the next step starts while this popup
        // closes.
        popupImplView.findViewById<TextView>(R.id.tv_next).setOnClickListener {
            dismiss()
            onNext()
        }
    }
}
