package com.garrilix.cdxhb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.common.utils.BatteryUtils
import org.greenrobot.eventbus.EventBus

/**
 * Receives ACTION_BATTERY_CHANGED: feeds the app's charging state and posts BatteryChangeEvent
 * (status 1 charging, 3 discharging; isBatteryChanging when the state differs from the last one).
 */
class BatteryReceiver : BroadcastReceiver() {
    private var lastCharging: Boolean? = null

    override fun onReceive(context: Context, intent: Intent) {
        val charging = BatteryUtils.isCharging(context)
        val changed = charging != lastCharging
        lastCharging = charging
        appViewModel.isChargingLiveData.value = charging
        EventBus.getDefault().post(BatteryChangeEvent(changed, if (charging) 1 else 3))
    }
}
