package com.garrilix.common.bean.walk

/** One charging record: the day ("yyyy-MM-dd") a charge began. */
class ToolClockInBean(var date: String = "")
