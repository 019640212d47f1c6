/*
 * Shows a cash amount in a centred popup and reports the user's choice back as an Int. showDialog
 * builds the popup, onCreate fills in the amount and wires both buttons, and close ends the popup.
 * Back presses and outside taps are switched off, so a choice only comes from the two buttons.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.walk.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ValueCallback

/** A cash prize: its money, "立即提现" (calls back 1) and close (calls back 0); either closes it. */
@SuppressLint("ViewConstructor")
class HomeRandomTxDialog(
    activity: Activity,
    private val money: String,
    private val callback: ValueCallback<Int, Unit>
) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_home_random_tx

    /**
     * Runs once the popup's layout is in place, so the three views are looked up in
     * dialog_home_random_tx.
     */
    override fun onCreate() {
        findViewById<TextView>(R.id.tvTxMoney).text = money
        findViewById<View>(R.id.btnTxConfirm).setOnClickListener { close(1) }
        findViewById<View>(R.id.ivTxClose).setOnClickListener { close(0) }
    }

    private fun close(type: Int) {
        dismiss()
        callback.invoke(type)
    }

    companion object {
        @JvmStatic
        fun showDialog(activity: Activity, money: String, callback: ValueCallback<Int, Unit>) {
            XPopup.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(HomeRandomTxDialog(activity, money, callback)).show()
        }
    }
}
