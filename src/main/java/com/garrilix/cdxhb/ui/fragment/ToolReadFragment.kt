/*
 * Loads reading data through ToolReadViewModel, lists its items with ToolIdiomStoryAdapter, and
 * opens AllusionDetailActivity with an entry type and an idiom id. A load starts on refresh(), on
 * the first onResume after each view creation, and on the next onResume after a detail page was
 * opened. Each result arrives in handleReadResult through the observed live data. There it is
 * bound to the layout and, when the lazy-load check passes and data came with SUCCESS, it replaces
 * the list. The first entry's id feeds the look-more link and the default banner.
 */
package com.garrilix.cdxhb.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.cdxhb.R
import com.garrilix.cdxhb.databinding.FragmentToolReadBinding
import com.garrilix.cdxhb.ui.activity.AllusionDetailActivity
import com.garrilix.cdxhb.ui.adapter.ToolIdiomStoryAdapter
import com.garrilix.cdxhb.viewmodel.ToolReadViewModel
import com.garrilix.common.bean.cdxhb.ToolReadBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.network.NetworkResult
import com.garrilix.common.network.Refreshable
import com.garrilix.common.network.Status
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.common.utils.DensityUtil
import unnamed.StatusBarUtils
import unnamed.ViewUtils
import unnamed.onSingleClick

class ToolReadFragment : BaseDbFragment<ToolReadViewModel, FragmentToolReadBinding>(),
    Refreshable {

    private var readData: ToolReadBean? = null
    private val toolIdiomStoryAdapter by lazy { ToolIdiomStoryAdapter() }
    /**
     * This is reset in onCreateView, so a recreated view loads again on its next resume.
     */
    private var loadedOnce = false
    /**
     * This is set just before the detail activity starts, so coming back to this fragment reloads
     * the data once.
     */
    private var returnedFromDetail = false
    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarLightMode(activity)
        if (!loadedOnce) {
            loadData()
            loadedOnce = true
        }
        if (returnedFromDetail) {
            loadData()
            returnedFromDetail = false
        }
    }

    override fun refresh() {
        loadData()
    }

    private fun setupStatusBar() {
        StatusBarUtils.setTranslucentStatusBar(activity)
        ViewUtils.setTopPadding(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(activity))
    }


    override fun layoutId(): Int = R.layout.fragment_tool_read

    private fun setupRecyclerView() {
        mDatabind.rvIdiom.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(LinearSpacingItemDecoration(DensityUtil.dp2px(context, 18f), 0, false))
            adapter = toolIdiomStoryAdapter
        }
    }


    override fun createObserver() {
        mViewModel.readLiveData().observe(this) { handleReadResult(this, it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        loadedOnce = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun handleReadResult(fragment: ToolReadFragment, apiResponse: NetworkResult<ToolReadBean>?) {
        // The response is bound before the lazy-load check, so the layout sees every result even
        // when the list is left alone.
        fragment.mDatabind.response = apiResponse
        if (fragment.isLazyLoadDone()) return

        // A result without data leaves readData untouched. A result with data but a status other
        // than SUCCESS replaces readData but not the list.
        if (apiResponse != null && apiResponse.data != null) {
            fragment.readData = apiResponse.data

            when (apiResponse.status) {
                Status.SUCCESS -> toolIdiomStoryAdapter.setList(fragment.readData?.lis_t)
                else -> {
                }
            }
        }
    }

    /**
     * 启动典故详情页并标记已跳转
     * @param type 入口类型(0-列表项, 1-查看更多, 2-默认横幅)
     * @param id 成语ID
     */
    private fun startAllusionDetail(type: Int, id: Int?) {
        returnedFromDetail = true
        startActivity(Intent(context, AllusionDetailActivity::class.java).apply {
            // The id goes in as a nullable value; for the look-more and banner clicks it is null
            // when no data has loaded yet.
            putExtra("type", type).putExtra("idiom_id", id)
        })
    }

    override fun initData() {
        mDatabind.listener = this@ToolReadFragment
    }

    private fun initEvent() {
        // Only the stv_read child is registered, so onItemChildClick receives clicks from that
        // view alone.
        toolIdiomStoryAdapter.addChildClickViewIds(R.id.stv_read)
        toolIdiomStoryAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(this, adapter, view, position)
        }

        mDatabind.tvLookMore.onSingleClick {
            // Look-more (type 1) and the default banner (type 2) both send the first entry's id
            // rather than a list item's.
            startAllusionDetail(1, readData?.first?.id)
        }

        mDatabind.ivDefaultBanner.onSingleClick {
            startAllusionDetail(2, readData?.first?.id)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.includeTitle.root.setBackgroundColor(Color.WHITE)
        setupStatusBar()
        setupRecyclerView()
        initEvent()
    }

    private fun loadData() {
        mViewModel.fetchReadData()
    }


    private fun onItemChildClick(
        fragment: ToolReadFragment,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The position indexes the adapter's list directly, and that item's id opens the detail
        // page as type 0.
        val item = fragment.toolIdiomStoryAdapter.getItem(position)
        when (view.id) {
            R.id.stv_read ->
                fragment.startAllusionDetail(0, item.id)
        }
    }
}
