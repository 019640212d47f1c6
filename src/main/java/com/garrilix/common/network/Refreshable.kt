/*
 * Pages implement it, so callers can reload one without knowing its type.
 */
package com.garrilix.common.network

/** A page that can load its data again (e.g. from its error view). */
interface Refreshable {
    fun refresh()
}
