/*
 * User page: it lists the about entries the view model loads and checks for a newer version on
 * start. initData starts both requests, and the observers set up in createObserver fill the list
 * and decide whether to show the update dialog. Tapping an entry opens an in-app page for two
 * known ids and a web page for all others.
 */
package com.garrilix.cdxhb.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.cdxhb.R
import com.garrilix.cdxhb.databinding.ToolFragmentUserBinding
import com.garrilix.cdxhb.ui.activity.FullWebViewActivity
import com.garrilix.cdxhb.viewmodel.ToolUserViewModel
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.ContextUtils
import unnamed.StatusBarUtils
import unnamed.UpdateDialogCallback
import unnamed.ViewUtils

/** Page 5: the user, the about entries and the version check. */
class ToolUserFragment : BaseDbFragment<ToolUserViewModel, ToolFragmentUserBinding>() {

    /**
     * One row per about entry, showing only its name.
     */
    private val adapter = object :
        BaseQuickAdapter<ToolWalkUserModel.Result.About, BaseViewHolder>(R.layout.item_tool_user) {
        override fun convert(holder: BaseViewHolder, item: ToolWalkUserModel.Result.About) {
            holder.setText(R.id.tvItemName, item.name)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setProxyClick(UserProxyClick())
        StatusBarUtils.setTranslucentStatusBar(activity)
        // The translucent bar is sized to the status bar height so the content starts below it.
        ViewUtils.setHeight(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(activity))
        mDatabind.rvUser.layoutManager = LinearLayoutManager(mActivity)
        mDatabind.rvUser.adapter = adapter
        // The tapped position indexes the adapter's current data.
        adapter.setOnItemClickListener { _, _, position -> openEntry(adapter.data[position]) }
    }

    override fun createObserver() {
        // The list is replaced each time aboutList emits.
        mViewModel.aboutList.observe(viewLifecycleOwner) { adapter.setList(it) }
        mViewModel.updateInfo.observe(viewLifecycleOwner) { info ->
            if (info == null || info.is_update != 1) return@observe
            val dialog = Update1DialogFragment.newInstance()
            dialog.setUpdateCallback(object : UpdateDialogCallback {
                override fun onUpdate() {
                    // Hands download_url to whatever app handles ACTION_VIEW.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.download_url)))
                }

                override fun onClose() {
                    dialog.dismissDialog()
                }
            })
            // Shown as a child of this fragment under the tag "update".
            dialog.showWithInfo(childFragmentManager, "update", info)
        }
    }

    override fun initData() {
        mViewModel.requestToolSetting()
        // The installed version name is sent with the request.
        mViewModel.requestNewVersion(ContextUtils.getVersionName(mActivity))
    }

    /** An entry opens the in-app page this version has for it, else its link. */
    private fun openEntry(about: ToolWalkUserModel.Result.About) {
        // Ids 3 and 9 open in-app fragments. Every other id opens its url in FullWebViewActivity
        // with its name.
        when (about.id) {
            ABOUT_US -> start(ToolAboutUsFragment())
            LOG_OUT -> start(LogOutFragment())
            else -> FullWebViewActivity.start(mActivity, about.url, about.name, true)
        }
    }

    /** The binding's click variable; the page's taps go through the list. */
    inner class UserProxyClick

    companion object {
        private const val ABOUT_US = 3
        private const val LOG_OUT = 9
    }
}
