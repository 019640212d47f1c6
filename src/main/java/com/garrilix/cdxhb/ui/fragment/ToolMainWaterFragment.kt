/*
 * Hosts two pages, water detail and drink record, in a ViewPager2 with a tab indicator bound to
 * it. A handler in the binding opens the notification fragment. initView fills titles and
 * fragments in matching order, so title i labels page i. The status bar is made translucent on
 * every resume, and the top layout is padded by its height.
 */
package com.garrilix.cdxhb.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garrilix.cdxhb.databinding.ToolFragmentMainWaterBinding
import com.garrilix.cdxhb.viewmodel.ToolMainWaterViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindViewPager2
import com.garrilix.mvvm.ext.init
import unnamed.StatusBarUtils
import unnamed.ViewUtils

class ToolMainWaterFragment : BaseDbFragment<ToolMainWaterViewModel, ToolFragmentMainWaterBinding>() {
    /**
     * Must stay the same length and order as titles, because the indicator labels pages by index.
     */
    private val fragments = ArrayList<Fragment>() //fragment队列
    private val titles = ArrayList<String>() //标题队列

    override fun initView(savedInstanceState: Bundle?) {

        //ViewModel和布局文件绑定
        mDatabind.setVm(mViewModel)
        mDatabind.setClick(NotifyHandler())
        ViewUtils.setTopPadding(mDatabind.translucentLayout, StatusBarUtils.getStatusBarHeight(mActivity))

        titles.add("喝水")
        titles.add("记录")

        fragments.add(ToolWaterDetailFragment())
        fragments.add(ToolDWRecordFragment())

        // The pager is set up only when the fragment is attached to an activity.
        activity?.let {
            mDatabind.vpWater.init(it, fragments)
        }
        mDatabind.magicIndicator.bindViewPager2(mDatabind.vpWater, titles, true, 7)
        // With two pages this is 1, so the page next to the current one stays created while the
        // other is shown.
        mDatabind.vpWater.offscreenPageLimit = fragments.size - 1


    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so the status bar setting is applied each
        // time this screen comes back to the front.
        StatusBarUtils.setTranslucentStatusBar(mActivity)
    }

    inner class NotifyHandler {

        fun openNotify(){
            startFragment(ToolDWNotifyFragment())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
