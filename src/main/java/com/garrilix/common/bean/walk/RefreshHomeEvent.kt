/*
 * position names the page that posted the event, and the companion holds the known values.
 */
package com.garrilix.common.bean.walk

/** Posted on EventBus when a reward changed the balances: the home page reloads them. */
class RefreshHomeEvent(val position: Int) {
    companion object {
        /** The page that gave the reward: the nine-grid lottery. */
        const val POSITION_NINE_LOTTERY = 4
    }
}
