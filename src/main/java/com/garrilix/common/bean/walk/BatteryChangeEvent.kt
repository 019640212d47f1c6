package com.garrilix.common.bean.walk

/**
 * Posted on EventBus by the battery receiver. isBatteryChanging: the charging state changed with
 * this broadcast; status: 1 charging, 3 discharging.
 */
data class BatteryChangeEvent(val isBatteryChanging: Boolean, val status: Int)
