/*
 * Binds each withdrawal rule into an item_withdraw_task row: the amount followed by the 元 unit,
 * the rule's description, and a button label chosen from withdraw_status.
 */
package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result.Rule_list

/** The wallet's withdrawal rules: amount, description and the status button. */
class WithdrawTaskAdapter : BaseQuickAdapter<Rule_list, BaseViewHolder>(R.layout.item_withdraw_task) {

    override fun convert(holder: BaseViewHolder, item: Rule_list) {
        holder.setText(R.id.tv_task_money, "${item.money}元")
            .setText(R.id.tv_task_desc, item.desc)
            .setText(R.id.stv_status_btn, when (item.withdraw_status) {
                1 -> "去领取"
                2 -> "去提现"
                else -> "已提现"
            })
    }
}
