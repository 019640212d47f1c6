package com.common.withdraw.tixian

/**
 * A withdrawal as the withdraw module sends it: a [com.garrilix.common.bean.WithdrawInfoData]'s
 * fields (same names) and the balance it is taken from ([user_money]).
 */
class WithdrawInfoBean(
    var id: Int = 0,
    var money: String? = null,
    var txType: Int = 0,
    var user_money: String? = null
)
