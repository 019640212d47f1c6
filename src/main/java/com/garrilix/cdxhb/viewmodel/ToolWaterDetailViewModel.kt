/*
 * Holds the water-detail screen's goal, record, remaining amount, progress and unit as strings,
 * plus a goal-reached flag.
 */
package com.garrilix.cdxhb.viewmodel

import androidx.lifecycle.MutableLiveData

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolWaterDetailViewModel : BaseViewModel() {
    val dailyGoal: MutableLiveData<String> = MutableLiveData()
    val drinkRecord: MutableLiveData<String> = MutableLiveData()
    val remainWater: MutableLiveData<String> = MutableLiveData()
    val progressText: MutableLiveData<String> = MutableLiveData()
    val unitText: MutableLiveData<String> = MutableLiveData()
    val waterValue: MutableLiveData<String> = MutableLiveData()
    val goalReached: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Only waterValue gets a starting value; the other fields stay null until set.
        waterValue.value = "0"
    }

}
