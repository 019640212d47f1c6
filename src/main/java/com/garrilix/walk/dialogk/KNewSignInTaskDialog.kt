/*
 * Shows a popup with a four-column grid of daily sign-in rewards, a reminder switch, a close
 * button and a sign-in button. onCreate finds the entry flagged as today and copies its day number
 * onto every entry. It then marks the last entry with item type 1 and gives the list to the
 * adapter. The sign-in button passes today's entry to onSignInCallback and dismisses the popup,
 * while close calls onCloseCallback and dismisses. The reminder switch always falls back to the
 * state ReminderUtils reports, not the raw tap.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.utils.DensityUtil
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.SignInTaskNewAdapter
import com.garrilix.walk.utils.ReminderUtils
import com.garrilix.walk.widget.SmallTrackSwitch

import unnamed.AnalyticsManager
import unnamed.Callback
import unnamed.ValueCallback

/**DESC:首页签到dialog*/
@SuppressLint("ViewConstructor")
class KNewSignInTaskDialog(
    private val activity: Activity,
    private val signInData: SignInDataHomeBean,
    private val onSignInCallback: ValueCallback<SignInDataHomeBean.DailyGold, Unit>,
    private val onCloseCallback: Callback<Unit>
) : BaseCenterPopupView(activity) {

    private val adapterLazy = lazy { SignInTaskNewAdapter() }
    private val itemAdapter: SignInTaskNewAdapter by adapterLazy
    /**
     * Set in onCreate to the last entry with is_today true; stays null when none is flagged or the
     * list is empty, which makes the sign-in button do nothing.
     */
    private var todayGold: SignInDataHomeBean.DailyGold? = null

    override fun getImplLayoutId() = R.layout.dialog_new_sign_in_task_k

    override fun onCreate() {
        super.onCreate()
        findViewById<SmallTrackSwitch>(R.id.reminder_sign_switch)?.apply {
            setShowText(false)
            isChecked = ReminderUtils.isRemindOn(activity)
            setOnCheckedChangeListener { _, checked ->
                if (checked == ReminderUtils.isRemindOn(activity)) {
                    return@setOnCheckedChangeListener
                }
                // Only turning the reminder on is logged; turning it off is not.
                if (checked) {
                    AnalyticsManager.getInstance().onEvent(AppConstants.application, "homepg_signbegin_click")
                }
                // The switch then shows the stored state, now and again once a permission prompt sets it.
                ReminderUtils().setRemind(39321, activity, ValueCallback { isChecked = it }, checked)
                isChecked = ReminderUtils.isRemindOn(activity)
            }
        }
        findViewById<RecyclerView>(R.id.signInRv)?.run {
            addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    DensityUtil.dp2px(activity, 4f),
                    DensityUtil.dp2px(activity, 10f),
                    false
                )
            )
            adapter = itemAdapter
        }

        // An empty list leaves the adapter without data and todayGold null.
        if (!signInData.daily_gold.isEmpty()) {
            // Stays 0 if no entry is flagged; if several are, the last one wins.
            var today = 0
            signInData.daily_gold.forEach {
                if (it.is_today) {
                    today = it.day
                    todayGold = it
                }
            }
            // Example: days 1 to 7 with day 3 flagged gives every entry today = 3.
            signInData.daily_gold.forEach {
                it.today = today
            }
            // Only the final entry gets itemType 1, e.g. index 6 in a seven-day list.
            signInData.daily_gold[signInData.daily_gold.size - 1].itemType = 1
            itemAdapter.setData(signInData.daily_gold)
        }
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener {
            onCloseCallback.invoke()
            dismiss()
        }
        findViewById<ImageView>(R.id.signInBtn)?.run {
            animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
            // A missing todayGold counts as 0, so the plain button image is used.
            if ((todayGold?.jlsp_num ?: 0) > 0) {
                setImageResource(R.mipmap.sign_in_dialog_pic_btn_ad)
            } else {
                setImageResource(R.mipmap.sign_in_dialog_pic_btn)
            }
            setOnClickListener {
                // Ignores taps when there is no entry for today.
                if (todayGold == null || !todayGold!!.is_today)
                    return@setOnClickListener
                AnalyticsManager.getInstance().onEvent(activity, "homepage_sign_click")
                onSignInCallback.invoke(todayGold!!)
                dismiss()
            }
        }
    }
}
