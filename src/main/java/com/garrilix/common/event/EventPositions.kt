/*
 * Distinct integer ids, so an event carrying one matches exactly one screen.
 */
package com.garrilix.common.event

/** Where an event or an ad belongs: screens tell their own events apart by it. */
object EventPositions {
    const val USER_WALLET = 1001
    const val USER_WALLET_WITHDRAW = 1002
    const val NINE_LOTTERY = 1003
}
