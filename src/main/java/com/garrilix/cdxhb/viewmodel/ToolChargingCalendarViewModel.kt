/*
 * Holds the charging date, time and status as strings. Nothing here sets them, so they stay null
 * until a caller posts values.
 */
package com.garrilix.cdxhb.viewmodel

import androidx.lifecycle.MutableLiveData

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolChargingCalendarViewModel : BaseViewModel() {
    val chargingDate: MutableLiveData<String> = MutableLiveData()
    val chargingTime: MutableLiveData<String> = MutableLiveData()
    val chargingStatus: MutableLiveData<String> = MutableLiveData()
}
