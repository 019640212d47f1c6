/*
 * Shows the app's about screen: a title bar whose back button closes the host activity, a
 * translucent status bar, and the app name and "v"-prefixed version pushed into view-model fields
 * for the layout to show. initView binds the view model and a ProxyClick instance into the layout,
 * so the layout's click bindings reach ProxyClick's methods. Those methods open web pages whose
 * URLs are read from preferences, offer withdrawal of privacy consent through a dialog that leads
 * to the system settings page for this app, and push the log-out screen.
 */
package com.garrilix.cdxhb.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.cdxhb.databinding.ToolAboutUsFragmentBinding
import com.garrilix.cdxhb.ui.dialog.WithdrawPrivacyDialog
import com.garrilix.cdxhb.viewmodel.ToolAboutUsViewModel
import com.garrilix.common.utils.ClickUtils
import com.garrilix.cdxhb.ui.activity.FullWebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import unnamed.ContextUtils
import unnamed.PreferenceUtils
import unnamed.StatusBarUtils
import unnamed.ViewUtils

class ToolAboutUsFragment : BaseDbFragment<ToolAboutUsViewModel, ToolAboutUsFragmentBinding>() {

    /**
     * Makes the status bar translucent, then sets the flTranslucent spacer's height to the status
     * bar height so the layout below starts under the bar.
     */
    private fun initTranslucentStatusBar() {
        StatusBarUtils.setTranslucentStatusBar(activity)
        ViewUtils.let { viewUtils ->
            mDatabind.flTranslucent.let {
                viewUtils.setHeight(it, StatusBarUtils.getStatusBarHeight(activity))
            }
        }
    }

    /**
     * The title bar's left click finishes the whole host activity rather than popping this
     * fragment.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.click = ProxyClick()
        mDatabind.includeTitle.titleBar.setTitle("关于我们")
        mDatabind.includeTitle.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
        initTranslucentStatusBar()
    }

    /**
     * Nothing is set when the fragment has no activity; a version name of 1.2.0 becomes the title
     * "v1.2.0".
     */
    override fun initData() {
        activity?.apply {
            mViewModel.aboutTitle.value = "v"+ ContextUtils.getVersionName(this)
            mViewModel.aboutText.value = ContextUtils.getAppName(context)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
    inner class ProxyClick {
        /**
         * The preference key doubles as the page title, so the stored URL and the heading share
         * one string.
         */
        fun openPermissionDescription() {
            FullWebViewActivity.start(
                    mActivity,
                    PreferenceUtils.getString("应用权限说明"), "应用权限说明",
                    true
            )
        }

        /**
         * Builds an app-details settings intent for this package; if starting it throws, for
         * example because no activity handles the action, the error is only printed and the tap
         * has no visible effect.
         */
        private fun startAppDetailsSettings(activity: Activity) {
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = uri
            try {
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        fun openThirdPartySdkList() {
            FullWebViewActivity.start(
                    mActivity,
                    PreferenceUtils.getString("第三方SDK列表"),
                    "第三方SDK列表", true
            )
        }

        fun toBackUserAgreement() {
            // Rapid repeat taps rejected by ClickUtils return early, so at most one dialog opens
            // per valid tap.
            if (!ClickUtils.isValidClick()) {//点击太快拦截
                return
            }
            val withdrawPrivacyDialog = WithdrawPrivacyDialog(
                mActivity
            ) {
                startAppDetailsSettings(mActivity)
            }
            XPopup.Builder(activity).asCustom(withdrawPrivacyDialog)
            withdrawPrivacyDialog.show()
        }
        fun logOut() {
            // Opens LogOutFragment through the base fragment's start method.
            start(LogOutFragment())
        }
    }

}
