/*
 * Lists today's drinks, with the day's total and a line chart of each amount. All three are
 * rebuilt on every resume from the records the water-detail page stores, so water added there
 * appears on return.
 */
package com.garrilix.cdxhb.ui.fragment

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.cdxhb.R
import com.garrilix.cdxhb.databinding.ToolFragmentDwRecordBinding
import com.garrilix.cdxhb.viewmodel.ToolDWRecordViewModel
import com.garrilix.common.bean.walk.ToolDwRecordBean
import com.garrilix.mvvm.base.BaseDbFragment

/** Today's drinks: the total, the list (name, amount, time) and a line of the amounts. */
class ToolDWRecordFragment : BaseDbFragment<ToolDWRecordViewModel, ToolFragmentDwRecordBinding>() {

    /**
     * The rows show name, amount in ml and time, in the order todayRecords returns.
     */
    private val recordAdapter = object : BaseQuickAdapter<ToolDwRecordBean, BaseViewHolder>(R.layout.item_dw_record) {
        override fun convert(holder: BaseViewHolder, item: ToolDwRecordBean) {
            holder.setText(R.id.nameTv, item.dwName)
                .setText(R.id.countTv, "${item.dwCount}ml")
                .setText(R.id.timeTv, item.dwTime)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setFragment(this)
        mDatabind.recyclerView.adapter = recordAdapter
    }

    /**
     * Reloaded here instead of observed, because the records live in preferences and nothing
     * signals that they changed.
     */
    override fun onResume() {
        super.onResume()
        // Water may have been added on the other page.
        val records = ToolWaterDetailFragment.todayRecords()
        // The total is a plain sum of the amounts. With no records today it is "0".
        mViewModel.recordValue.value = records.sumOf { it.dwCount }.toString()
        recordAdapter.setList(records)
        mDatabind.lineChart.setData(records.map { it.dwCount })
    }
}
