/*
 * Account cancellation page. It loads the page whose URL is stored in preferences under "注销", then
 * asks for confirmation before requesting that the user be cleared. Clicking toClearUser shows
 * LogOutTipsDialog, whose callback calls requestClearUser. When userResult emits,
 * LogOutSuccessDialog is shown, and its callback clears stored user info and exits the app through
 * AppManager. Of the WebLoadingListener callbacks, only onPageFinished acts, setting the view
 * model's loading to true. toggleAgreement flips logOutSuccess.
 */
package com.garrilix.cdxhb.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.cdxhb.databinding.FragmentLogOutBinding
import com.garrilix.cdxhb.ui.dialog.LogOutSuccessDialog
import com.garrilix.cdxhb.ui.dialog.LogOutTipsDialog
import com.garrilix.cdxhb.viewmodel.LogOutViewModel
import com.garrilix.common.app.AppManager
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.StatusBarUtils
import unnamed.PreferenceUtils
import unnamed.WebLoadingListener
import unnamed.UserInfoManager

class LogOutFragment : BaseDbFragment<LogOutViewModel, FragmentLogOutBinding>(), WebLoadingListener {

    /**
     * The emitted result is not read; any emission shows the dialog. Nothing happens if the
     * fragment is detached.
     */
    private fun showLogOutSuccess(result: Any?) {
        activity?.let {
            LogOutSuccessDialog(it) {
                // User info is cleared before exit, so it is gone before the app closes.
                UserInfoManager.getInstance().clear()
                AppManager.getInstance().exit()
            }.show()
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.userResult.observe(viewLifecycleOwner) {
            showLogOutSuccess(it)
        }
    }

    override fun initData() {
        super.initData()

        // The URL comes only from preferences, under the key "注销".
        val url: String = PreferenceUtils.getString("注销", "")
        mDatabind.webView.apply {
            loadUrl(url)
            setWebLoadingListener(this@LogOutFragment)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.handler = ProxyClick()
        activity?.let {
            // The white status bar is paired with StatusBarUtils' light status-bar mode.
            it.window.statusBarColor = Color.parseColor("#FFFFFF")  // 背景色为白色的状态栏
            StatusBarUtils.setStatusBarLightMode(it)
        }

        mDatabind.titleBar.titleBar.setTitle("注销提醒")
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
    }


    inner class ProxyClick {
        fun toClearUser() {
            activity?.let {
                // requestClearUser is called only from the tips dialog's callback, not directly on
                // click.
                LogOutTipsDialog(it) {
                    mViewModel.requestClearUser()
                }.show()
            }

        }

        fun toggleAgreement() {
            // A null or false value becomes true, and true becomes false.
            mViewModel.logOutSuccess.value =
                mViewModel.logOutSuccess.value != true
        }

    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    /**
     * This runs on every finished page load, setting loading to true each time.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        mViewModel.loading.value = true
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) {

    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
