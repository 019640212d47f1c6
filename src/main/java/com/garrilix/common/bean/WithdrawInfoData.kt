package com.garrilix.common.bean

/** A cash prize's withdrawal: the amount ([money], yuan) and the pay type ([txType]). */
class WithdrawInfoData(
    var id: Int = 0,
    var money: String? = null,
    var txType: Int = 0
)
