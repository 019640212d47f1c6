package unnamed

/**
 * Reply callbacks of [com.garrilix.common.network.NetworkRequest], run on the main thread.
 * [success] gets the reply's `result` (null when the reply carries none); [failure] gets the
 * reply's `msg`, or the I/O error's message when no reply came.
 */
class RequestCallback<T>(val success: (T) -> Unit, val failure: (String) -> Unit)

/** Like [RequestCallback] with the success side only: a failure is logged and not delivered. */
class SuccessCallback<T>(val success: (T) -> Unit)
