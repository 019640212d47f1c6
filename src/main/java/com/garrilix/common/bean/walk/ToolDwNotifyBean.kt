package com.garrilix.common.bean.walk

/** A daily drinking reminder at [dwNotifyTime] ("HH:mm"); [dwNotifySwitch] 1 is on, 0 off. */
data class ToolDwNotifyBean(var dwNotifyTime: String, var dwNotifySwitch: Int = 0)
