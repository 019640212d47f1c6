/*
 * All fields are nullable, so a first-stage reply without money or tips leaves them null.
 */
package com.garrilix.common.bean.qcjb

/** A withdrawal stage's answer (backend answer/withdraw); stage two carries money and tips. */
class WithdrawResultBean {
    class Result(
        var money: String? = null,
        var withdraw_tips_title: String? = null,
        var withdraw_tips: String? = null
    )
}
