package com.garrilix.common.bean.walk

import com.chad.library.adapter.base.entity.MultiItemEntity

/** The home page's sign-in data: one entry per day of the sign-in week. */
class SignInDataHomeBean(var daily_gold: MutableList<DailyGold> = mutableListOf()) {

    /** One day of the week: its coins, whether it is today, and its reward-video count. */
    class DailyGold(
        var day: Int = 0,
        var gold: Int = 0,
        var is_today: Boolean = false,
        var jlsp_num: Int = 0
    ) : MultiItemEntity {
        /** Today's day number, set on every item so each can tell past, today and future. */
        var today: Int = 0

        /** 0: a plain cell; 1: the big cell (the week's last day). */
        override var itemType: Int = 0
    }
}
