/*
 * Shows the battery screen: charge level, temperature, whether the device is charging, and a
 * three-stage charge indicator. initData reads the charging state once to fill the temperature and
 * subtitle, and starts rotating the three stage circles. createObserver then reacts to each value
 * of the app-wide charging LiveData. It reads the level again, updates the title, text, stage
 * icons and battery view, and starts or stops the charging animation. The rotation animators live
 * in rotations and are cancelled in onDestroyView.
 */
package com.garrilix.cdxhb.ui.fragment

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.garrilix.cdxhb.R
import com.garrilix.cdxhb.databinding.ToolFragmentMainBinding
import com.garrilix.cdxhb.ui.activity.FullWebViewActivity
import com.garrilix.cdxhb.viewmodel.ToolMainViewModel
import com.garrilix.common.app.appViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.common.utils.BatteryUtils
import me.hgj.jetpackmvvm.base.appContext
import unnamed.AppConfig
import unnamed.IconLoader
import unnamed.StatusBarUtils
import unnamed.ViewUtils

class ToolMainFragment : BaseDbFragment<ToolMainViewModel, ToolFragmentMainBinding>() {

    /**
     * Picks one of four indicator states. Charging at 99..100 selects all three icons, shows
     * circle 3 and makes both connector shapes dark green. Charging at 81..98 selects the first
     * two icons, shows circle 2, and makes shape 1 dark and shape 2 light. Any other level while
     * charging selects only the first icon and shows circle 1; this includes 0..80 and values
     * outside 0..100. When not charging, all icons are normal, no circle shows and both shapes are
     * light. Example: charging at 90 takes the 81..98 branch.
     */
    private fun updateBatteryIcons(isCharging: Boolean, power: Int) {
        if (isCharging) {
            // 充电
            when (power) {
                in 81..98 -> {
                    IconLoader.loadIcon(
                        mActivity,
                        R.drawable.icon_kscd_selected,
                        mDatabind.layoutChargeStatus.ivQuick
                    )
                    IconLoader.loadIcon(
                        mActivity,
                        R.drawable.icon_xhcd_selected,
                        mDatabind.layoutChargeStatus.ivLoop
                    )
                    IconLoader.loadIcon(
                        mActivity,
                        R.drawable.icon_jlby_normal,
                        mDatabind.layoutChargeStatus.ivSlowly
                    )

                    // Exactly one circle is visible per charging branch. All three keep rotating,
                    // so visibility alone decides which spinner the user sees.
                    mDatabind.layoutChargeStatus.ivCircle1.visibility = View.INVISIBLE
                    mDatabind.layoutChargeStatus.ivCircle2.visibility = View.VISIBLE
                    mDatabind.layoutChargeStatus.ivCircle3.visibility = View.INVISIBLE

                    mDatabind.layoutChargeStatus.shapeView1.shapeDrawableBuilder.apply {
                        setSolidColor(Color.parseColor("#FF1DC878"))
                        build()
                    }
                    mDatabind.layoutChargeStatus.shapeView2.shapeDrawableBuilder.apply {
                        setSolidColor(Color.parseColor("#FFA8E8CA"))
                        build()
                    }
                }

                in 99..100 -> {
                    IconLoader.loadIcon(
                        mActivity,
                        R.drawable.icon_kscd_selected,
                        mDatabind.layoutChargeStatus.ivQuick
                    )
                    IconLoader.loadIcon(
                        mActivity,
                        R.drawable.icon_xhcd_selected,
                        mDatabind.layoutChargeStatus.ivLoop
                    )
                    IconLoader.loadIcon(
                        mActivity,
                        R.drawable.icon_jlby_selected,
                        mDatabind.layoutChargeStatus.ivSlowly
                    )

                    mDatabind.layoutChargeStatus.ivCircle1.visibility = View.INVISIBLE
                    mDatabind.layoutChargeStatus.ivCircle2.visibility = View.INVISIBLE
                    mDatabind.layoutChargeStatus.ivCircle3.visibility = View.VISIBLE

                    mDatabind.layoutChargeStatus.shapeView1.shapeDrawableBuilder.apply {
                        setSolidColor(Color.parseColor("#FF1DC878"))
                        build()
                    }
                    mDatabind.layoutChargeStatus.shapeView2.shapeDrawableBuilder.apply {
                        setSolidColor(Color.parseColor("#FF1DC878"))
                        build()
                    }
                }

                else -> {
                    IconLoader.loadIcon(
                        mActivity,
                        R.drawable.icon_kscd_selected,
                        mDatabind.layoutChargeStatus.ivQuick
                    )
                    IconLoader.loadIcon(
                        mActivity,
                        R.drawable.icon_xhcd_normal,
                        mDatabind.layoutChargeStatus.ivLoop
                    )
                    IconLoader.loadIcon(
                        mActivity,
                        R.drawable.icon_jlby_normal,
                        mDatabind.layoutChargeStatus.ivSlowly
                    )

                    mDatabind.layoutChargeStatus.ivCircle1.visibility = View.VISIBLE
                    mDatabind.layoutChargeStatus.ivCircle2.visibility = View.INVISIBLE
                    mDatabind.layoutChargeStatus.ivCircle3.visibility = View.INVISIBLE

                    mDatabind.layoutChargeStatus.shapeView1.shapeDrawableBuilder.apply {
                        setSolidColor(Color.parseColor("#FFA8E8CA"))
                        build()
                    }
                    mDatabind.layoutChargeStatus.shapeView2.shapeDrawableBuilder.apply {
                        setSolidColor(Color.parseColor("#FFA8E8CA"))
                        build()
                    }

                }
            }

        } else {
            // 放电
            IconLoader.loadIcon(
                mActivity,
                R.drawable.icon_kscd_normal,
                mDatabind.layoutChargeStatus.ivQuick
            )
            IconLoader.loadIcon(
                mActivity,
                R.drawable.icon_xhcd_normal,
                mDatabind.layoutChargeStatus.ivLoop
            )
            IconLoader.loadIcon(
                mActivity,
                R.drawable.icon_jlby_normal,
                mDatabind.layoutChargeStatus.ivSlowly
            )

            mDatabind.layoutChargeStatus.ivCircle1.visibility = View.INVISIBLE
            mDatabind.layoutChargeStatus.ivCircle2.visibility = View.INVISIBLE
            mDatabind.layoutChargeStatus.ivCircle3.visibility = View.INVISIBLE

            mDatabind.layoutChargeStatus.shapeView1.shapeDrawableBuilder.apply {
                setSolidColor(
                    Color.parseColor(
                        "#FFA8E8CA"
                    )
                )
                build()
            }
            mDatabind.layoutChargeStatus.shapeView2.shapeDrawableBuilder.apply {
                setSolidColor(
                    Color.parseColor(
                        "#FFA8E8CA"
                    )
                )
                build()
            }

        }

    }

