/*
 * Fills each item_game_task row from a task item: the title as given, the reward through the
 * game_task_red format string, and a button whose label and enabled state follow the status.
 */
package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.GameTaskBean

/** One row per task: its title, reward and a button for its status (0 go, 1 claim, 2 claimed). */
class GameTaskAdapter :
    BaseQuickAdapter<GameTaskBean.Result.TaskItemBean, BaseViewHolder>(R.layout.item_game_task) {

    override fun convert(holder: BaseViewHolder, item: GameTaskBean.Result.TaskItemBean) {
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_red, context.getString(R.string.game_task_red, item.red))
            .setText(R.id.stv_btn, when (item.status) {
                0 -> R.string.game_task_go
                1 -> R.string.game_task_take
                else -> R.string.game_task_taken
            })
        holder.getView<android.view.View>(R.id.stv_btn).isEnabled = item.status != 2
    }
}
