/*
 * Shows a popup after a withdrawal with the paid amount, an icon chosen by payment type and an
 * optional bottom ad. Its main button first offers to turn on the sign-in reminder when that is
 * off and the result allows it. Once the reminder is on, the button closes the popup like the
 * close icon. checked holds the reminder state; onCreate reads it from ReminderUtils.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.walk.R
import com.garrilix.walk.utils.ReminderUtils

import unnamed.ValueCallback

//提现成功弹窗
@SuppressLint("ViewConstructor")
class KNewTxSuccessDialog(
    private val activity: Activity,
    private val dataBean: WithdrawResult,
    private val callback: ValueCallback<Int, Unit>
) :
    BaseCenterPopupView(activity) {

    /**
     * When false and isShowCalendarRemind is true, the main button turns on the reminder instead
     * of closing.
     */
    private var checked = false
    override fun getImplLayoutId() = R.layout.dialog_tx_success_new_k

    /**
     * A value set before onCreate is replaced there by the stored reminder state.
     */
    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    private fun showAd() {
        // No ad container is filled when ads are disabled.
        if (AppConstants.application.isAdDisabled()) {
            return
        }
        findViewById<FrameLayout>(R.id.adContainerFly)?.run {
            showBottomAd(this, BottomADParam(true, "提现成功弹窗", ""))
        }
    }

    override fun onCreate() {
        super.onCreate()
        showAd()
        checked = ReminderUtils.isRemindOn(activity)
        findViewById<ImageView>(R.id.topIv)?.apply {
            // payType 2 picks one icon; any other value picks the other.
            if (dataBean.payType == 2) {
                setImageResource(R.mipmap.tx_icon_zfb_blue)
            } else {
                setImageResource(R.mipmap.dialog_icon_wechat_top)
            }
        }
        findViewById<TextView>(R.id.titleTv)?.text = "提现已到账"
        findViewById<TextView>(R.id.desTv)?.text = "详情可在提现明细中查看"
        findViewById<TextView>(R.id.moneyTv)?.text = "+${dataBean.money}"
        findViewById<TextView>(R.id.submitBtnTv)?.run {
            if (!checked && dataBean.isShowCalendarRemind) {
                text = "提醒我明日签到"
            } else {
                text = "继续赚钱"
            }
            setOnClickListener {
                // The first tap turns the reminder on and relabels the button, so a second tap
                // takes the closing path.
                if (!checked && dataBean.isShowCalendarRemind) {
                    ReminderUtils().setRemind(39321, activity, null, true)
                    checked = true
                    text = "继续赚钱"
                } else {
                    // Both ways of closing report 0 to the callback before dismissing.
                    callback.invoke(0)
                    dismiss()
                }
            }
        }
        findViewById<ImageView>(R.id.close_btn)?.setOnClickListener {
            callback.invoke(0)
            dismiss()
        }
    }
}
