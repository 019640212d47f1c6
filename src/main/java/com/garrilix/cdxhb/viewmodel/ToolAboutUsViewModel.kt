/*
 * Holds about-page title and text, and sets a flag once at construction from the stored IS_VIVO
 * preference.
 */
package com.garrilix.cdxhb.viewmodel

import androidx.lifecycle.MutableLiveData

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.PreferenceUtils

class ToolAboutUsViewModel : BaseViewModel() {
    val aboutTitle: MutableLiveData<String> = MutableLiveData<String>()
    val aboutText: MutableLiveData<String> = MutableLiveData<String>()

    private val nonVivoFlag: MutableLiveData<Boolean> = MutableLiveData()


    init {
        // The preference is read only here, so a later write by
        // ToolUserViewModel.requestToolSetting does not change this flag.
        nonVivoFlag.value = !PreferenceUtils.getBoolean("IS_VIVO")
    }
}