    /**
     * Sets adVisible to the charging flag, then fills the content text with the temperature and
     * the subtitle with the charging or discharging label.
     */
    private fun updateChargingStatus(isCharging: Boolean) {
        mViewModel.adVisible.value = isCharging


        // 电池温度
        val temp = BatteryUtils.getBatteryTemperature(context).toDouble() / 10
        // Double.toString keeps one decimal even for whole values, so 300 is shown as "30.0℃".
        mViewModel.content.value = temp.toString() + "℃"

        if (isCharging) {
            mViewModel.subtitle.value = "充电中"
        } else {
            mViewModel.subtitle.value = "放电中"
        }
    }

    /** The running rotations, cancelled when the view is destroyed. */
    private val rotations = mutableListOf<ObjectAnimator>()

    /**
     * Each view gets its own animator: one full turn every 2000 ms, repeating until the view is
     * destroyed.
     */
    private fun startRotation(vararg views: View) {
        for (view in views) {
            // The "rotation" property name maps to the view's rotation setter, turning it from 0
            // to 360 degrees.
            val animation = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
            animation.duration = 2000
            // INFINITE means the animator never ends by itself. It keeps running against the view
            // until cancelled in onDestroyView.
            animation.repeatCount = ObjectAnimator.INFINITE
            animation.start()
            // Each call appends new animators, so calling startRotation again for the same views
            // would stack extra animators on them.
            rotations.add(animation)
        }
    }

