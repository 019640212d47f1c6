/*
 * Shows battery level, charge state, temperature, voltage and capacity by writing each value into
 * ToolMainViewModel live data that the bound layout reads. initData fills the text values once
 * from the current charging state. After that, each charging flag from the app-wide battery live
 * data refreshes the level, text values, animation, progress and bar color together. ActionHandler
 * exposes two click actions to the layout.
 */
package com.garrilix.cdxhb.ui.fragment

import android.graphics.Color
import android.os.Bundle
import com.garrilix.cdxhb.databinding.ToolFragmentHwMainBinding
import com.garrilix.cdxhb.ui.activity.FullWebViewActivity
import com.garrilix.cdxhb.viewmodel.ToolMainViewModel
import com.garrilix.common.app.appViewModel
import com.garrilix.common.utils.BatteryUtils
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.appContext
import unnamed.AppConfig
import unnamed.ViewUtils
import unnamed.StatusBarUtils

class ToolHWMainFragment : BaseDbFragment<ToolMainViewModel, ToolFragmentHwMainBinding>() {
    /**
     * The level is read from BatteryUtils on every call; the emitted flag only selects the
     * animation and the status text.
     */
    private fun updateBatteryProgress(fragment: ToolHWMainFragment, isCharging: Boolean) {
        val currentLevel = BatteryUtils.getBatteryLevel(appContext)
        fragment.mViewModel.levelLiveData().value = "$currentLevel%"
        updateBatteryInfo(isCharging)


        if (isCharging) {
            fragment.mDatabind.batteryView.startChargingAnimation()
        } else {
            fragment.mDatabind.batteryView.stopChargingAnimation()

        }

        // 设置进度
        fragment.mDatabind.batteryView.setProgress(currentLevel)
        // There are three color bands: 21 to 100, 11 to 20, and everything else, including 0 to
        // 10. A level of 15 takes the middle color.
        if (currentLevel in 21..100) {
            fragment.mDatabind.batteryView.setProgressColor(Color.parseColor("#FF1DC878"))
        } else if (currentLevel in 11..20) {
            fragment.mDatabind.batteryView.setProgressColor(Color.parseColor("#FFFD9126"))
        } else {
            fragment.mDatabind.batteryView.setProgressColor(Color.parseColor("#FFFC3630"))
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Each charging flag emitted while the fragment observes redraws the whole battery panel.
        appViewModel.batteryLiveData().observeInFragment(
            this
        ) { isCharging ->
            updateBatteryProgress(this, isCharging)
        }
    }

    private fun updateBatteryInfo(isCharging: Boolean) {
        mViewModel.chargingLiveData().value = isCharging
        // The raw temperature reading is divided by ten, so 325 becomes 32.5. Voltage is divided
        // by 1000 and shown to one decimal, so 4123 becomes 4.1V.
        val temperature = BatteryUtils.getBatteryTemperature(mActivity).toDouble() / 10
        mViewModel.temperatureLiveData().value = "${temperature}度"
        mViewModel.voltageLiveData().value =
            String.format("%.1fV", BatteryUtils.getBatteryVoltage(mActivity) / 1000.0)
        mViewModel.capacityLiveData().value ="${BatteryUtils.getBatteryCapacity(mActivity).toInt()} mAh"
        // The estimate is 90 percent of the reported capacity, truncated, so 4000 gives 3600 mAh.
        mViewModel.estimatedCapacityLiveData().value ="${(BatteryUtils.getBatteryCapacity(mActivity) * 0.9).toInt()} mAh"
        if (isCharging) {
            mViewModel.statusLiveData().value = "充电中"

        } else {
            mViewModel.statusLiveData().value = "放电中"
        }
    }

    override fun initData() {
        updateBatteryInfo(BatteryUtils.isCharging(mActivity))
    }



    inner class ActionHandler {
        fun openChargingCalendar() {
            startFragment(ToolChargingCalendarFragment())
        }

        fun openBatteryUrl() {
            FullWebViewActivity.start(mActivity, AppConfig.config.battery_url, "", false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.clickHandler = ActionHandler()
        StatusBarUtils.setTranslucentStatusBar(mActivity)
        // Pads the translucent container by the status bar height so its content starts below the
        // bar.
        ViewUtils.setTopPadding(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(mActivity))
    }

}
