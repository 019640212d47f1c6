package com.garrilix.cdxhb.viewmodel

import androidx.lifecycle.MutableLiveData

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolMainViewModel : BaseViewModel() {
    val title: MutableLiveData<String> = MutableLiveData()
    val subtitle: MutableLiveData<String> = MutableLiveData()
    val content: MutableLiveData<String> = MutableLiveData()

    /**
     * Starts unset, so observers get no value, not false, at first.
     */
    val adVisible: MutableLiveData<Boolean> = MutableLiveData()

}
