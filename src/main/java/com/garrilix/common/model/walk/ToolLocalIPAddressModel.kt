package com.garrilix.common.model.walk

/** Reply of the local-IP request (NetworkRequest.getLocalIPAddress). */
class ToolLocalIPAddressModel {
    /** [ip]: the caller's address as the backend sees it. */
    data class Result(var ip: String? = null)
}
