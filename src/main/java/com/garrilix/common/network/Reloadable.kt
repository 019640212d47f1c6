package com.garrilix.common.network

/** A screen whose request can be made again (the state view's retry). */
interface Reloadable {
    fun onRetry()
}
