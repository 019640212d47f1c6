/*
 * Shows the device brand, model and Android release, and opens a DeviceInfoDetailFragment for one
 * chosen section. initView binds DeviceInfoProxyClick as the handler, so its four methods serve
 * the layout's entries. Each method creates a new detail fragment and sets its "infoType" argument
 * (battery 0, space 1, network 2, screen 3), which the detail fragment reads in its initView.
 */
package com.garrilix.cdxhb.ui.fragment

import android.os.Build
import android.os.Bundle
import com.garrilix.cdxhb.databinding.FragmentDeviceInfoBinding
import com.garrilix.cdxhb.viewmodel.DeviceInfoViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.StatusBarUtils
import unnamed.ViewUtils

/**
 * 设备信息
 *
 */
class DeviceInfoFragment : BaseDbFragment<DeviceInfoViewModel, FragmentDeviceInfoBinding>() {

    private fun setupStatusBarPadding() {
        StatusBarUtils.setTranslucentStatusBar(activity)
        ViewUtils.setTopPadding(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(activity))
    }

    override fun createObserver() {
        super.createObserver()
    }

    override fun initData() {
        super.initData()
        // Build.BRAND goes into the phone-name field and Build.MODEL into the system-name field.
        mDatabind.tvPhoneName.text = Build.BRAND
        mDatabind.tvSystemName.text = Build.MODEL
        // VERSION.RELEASE is the user-visible version string, e.g. "Android 14".
        mDatabind.tvSystemVersion.text = "Android " + Build.VERSION.RELEASE
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setHandler(DeviceInfoProxyClick())
        setupStatusBarPadding()
    }

    /**
     * Each method sets arguments before startFragment, because the detail fragment reads
     * "infoType" from them when it builds its view.
     */
    inner class DeviceInfoProxyClick {
        fun openSpaceInfo() {
            val fragment = DeviceInfoDetailFragment()
            val bundle = Bundle().apply {
                putInt("infoType", 1)
            }
            fragment.arguments = bundle
            startFragment(fragment)
        }

        fun openBatteryInfo() {
            val fragment = DeviceInfoDetailFragment()
            val bundle = Bundle().apply {
                putInt("infoType", 0)
            }
            fragment.arguments = bundle
            startFragment(fragment)
        }

        fun openScreenInfo() {
            val fragment = DeviceInfoDetailFragment()
            val bundle = Bundle().apply {
                putInt("infoType", 3)
            }
            fragment.arguments = bundle
            startFragment(fragment)
        }

        fun openNetworkInfo() {
            val fragment = DeviceInfoDetailFragment()
            val bundle = Bundle().apply {
                putInt("infoType", 2)
            }
            fragment.arguments = bundle
            startFragment(fragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
