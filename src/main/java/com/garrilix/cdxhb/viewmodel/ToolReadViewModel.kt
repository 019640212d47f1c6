/*
 * Holds the reading page's request state: fetchReadData sends tool/readList through
 * NetworkRequest, which writes LOADING and then the outcome into readData. The screen observes it
 * read-only through readLiveData.
 */
package com.garrilix.cdxhb.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.cdxhb.ToolReadBean
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.network.NetworkResult
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The reading page's idiom stories from the backend (tool/readList). */
class ToolReadViewModel : BaseViewModel() {

    private val readData = MutableLiveData<NetworkResult<ToolReadBean>>()

    fun readLiveData(): LiveData<NetworkResult<ToolReadBean>> = readData

    fun fetchReadData() {
        // Every call starts a new request, and the empty map posts a form with no fields.
        NetworkRequest.of(this).request("tool/readList", emptyMap(), ToolReadBean::class.java, readData)
    }
}
