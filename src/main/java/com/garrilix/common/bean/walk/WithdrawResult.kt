package com.garrilix.common.bean.walk

/** A finished withdrawal: the amount, where it went (2: Alipay, other: WeChat), and whether to offer the sign-in reminder. */
class WithdrawResult(
    var money: String = "",
    var payType: Int = 0,
    var isShowCalendarRemind: Boolean = false
)
