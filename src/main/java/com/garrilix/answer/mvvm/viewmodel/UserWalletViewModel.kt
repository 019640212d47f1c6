/*
 * Drives the answer wallet page. Every call builds its request and routes the result into one
 * LiveData that the page observes. Most calls go through ask, which wraps a throw-away
 * MutableLiveData so that only a final result reaches a small handler; that handler picks out the
 * field the page needs. Wallet info goes straight to result, whose setter keeps the last loaded
 * wallet whenever a new state arrives without data. A captcha check ends in either doCaptCheck or
 * doCaptCheckError.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.auth.wx.WxAuthUtil
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.event.EventPositions
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.network.NetworkResult
import com.garrilix.common.network.Status
import com.google.gson.reflect.TypeToken
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.Type

/** The answer wallet: its info, the two-stage withdrawal, free lives, sign-up and the checks. */
class UserWalletViewModel : BaseViewModel() {
    /** The wallet's load state; loading and failures carry the wallet last loaded, so the page keeps it. */
    val result = object : MutableLiveData<NetworkResult<AnswerWithdrawBean.Result>>() {
        override fun setValue(value: NetworkResult<AnswerWithdrawBean.Result>?) {
            // Any state arriving without data is rebuilt with the previous data. For example,
            // after wallet W has loaded, a LOADING or failed value with null data is stored with
            // the same status and message but carrying W. A null value passes unchanged.
            super.setValue(if (value != null && value.data == null) NetworkResult(value.status, this.value?.data, value.message) else value)
        }
    }
    /** A withdrawal stage's answer; null when it failed. */
    val submitWithdraw = MutableLiveData<WithdrawResultBean.Result?>()
    /** The limited activity's sign-up status ("1": signed up). */
    val withdrawStatus = MutableLiveData<String?>()
    /**
     * The free-lives reward, or null when the claim gave no data.
     */
    val selfTakeLives = MutableLiveData<TakeLivesBean.Result?>()
    /**
     * True when binding WeChat ended in anything but ERROR.
     */
    val bindWait = MutableLiveData<Boolean>()
    /**
     * True when phone verification ended in anything but ERROR.
     */
    val reqPhone = MutableLiveData<Boolean>()
    /**
     * Set only with a non-null captcha check result.
     */
    val doCaptCheck = MutableLiveData<YiDunVerifyBean.Result>()
    /**
     * Set by captchaFailed, always with success false.
     */
    val doCaptCheckError = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    /**
     * Writes straight into result, so its setter sees every state, including LOADING.
     */
    fun getWithdrawInfo() =
        NetworkRequest.of(this).request("answer/withdrawInfo", emptyMap(), AnswerWithdrawBean.Result::class.java, result)

    /** [stage] "1" or "2"; [mode] 1 WeChat, 2 Alipay. */
    fun withdraw(stage: String, withdrawId: String, mode: String) =
        ask("answer/withdraw", mapOf("stage" to stage, "withdraw_id" to withdrawId, "mode" to mode),
            WithdrawResultBean.Result::class.java) { submitWithdraw.value = it.data }

    /**
     * selfTakeLives gets the reply's data, which is null when there is none.
     */
    fun takeFreeLives() =
        ask("answer/takeLives", emptyMap(), TakeLivesBean.Result::class.java) { selfTakeLives.value = it.data }

    /**
     * The reply is parsed as a string map through STATUS_TYPE. A reply without data, or without a
     * status key, posts null.
     */
    fun signUpActivity() =
        ask<Map<String, String>>("answer/signUp", emptyMap(), STATUS_TYPE) { withdrawStatus.value = it.data?.get("status") }

    /** No code comes back here: the WeChat auth is a stand-in. */
    fun requestWxAuth(activity: Activity) =
        WxAuthUtil.requestWxAuth(activity, EventPositions.USER_WALLET.toString())

    /**
     * A success with no data still counts as bound, because only the ERROR status gives false.
     */
    fun bindWx(code: String) =
        ask<Any>("user/bindWx", mapOf("code" to code), Any::class.java) { bindWait.value = it.status != Status.ERROR }

    fun verifyPhone(token: String, accessToken: String) =
        ask<Any>("user/verifyPhone", mapOf("token" to token, "accessToken" to accessToken), Any::class.java) {
            // Same rule as bindWx: only ERROR posts false.
            reqPhone.value = it.status != Status.ERROR
        }

    fun checkCaptcha(validate: String, captchaId: String) =
        ask("user/checkCaptcha", mapOf("validate" to validate, "captcha_id" to captchaId),
            YiDunVerifyBean.Result::class.java) {
            // A reply without data goes to the error path whatever its status. It carries the
            // server message when there is one.
            val checked = it.data
            if (checked != null) doCaptCheck.value = checked else captchaFailed(it.message)
        }

    /** The captcha gave no validation, or its check failed. */
    fun captchaFailed(message: String? = null) {
        // A null message falls back to the fixed default text.
        doCaptCheckError.value = YiDunVerifyErrorBean.Result(false, message ?: "验证失败")
    }

    /** Requests [path] and hands its final result (not LOADING) to [done]. */
    private fun <T> ask(path: String, params: Map<String, String>, type: Type, done: (NetworkResult<T>) -> Unit) {
        // A holder for this one request; nothing else observes it.
        val into = object : MutableLiveData<NetworkResult<T>>() {
            override fun setValue(value: NetworkResult<T>?) {
                super.setValue(value)
                // The value is stored first. Then, unless it is null or LOADING, it is handed to
                // done in the same call.
                if (value != null && value.status != Status.LOADING) done(value)
            }
        }
        // The request is bound to this ViewModel and fills the holder, and the holder is what
        // calls done.
        NetworkRequest.of(this).request(path, params, type, into)
    }

    private companion object {
        /**
         * A TypeToken keeps the Map<String, String> type arguments that a plain Class object loses
         * to erasure, so the reply parses as a string map.
         */
        val STATUS_TYPE: Type = object : TypeToken<Map<String, String>>() {}.type
    }
}
