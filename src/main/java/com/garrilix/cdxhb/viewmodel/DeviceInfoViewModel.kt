/*
 * Holds the local IP address result for observers; requestLocalIPAddress asks NetworkRequest,
 * bound to this view model, for the address and publishes it.
 */
package com.garrilix.cdxhb.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.model.walk.ToolLocalIPAddressModel
import com.garrilix.common.network.NetworkRequest

import unnamed.RequestCallback

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class DeviceInfoViewModel : BaseViewModel() {
    val localIPAddress: MutableLiveData<ToolLocalIPAddressModel.Result> = MutableLiveData()

    fun requestLocalIPAddress() {
        NetworkRequest.of(this).getLocalIPAddress(RequestCallback({
            // A null result is skipped, so observers keep the previous value.
            if (it != null) localIPAddress.value = it
        }  ,{
        }))
    }
}
