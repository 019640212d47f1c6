/*
 * Reply model of the nine-grid lottery page. Every property is nullable and defaults to null, so a
 * field missing from the reply stays null and readers must check it.
 */
package com.garrilix.common.bean

/**
 * The nine-grid lottery page: draws left ([cxjdj_num]), the draws a video adds ([lingqu_ad_num])
 * and whether it takes one ([lingqu_ad_type] > 0), the nine cells (index 4 is the centre, the
 * start cell) and the marquee texts. A draw's reply is the same with the drawn cell in [prize].
 */
class NineLotteryBean(
    var cxjdj_num: Int? = null,
    var lingqu_ad_num: Int? = null,
    var lingqu_ad_type: Int? = null,
    var list: List<LotteryData>? = null,
    var lunbo: List<Lunbo>? = null,
    var prize: LotteryData? = null
) {
    class Lunbo(var text: String? = null)
}
