package com.garrilix.common.bean.walk

/**
 * A drink: its icon, name and amount in ml. As a record it also carries the time it was drunk
 * ("HH:mm") and its moment in milliseconds; [isSelect] marks the drink chosen in the list.
 */
data class ToolDwRecordBean(
    val icon: Int,
    val dwName: String,
    var dwCount: Int,
    val dwTime: String,
    val dwTimeMillis: Long,
    var isSelect: Boolean = false
)
