/*
 * Runs on every battery broadcast. It keeps the last charging state in memory and the daily charge
 * count in preferences. The day check always comes before the charge count, so a new day's count
 * restarts from 0.
 */
package com.garrilix.cdxhb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.common.utils.BatteryUtils
import org.greenrobot.eventbus.EventBus
import unnamed.ClockInRepository
import unnamed.DateKeyType
import unnamed.DateKeys
import unnamed.PreferenceUtils

/**
 * Receives ACTION_BATTERY_CHANGED: feeds the app's charging state and posts BatteryChangeEvent
 * (status 1 charging, 3 discharging; isBatteryChanging when the state differs from the last one).
 * A charge that begins (not charging, then charging) is recorded in ClockInRepository and counted
 * in TODAY_CHARGING_NUM, which starts again from 0 with the first broadcast of a new day.
 */
class BatteryReceiver : BroadcastReceiver() {
    /**
     * Null until the first broadcast. The first call therefore always reports a change and never
     * counts a charge, since false != null is true while lastCharging == false is not.
     */
    private var lastCharging: Boolean? = null

    override fun onReceive(context: Context, intent: Intent) {
        val charging = BatteryUtils.isCharging(context)
        val changed = charging != lastCharging
        val today = DateKeys.getToday()
        // The day key is today's date in the CLOCK_IN format. The same key is stored in
        // preferences and passed to the repository.
        val day = DateKeys.formatDate(today.year, today.month, today.day, DateKeyType.CLOCK_IN)
        // The reset must come before recordCharge. On the first broadcast of a new day with a
        // stored count of 5, the count becomes 0, and a charge then makes it 1, not 6.
        if (PreferenceUtils.getString("TODAY_CHARGING_DATE") != day) {
            PreferenceUtils.putString("TODAY_CHARGING_DATE", day)
            PreferenceUtils.putInt("TODAY_CHARGING_NUM", 0)
        }
        // Only a change from false to true counts. Staying on the charger, or the app starting
        // while charging, counts nothing.
        if (charging && lastCharging == false) recordCharge(context, day)
        lastCharging = charging
        // Posted on every broadcast, even when the charging state did not change.
        appViewModel.isChargingLiveData.value = charging
        EventBus.getDefault().post(BatteryChangeEvent(changed, if (charging) 1 else 3))
    }

    private fun recordCharge(context: Context, day: String) {
        // use closes the repository after the clock-in is added, even if adding it throws.
        ClockInRepository(context).use { it.addClockIn(day) }
        PreferenceUtils.putInt("TODAY_CHARGING_NUM", PreferenceUtils.getInt("TODAY_CHARGING_NUM") + 1)
    }
}