    /**
     * The level is not part of the LiveData value. It is read fresh from BatteryUtils on every
     * emission, so a level change with no change in charging state is not picked up here.
     */
    override fun createObserver() {
        super.createObserver()
        appViewModel.isChargingLiveData.observeInFragment(this, { isCharging ->
            var pow = BatteryUtils.getBatteryLevel(appContext)
            // Example: a level of 57 gives the title "57%".
            mViewModel.title.value = "$pow%"


            updateChargingStatus(isCharging)
            // The same fresh level drives both the stage icons and the battery view below, so they
            // always agree for one emission.
            updateBatteryIcons(isCharging, pow)

            // 更新充电中动画
            if (isCharging) {
                mDatabind.batteryView.startChargingAnimation()
            } else {
                mDatabind.batteryView.stopChargingAnimation()
            }

            // 更新电池图标进度
            mDatabind.batteryView.progress = pow
            // Colour thresholds: 21..100 is green, 11..20 is orange, and anything else is red,
            // including 0..10 and any value outside 0..100. Example: 20 is orange and 21 is green.
            if (pow in 21..100) {
                mDatabind.batteryView.setProgressColor(Color.parseColor("#FF1DC878"))
            } else if (pow in 11..20) {
                mDatabind.batteryView.setProgressColor(Color.parseColor("#FFFD9126"))
            } else { // 0% - 10%
                mDatabind.batteryView.setProgressColor(Color.parseColor("#FFFC3630"))
            }
        })

    }

    /**
     * Fills the temperature and subtitle before the observer first fires. The level, title and
     * stage icons are set only by the observer.
     */
    override fun initData() {

        // 1. 初始化充电状态
        var isCharging = BatteryUtils.isCharging(mActivity)
        updateChargingStatus(isCharging)
        // 获取三个圆圈视图
        val imageViews = arrayOf(
            mDatabind.layoutChargeStatus.ivCircle1,
            mDatabind.layoutChargeStatus.ivCircle2,
            mDatabind.layoutChargeStatus.ivCircle3
        )

        // 开始旋转动画
        startRotation(*imageViews)

    }

    /***
     * 初始化view
     */
    override fun initView(savedInstanceState: Bundle?) {

        //ViewModel和布局文件绑定
        mDatabind.setVm(mViewModel)
        // The binding receives an ActionHandler instance, whose methods open the calendar page and
        // the battery web page.
        mDatabind.setClick(ActionHandler())
        StatusBarUtils.setTranslucentStatusBar(mActivity)
        // With a translucent status bar the layout draws under it. Padding flTranslucent by the
        // status bar height moves its content below the bar.
        ViewUtils.setTopPadding(
            mDatabind.flTranslucent,
            StatusBarUtils.getStatusBarHeight(mActivity)
        )

    }

    /** Click Events */
    inner class ActionHandler {
        fun openCalendar() {
            startFragment(ToolChargingCalendarFragment())
        }

        fun openBatteryWeb() {
            // The URL comes from the global AppConfig at click time, so the latest config value is
            // used.
            val url = AppConfig.config.battery_url
            FullWebViewActivity.start(mActivity, url, "", false)
        }
    }

    /**
     * Cancelling before super stops the endless rotations while the views still exist. Clearing
     * the list means a recreated view does not keep stale animators.
     */
    override fun onDestroyView() {
        rotations.forEach { it.cancel() }
        rotations.clear()
        super.onDestroyView()
    }
}
