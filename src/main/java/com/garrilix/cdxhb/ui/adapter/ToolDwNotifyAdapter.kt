/*
 * Fills one reminder row with its time and an on or off switch image.
 */
package com.garrilix.cdxhb.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.cdxhb.R
import com.garrilix.common.bean.walk.ToolDwNotifyBean

/** The reminders: the time and its on/off switch. */
class ToolDwNotifyAdapter : BaseQuickAdapter<ToolDwNotifyBean, BaseViewHolder>(R.layout.item_dw_notify) {
    /**
     * Only a switch value of 1 shows the on image. Any other value shows off.
     */
    override fun convert(holder: BaseViewHolder, item: ToolDwNotifyBean) {
        holder.setText(R.id.timeTv, item.dwNotifyTime)
            .setImageResource(R.id.switchIv, if (item.dwNotifySwitch == 1) R.drawable.icon_switch_on else R.drawable.icon_switch_off)
    }
}
