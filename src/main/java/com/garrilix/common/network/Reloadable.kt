/*
 * Both methods have empty defaults, so implementers override only the ones they need.
 */
package com.garrilix.common.network

/** A screen whose request can be made again. */
interface Reloadable {
    fun reload() {}

    fun onRetry() {}
}
