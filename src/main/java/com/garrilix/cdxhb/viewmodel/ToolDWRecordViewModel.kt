/*
 * Holds one record value as a string, which starts at "0" rather than null.
 */
package com.garrilix.cdxhb.viewmodel

import androidx.lifecycle.MutableLiveData

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolDWRecordViewModel : BaseViewModel() {
    var recordValue: MutableLiveData<String> = MutableLiveData("0")
        private set
}
