/*
 * Fills each item_tool_idiom_story row by setting its ReadItem as the row binding's item variable.
 */
package com.garrilix.cdxhb.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.cdxhb.R
import com.garrilix.cdxhb.databinding.ItemToolIdiomStoryBinding
import com.garrilix.common.bean.cdxhb.ToolReadBean

class ToolIdiomStoryAdapter :
    BaseQuickAdapter<ToolReadBean.ReadItem, BaseDataBindingHolder<ItemToolIdiomStoryBinding>>(
        R.layout.item_tool_idiom_story
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemToolIdiomStoryBinding>,
        item: ToolReadBean.ReadItem
    ) {
        // Rows without a binding are skipped; otherwise pending bindings are flushed at once
        // instead of on the next frame.
        holder.dataBinding?.also {
            it.item=item
        }?.executePendingBindings()
    }
}
