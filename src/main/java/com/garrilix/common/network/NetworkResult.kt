/*
 * Immutable snapshot of one request's state, built through the companion factories. LOADING
 * carries neither data nor a message, SUCCESS or EMPTY carries the data, and ERROR carries only a
 * message.
 */
package com.garrilix.common.network

/** Load state of a [NetworkResult]. EMPTY: the reply succeeded without a result. */
enum class Status { LOADING, SUCCESS, EMPTY, ERROR }

/**
 * What a screen binds for one request: its [status], the reply's [data] and, on ERROR, the
 * [message] to show. [NetworkRequest.request] fills a LiveData of it: LOADING, then SUCCESS /
 * EMPTY / ERROR.
 */
class NetworkResult<T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        @JvmStatic
        fun <T> loading(): NetworkResult<T> = NetworkResult(Status.LOADING, null, null)

        /** SUCCESS with [data], or EMPTY when [data] is null. */
        @JvmStatic
        fun <T> success(data: T?): NetworkResult<T> =
            NetworkResult(if (data == null) Status.EMPTY else Status.SUCCESS, data, null)

        /**
         * A null message stays null, so screens need their own fallback text.
         */
        @JvmStatic
        fun <T> error(message: String?): NetworkResult<T> = NetworkResult(Status.ERROR, null, message)
    }
}
