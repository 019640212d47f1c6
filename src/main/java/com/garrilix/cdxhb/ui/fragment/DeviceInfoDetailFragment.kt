/*
 * Shows one section of device details (battery, storage, network or screen), chosen by the
 * "infoType" argument. initView reads that argument, passes it to the binding's display mode, sets
 * the matching title and registers for EventBus battery events. initData then fills every field,
 * whichever section is shown: most fields are filled at once, while the IP address arrives later
 * through the localIPAddress observer. The battery status text is set on each onResume and changed
 * by BatteryChangeEvent while registered. onDestroyView unregisters the fragment from EventBus.
 */
package com.garrilix.cdxhb.ui.fragment

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import android.util.Log
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.cdxhb.databinding.FragmentDeviceInfoDetailBinding
import com.garrilix.cdxhb.viewmodel.DeviceInfoViewModel
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.common.model.walk.ToolLocalIPAddressModel
import com.garrilix.common.utils.BatteryUtils
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.mvvm.base.BaseDbFragment
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.StatusBarUtils
import unnamed.ViewUtils

/**
 * 设备信息详情
 *
 */
class DeviceInfoDetailFragment : BaseDbFragment<DeviceInfoViewModel, FragmentDeviceInfoDetailBinding>() {

    /**
     * Read from the arguments in initView and also handed to the binding as its display mode.
     */
    private var infoType = 0 // 0 电池信息 1 空间信息 2 网络信息 3 屏幕信息

    @SuppressLint("SetTextI18n")
    private fun updateStorageInfo() {

        // 获取内部储存空间
        var stat = StatFs(Environment.getExternalStorageDirectory().absolutePath)
        // The block values are widened to Long so that the multiplications below cannot overflow
        // Int on large volumes.
        val blockSize = stat.blockSize.toLong()
        val totalBlocks = stat.blockCount.toLong()
        val availableBlocks = stat.availableBlocks.toLong()
        // Each division truncates. For example, 4096-byte blocks × 30,000,000 blocks is
        // 122,880,000,000 bytes, which shows as 114G, not 114.4G.
        val totalCapacity = blockSize * totalBlocks / 1024 / 1024 / 1024  // 以 GiB 为单位
        val availableCapacity = blockSize * availableBlocks / 1024 / 1024 / 1024  // 以 GiB 为单位

        // 显示内部储存空间信息
        mDatabind.tvPhoneStoreUsable.text = "${availableCapacity}G "
        mDatabind.tvPhoneStore.text = "${totalCapacity}G"
    }

    private fun formatNetmask(prefixLength: Int): String {
        val subnetMask: Int = -1 shl (32 - prefixLength)
        val formattedSubnetMask = IntArray(4)
        for (i in 0..3) {
            // Infix shr and and have lower precedence than *, so this is (mask shr (i*8)) and
            // 0xFF. Index 3 - i puts the lowest byte last.
            formattedSubnetMask[3 - i] = subnetMask shr i * 8 and 0xFF
        }
        var str = "" + formattedSubnetMask[0]
        for (i in 1..3) {
            str += "." + formattedSubnetMask[i]
        }
        return str
    }

    /**
     * Makes the status bar translucent and pads flTranslucent by the status-bar height, so the
     * view's content starts below the bar.
     */
    private fun setupStatusBarPadding() {
        StatusBarUtils.setTranslucentStatusBar(activity)
        ViewUtils.setTopPadding(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(activity))
    }

    /**
     * totalMem is the device's total RAM in bytes. formatFileSize turns it into a readable,
     * locale-aware size string.
     */
    private fun getTotalMemoryText(): String {
        val am = activity?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        return Formatter.formatFileSize(activity, mi.totalMem)
    }

    private fun showIpAddress(result: ToolLocalIPAddressModel.Result) {
        mDatabind.tvIPAddress.text = result.ip
    }

