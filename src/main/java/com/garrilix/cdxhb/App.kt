/*
 * Application entry point. It hands the app context to the shared libraries, tracks activities
 * through AppManager and listens to battery broadcasts for the whole process.
 */
package com.garrilix.cdxhb

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.AppManager

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        me.hgj.jetpackmvvm.base.appContext = this
        AppConstants.application = this
        AppConstants.appContext = this
        registerActivityLifecycleCallbacks(AppManager.getInstance())
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state at
        // once.
        registerReceiver(BatteryReceiver(), IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    fun isAdDisabled() = AppConstants.isAdClosed()
}
