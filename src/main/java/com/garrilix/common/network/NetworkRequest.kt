/*
 * of() gives each ViewModel its own NetworkRequest. Every public method, the fixed endpoints and
 * both request overloads alike, funnels into call. call posts the form, parses the JSON envelope
 * on OkHttp's thread and hands exactly one of success or failure back through the main looper. The
 * OkHttpClient and Gson are shared by all instances, and the owning ViewModel only goes along as
 * the request's tag.
 */
package com.garrilix.common.network

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.model.walk.ToolLocalIPAddressModel
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import unnamed.RequestCallback
import unnamed.SuccessCallback

/**
 * The app's client of its backend. Each endpoint is a form POST to a path under the base URL of
 * the system property [BASE_URL_SETTING] (default [DEFAULT_BASE_URL]) and answers the envelope
 * `{"code":0,"msg":"","result":{...}}`: code 0 is success with `result` (absent or null when there
 * is none), any other code a failure with `msg`. Calls run on OkHttp's threads; callbacks and
 * LiveData values are delivered on the main thread.
 */
class NetworkRequest private constructor(private val owner: ViewModel) {

    fun getLocalIPAddress(callback: RequestCallback<ToolLocalIPAddressModel.Result?>) =
        call("tool/localIp", emptyMap(), ToolLocalIPAddressModel.Result::class.java,
            callback.success, callback.failure)

    /**
     * Failures here are only logged, so the callback hears of success alone.
     */
    fun getToolSetting(callback: SuccessCallback<ToolWalkUserModel.Result?>) =
        call("tool/setting", emptyMap(), ToolWalkUserModel.Result::class.java,
            callback.success, logFailure("tool/setting"))

    /** The reply says whether a version newer than [version] exists (UpdateInfoBean.is_update). */
    fun getNewVersion(version: String, callback: SuccessCallback<UpdateInfoBean?>) =
        call("tool/version", mapOf("version" to version), UpdateInfoBean::class.java,
            callback.success, logFailure("tool/version"))

    /** The reply has no result, so success delivers null. */
    fun clearUser(callback: SuccessCallback<Any?>) =
        call<Any>("user/clear", emptyMap(), Any::class.java,
            { callback.success(null) }, logFailure("user/clear"))

    /**
     * Calls any endpoint into [into]: LOADING at once, then SUCCESS (EMPTY without a result) with
     * the reply's result read as [resultType], or ERROR with the failure's message. Call it on
     * the main thread.
     */
    fun <T> request(
        path: String, params: Map<String, String>, resultType: Type,
        into: MutableLiveData<NetworkResult<T>>
    ) {
        // LiveData.setValue must run on the main thread, so this overload is called there; the
        // outcome is set later from the main Handler.
        into.value = NetworkResult.loading()
        // A null result turns into EMPTY through NetworkResult.success.
        call<T>(path, params, resultType,
            { into.value = NetworkResult.success(it) }, { into.value = NetworkResult.error(it) })
    }

    /**
     * Calls any endpoint: [callback]'s success gets the reply's result read as [resultType] (null
     * without one), its failure the failure's message.
     */
    fun <T> request(path: String, params: Map<String, String>, resultType: Type, callback: RequestCallback<T?>) =
        call(path, params, resultType, callback.success, callback.failure)

    private fun <T> call(
        path: String, params: Map<String, String>, resultType: Type,
        success: (T?) -> Unit, failure: (String) -> Unit
    ) {
        // Each entry becomes one url-encoded form field, and an empty map posts an empty form.
        val form = FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
        // The base URL is read on every call, so a changed property affects the next request.
        // resolve follows URL rules, so a base whose path lacks the trailing slash loses its last
        // path segment.
        val request = Request.Builder()
            .url(System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL)!!.toHttpUrl().resolve(path)!!)
            .tag(owner)
            .post(form)
            .build()
        // Builds Envelope<resultType> as a runtime type, so Gson reads result as the requested
        // class despite erasure, e.g. Envelope<UpdateInfoBean> for the version check.
        val envelope = TypeToken.getParameterized(Envelope::class.java, resultType).type
        val main = Handler(Looper.getMainLooper())
        client.newCall(request).enqueue(object : Callback {
            // Connection errors, timeouts and cancellation end here, and only the exception's
            // message reaches the caller.
            override fun onFailure(call: Call, e: IOException) {
                main.post { failure(e.message ?: e.toString()) }
            }

            override fun onResponse(call: Call, response: Response) {
                // Runs on OkHttp's thread. A non-2xx status, an unreadable body or bad JSON all
                // end as null.
                val reply: Envelope<T>? = try {
                    // use closes the response even when parsing throws.
                    response.use {
                        if (it.isSuccessful) gson.fromJson(it.body!!.charStream(), envelope) else null
                    }
                } catch (e: Exception) { // a broken body or JSON
                    null
                }
                main.post {
                    when {
                        // For example, HTTP 500 on tool/setting yields "no reply from tool/setting
                        // (HTTP 500)"; the code stays readable after the response is closed.
                        reply == null -> failure("no reply from $path (HTTP ${response.code})")
                        // Code 0 without a result calls success(null). A body lacking code keeps
                        // Envelope's default of -1, so it counts as a failure.
                        reply.code == 0 -> success(reply.result)
                        else -> failure(reply.msg ?: "$path: code ${reply.code}")
                    }
                }
            }
        })
    }

    /** The reply's JSON envelope. */
    private class Envelope<T>(val code: Int = -1, val msg: String? = null, val result: T? = null)

    companion object {
        /** System property holding the backend's base URL (ending in "/"). */
        const val BASE_URL_SETTING = "cdxhb.api.base"

        /** This machine's loopback, on the backend stand-in's default port. */
        const val DEFAULT_BASE_URL = "http://localhost:8686/"

        /**
         * Built on first use and then shared, so all calls reuse one connection pool and
         * dispatcher.
         */
        private val client by lazy { OkHttpClient() }
        private val gson = Gson()

        /** Requests made for [viewModel] (the calls carry it as their tag). */
        @JvmStatic
        fun of(viewModel: ViewModel) = NetworkRequest(viewModel)

        /**
         * Failure handler for endpoints whose callbacks have no failure side; it only writes a
         * warning to logcat.
         */
        private fun logFailure(path: String): (String) -> Unit =
            { Log.w("NetworkRequest", "$path failed: $it") }
    }
}