    private fun getSubnetMask(): String {
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            while (networkInterfaces.hasMoreElements()) {
                val networkInterface = networkInterfaces.nextElement()
                if (networkInterface.isUp && !networkInterface.isLoopback) {
                    networkInterface.interfaceAddresses.forEach { address ->
                        if (address.address is Inet4Address) {
                            // forEach is inline, so this return leaves getSubnetMask itself at the
                            // first IPv4 match.
                            return formatNetmask(address.networkPrefixLength.toInt())
                        }
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return "0.0.0.0"
    }

    override fun createObserver() {
        super.createObserver()
        // Bound to viewLifecycleOwner, so the IP text is updated only while the view exists.
        mViewModel.localIPAddress.observe(viewLifecycleOwner) {
            showIpAddress(it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        mViewModel.requestLocalIPAddress()
        mDatabind.tvNetworkType.text = DeviceUtil.getNetworkType(activity)
        // The subnet field is filled from getSubnetMask. The IP field is filled later by the
        // localIPAddress observer.
        mDatabind.tvSubnetMask.text = getSubnetMask()
        // 运行内存
        mDatabind.tvRunMemory.text = getTotalMemoryText()

        // 内存存储
        updateStorageInfo()

        // 电池容量
        mDatabind.tvBatteryCapacity.text = "${
            BatteryUtils.getBatteryCapacity(activity).toInt()
        } mAh"
        // The current capacity is not measured. It is 90% of the reported capacity, so 4000 mAh
        // shows 3600 mAh.
        mDatabind.tvCurrentBatteryCapacity.text =
            "${(BatteryUtils.getBatteryCapacity(activity) * 0.9).toInt()} mAh"

        // 电池温度
        mDatabind.tvBatteryTemperature.text =
            String.format("%.1f℃", BatteryUtils.getBatteryTemperature(context) / 10.0)
        // 电池电压
        mDatabind.tvBatteryVoltage.text = String.format(
            "%.1fV", BatteryUtils.getBatteryVoltage(context) / 1000.0
        )

        // 屏幕分辨率
        Log.i("DeviceInfo-", "DeviceUtil.getPhoneHeightPixels()=" + DeviceUtil.getPhoneHeightPixels(context))
        Log.i("DeviceInfo-", "DeviceUtil.getRealHeight()=" + DeviceUtil.getRealHeight(context))
        // The real height is shown first, then the width, e.g. "2400x1080".
        mDatabind.tvScreenResolution.text = "${DeviceUtil.getRealHeight(context)}x${
            DeviceUtil.getPhoneWidthPixels(context)
        }"

        // The size is shown with two decimals, e.g. 6.67英寸.
        mDatabind.tvScreenSize.text =
            String.format("%.2f", DeviceUtil.getInches(context)) + "英寸"
    }

    /**
     * Registration is guarded because EventBus throws when the same subscriber is registered
     * twice.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setHandler(DeviceInfoDetailProxyClick())
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })

        setupStatusBarPadding()

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // If the arguments or the key are missing, this falls back to 0, the battery section.
        infoType = arguments?.getInt("infoType", 0) ?: 0
        mDatabind.setDisplayMode(infoType)


        // A value outside 0–3 leaves the title bar's title unchanged.
        when (infoType) {
            0 -> {
                mDatabind.titleBar.titleBar.setTitle("电池信息")
            }

            1 -> {
                mDatabind.titleBar.titleBar.setTitle("空间信息")
            }

            2 -> {
                mDatabind.titleBar.titleBar.setTitle("网络信息")
            }

            3 -> {
                mDatabind.titleBar.titleBar.setTitle("屏幕信息")
            }
        }
    }

    inner class DeviceInfoDetailProxyClick {

    }

    /**
     * MAIN_ORDERED delivers the event on the main thread and queues it even when it is posted from
     * there, so the text view is changed on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBatteryChangeEvent(event: BatteryChangeEvent?) {
        // Only changing events act here. Status 1 shows 充电中 and status 3 shows 放电中; any other
        // status leaves the current text.
        if (event?.isBatteryChanging == true) {
            // 电池状态改变的逻辑
            if (event.status == 1) {
                mDatabind.tvBatteryStatus.text = "充电中"
            }

            if (event.status == 3) {
                mDatabind.tvBatteryStatus.text = "放电中"
            }
        }
    }

    /**
     * This pairs with the registration in initView, so no events reach the binding after the view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this@DeviceInfoDetailFragment)) {
            EventBus.getDefault().unregister(this@DeviceInfoDetailFragment)
        }
    }

    /**
     * The status is refreshed on every resume, because events are only received while the fragment
     * is registered.
     */
    override fun onResume() {
        super.onResume()
        if (BatteryUtils.isCharging(context)) {
            mDatabind.tvBatteryStatus.text = "充电中"
        } else {
            mDatabind.tvBatteryStatus.text = "放电中"
        }
    }
}
