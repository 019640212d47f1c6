/*
 * Fills each sign-in day cell from a DailyGold item: a day label, a gold amount with its icon, and
 * a background colour. Both the label and the colour come from comparing the item's day with its
 * today. setData replaces the whole list.
 */
package com.garrilix.walk.home.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.walk.R

/**
 * The sign-in dialog's day grid. Days before today show as signed, today stands out, later days
 * are plain; the big cell (itemType 1) spans two columns and shows the gift.
 */
class SignInTaskNewAdapter :
    BaseMultiItemQuickAdapter<SignInDataHomeBean.DailyGold, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.item_new_sign_in_task_k)
        addItemType(1, R.layout.item_new_sign_in_task_k)
        // Type 1 cells take two spans and all others take one. Both types share one layout, so
        // only the span and the icon tell them apart.
        setGridSpanSizeLookup { _, viewType, _ -> if (viewType == 1) 2 else 1 }
    }

    fun setData(list: MutableList<SignInDataHomeBean.DailyGold>) = setList(list)

    override fun convert(holder: BaseViewHolder, item: SignInDataHomeBean.DailyGold) {
        // Example: with today 3, days 1 and 2 are signed, day 3 is today and days 4 onward are
        // plain. The same comparison picks the colour below, and day fills the format argument of
        // whichever string is picked.
        val state = when {
            item.day < item.today -> R.string.sign_in_day_signed
            item.day == item.today -> R.string.sign_in_day_today
            else -> R.string.sign_in_day_n
        }
        holder.setText(R.id.dayTv, context.getString(state, item.day))
            .setText(R.id.goldTv, "+${item.gold}")
            .setImageResource(
                R.id.goldIv,
                if (item.itemType == 1) R.mipmap.sign_in_item_gift else R.mipmap.sign_in_item_gold
            )
        holder.itemView.setBackgroundResource(
            when {
                item.day < item.today -> R.color.sign_in_cell_signed
                item.day == item.today -> R.color.sign_in_cell_today
                else -> R.color.sign_in_cell
            }
        )
    }
}
