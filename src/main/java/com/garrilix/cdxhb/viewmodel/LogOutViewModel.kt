/*
 * Calls clearUser through NetworkRequest and publishes whatever the callback delivers into
 * userResult for observers.
 */
package com.garrilix.cdxhb.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.network.NetworkRequest

import unnamed.SuccessCallback

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LogOutViewModel : BaseViewModel() {
    val logOutSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    var userResult: MutableLiveData<Any> = MutableLiveData()
        /**
         * The private setter lets only this class replace the LiveData object, but callers can
         * still post values into it.
         */
        private set

    fun requestClearUser() {
        NetworkRequest.of(this).clearUser(SuccessCallback({
            userResult.value = it
        }))
    }
}
