/*
 * Loads the user screen's settings and update info through NetworkRequest and exposes them as
 * LiveData. requestToolSetting filters the about entries, saves some of their URLs and the IS_VIVO
 * flag to PreferenceUtils, and publishes the remaining entries. requestNewVersion publishes the
 * update result unchanged. The IS_VIVO value written here is what ToolAboutUsViewModel reads when
 * it is created.
 */
package com.garrilix.cdxhb.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.common.network.NetworkRequest

import unnamed.PreferenceUtils
import unnamed.UserInfoManager
import unnamed.SuccessCallback

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolUserViewModel : BaseViewModel() {
    var aboutList: MutableLiveData<List<ToolWalkUserModel.Result.About>> = MutableLiveData()
        private set
    var tapList: MutableLiveData<List<ToolWalkUserModel.Result.Tap>> = MutableLiveData()
        private set
    val versionText = MutableLiveData<String>()

    val userName = MutableLiveData<String>()
    val userId = MutableLiveData<String>()
    var updateInfo: MutableLiveData<UpdateInfoBean> = MutableLiveData()
        private set

    init {
        userName.value = "游客"
        // The user ID is read once at construction, so a later change in UserInfoManager does not
        // update this text.
        userId.value = "ID:${UserInfoManager.getInstance().getUserId()}"
    }

    fun requestToolSetting() {
        NetworkRequest.of(this@ToolUserViewModel).getToolSetting(SuccessCallback({
            // A null result leaves all LiveData and preferences untouched.
            it?.let {
                // Entries keep their server order, so for ids 1, 6, 8, 9 the list becomes 1, 9. If
                // id 6 or 7 appears more than once, each entry overwrites its stored URL and the
                // last one wins.
                val tempList = mutableListOf<ToolWalkUserModel.Result.About>()
                // Entries 6 and 7 are only stored as links, 8 is hidden, 9 is stored and shown
                it.aboutList.forEach { about ->
                    when (about.id) {
                        6 -> PreferenceUtils.putString("应用权限说明", about.url)
                        7 -> PreferenceUtils.putString("第三方SDK列表", about.url)
                        8 -> {}
                        9 -> {
                            PreferenceUtils.putString("注销", about.url)
                            tempList.add(about)
                        }

                        else -> tempList.add(about)
                    }
                }
                aboutList.value = tempList
                versionText.value = it.userImg
                PreferenceUtils.putBoolean("IS_VIVO", it.isVivo)
                tapList.value = it.tapList
            }
        }))
    }

    fun requestNewVersion(version: String) {
        NetworkRequest.of(this@ToolUserViewModel).getNewVersion(version, SuccessCallback({
            updateInfo.value = it
        }))
    }
}
