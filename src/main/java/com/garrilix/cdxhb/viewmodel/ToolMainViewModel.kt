/*
 * Holds battery-screen strings, a charging flag and ad visibility as LiveData. The accessor
 * functions return the same instances, so a value written to title is seen through levelLiveData.
 */
package com.garrilix.cdxhb.viewmodel

import androidx.lifecycle.MutableLiveData

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolMainViewModel : BaseViewModel() {
    val title: MutableLiveData<String> = MutableLiveData()
    val subtitle: MutableLiveData<String> = MutableLiveData()
    val content: MutableLiveData<String> = MutableLiveData()

    val adVisible: MutableLiveData<Boolean> = MutableLiveData()

    val chargingFlag: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * These three are private, so outside code reaches them only through their accessors.
     */
    private val voltage: MutableLiveData<String> = MutableLiveData()
    private val capacity: MutableLiveData<String> = MutableLiveData()
    private val estimatedCapacity: MutableLiveData<String> = MutableLiveData()

    fun levelLiveData() = title
    fun statusLiveData() = subtitle
    fun temperatureLiveData() = content
    fun chargingLiveData() = chargingFlag
    fun voltageLiveData() = voltage
    fun capacityLiveData() = capacity
    fun estimatedCapacityLiveData() = estimatedCapacity

}
