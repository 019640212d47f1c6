package com.garrilix.cdxhb

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import com.garrilix.common.app.AppConstants

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        me.hgj.jetpackmvvm.base.appContext = this
        AppConstants.application = this
        registerReceiver(BatteryReceiver(), IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }
}
