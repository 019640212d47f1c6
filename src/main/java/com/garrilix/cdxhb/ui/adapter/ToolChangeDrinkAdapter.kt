/*
 * Fills one drink row with its icon, name, amount in ml and a mark that shows only when the drink
 * is selected.
 */
package com.garrilix.cdxhb.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.cdxhb.R
import com.garrilix.common.bean.walk.ToolDwRecordBean

/** The drinks to choose from: icon, name and amount; the selected one shows its mark. */
class ToolChangeDrinkAdapter : BaseQuickAdapter<ToolDwRecordBean, BaseViewHolder>(R.layout.item_change_drink) {
    /**
     * The mark is gone unless isSelect is true.
     */
    override fun convert(holder: BaseViewHolder, item: ToolDwRecordBean) {
        holder.setImageResource(R.id.iconIv, item.icon)
            .setText(R.id.nameTv, item.dwName)
            .setText(R.id.countTv, "${item.dwCount}ml")
            .setGone(R.id.selectIv, !item.isSelect)
    }
}
