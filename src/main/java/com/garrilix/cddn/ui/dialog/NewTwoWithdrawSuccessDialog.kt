/*
 * Success popup after a withdrawal, built and shown through showDialog. It fills its views in
 * onCreate. Both closing views lead to one close path: it dismisses, posts a RefreshHomeEvent for
 * the given position on EventBus, then invokes the callback.
 */
package com.garrilix.cddn.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.cdxhb.R
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import org.greenrobot.eventbus.EventBus
import unnamed.Callback

/**
 * A withdrawal has arrived: the pay icon ([payType] 2 Alipay, other WeChat), "+" money and the
 * gold that came with it (when above 0). Its button and close both close it, tell the home page
 * of [position] to reload its balances, and call back.
 */
@SuppressLint("ViewConstructor")
class NewTwoWithdrawSuccessDialog(
    activity: Activity,
    private val money: String,
    private val gold: Int,
    private val position: Int,
    private val payType: Int,
    private val callback: Callback<Unit>
) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_new_two_withdraw_success

    override fun onCreate() {
        findViewById<ImageView>(R.id.ivPayType).setImageResource(
            if (payType == 2) R.mipmap.withdraw_icon_alipay else R.mipmap.withdraw_icon_wechat
        )
        // The money is shown as passed, with a leading plus sign.
        findViewById<TextView>(R.id.tvWithdrawMoney).text = "+$money"
        findViewById<TextView>(R.id.tvWithdrawGold).apply {
            // Gold of 0 or below hides the line, e.g. gold 0 gives GONE. The text is set either
            // way.
            visibility = if (gold > 0) View.VISIBLE else View.GONE
            text = "另得${gold}金币"
        }
        // Both views share close, so the refresh event and the callback run whichever one is
        // tapped.
        findViewById<View>(R.id.btnWithdrawOk).setOnClickListener { close() }
        findViewById<View>(R.id.ivWithdrawClose).setOnClickListener { close() }
    }

    private fun close() {
        dismiss()
        // Posted after dismiss and before the callback is invoked.
        EventBus.getDefault().post(RefreshHomeEvent(position))
        callback.invoke()
    }

    companion object {
        @JvmStatic
        fun showDialog(activity: Activity, money: String, gold: Int, position: Int, payType: Int, callback: Callback<Unit>) {
            // Back presses and outside touches are turned off, so only the two views in the layout
            // close it, and closing always goes through close.
            XPopup.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(NewTwoWithdrawSuccessDialog(activity, money, gold, position, payType, callback)).show()
        }
    }
}
