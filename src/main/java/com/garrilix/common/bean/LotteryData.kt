package com.garrilix.common.bean

/**
 * One cell of the nine-grid lottery. [type]: 0 the start cell, 1 gold ([gold]), 2 cash to
 * withdraw at once ([tixian_gui_ze]), 3 and 4 gift packs that a video opens.
 */
class LotteryData(
    var id: Int = 0,
    var type: Int = 0,
    var title: String? = null,
    var gold: Int? = null,
    var tixian_gui_ze: WithdrawInfoData? = null
) {
    /** Whether the running draw's highlight is on this cell (the page's state, not the server's). */
    @Transient
    var isSelected = false
}
