/*
 * Shows a list of daily reminder times kept by DwNotifyDataUtils, seeding eight default times when
 * storage is empty. The user can add a time, or change the time of a row, through
 * SelectNotifyTimeDialog. The user can also turn a row's reminder on or off, which adds or deletes
 * a calendar entry for that time. A child click on a row first records the row in selectedNotify
 * and selectedPosition, and the edit and toggle paths then read those fields. Turning a reminder
 * on or off first needs calendar permission: a confirm dialog leads to the permission launcher,
 * whose callback then does the toggle.
 */
package com.garrilix.cdxhb.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.cdxhb.R
import com.garrilix.cdxhb.databinding.ToolFragmentDwNotifyBinding
import com.garrilix.cdxhb.ui.adapter.ToolDwNotifyAdapter
import com.garrilix.cdxhb.ui.dialog.SelectNotifyTimeDialog
import com.garrilix.common.bean.walk.ToolDwNotifyBean
import com.garrilix.common.dialog.ConfirmTipDialog
import com.garrilix.common.utils.calendarutil.CalendarDwNotifyUtil
import com.garrilix.common.helper.ToastHelper
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.UpdateDialogCallback
import unnamed.StatusBarUtils
import unnamed.ViewUtils
import unnamed.DwNotifyDataUtils

class ToolDWNotifyFragment : BaseDbFragment<BaseViewModel, ToolFragmentDwNotifyBinding>() {
    /**
     * Holds the latest list read back from storage, which is then handed to the adapter.
     */
    private var notifyList: List<ToolDwNotifyBean>? = null
    /**
     * Set together with selectedPosition on every row child click, before any handler runs, so
     * both always describe the last clicked row; the add path does not use them.
     */
    private var selectedNotify: ToolDwNotifyBean? = null
    private var selectedPosition = 0
    private val dwNotifyAdapter: ToolDwNotifyAdapter by lazy { ToolDwNotifyAdapter() }

    // 提醒数据工具
    private val dataUtils by lazy { DwNotifyDataUtils(mActivity) }

    // 权限申请注册（核心：提前注册回调）
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            // 解析权限结果
            val grantedPermissions = permissions.filter { it.value }.keys
            // The result map has one entry per requested permission, so the toggle runs only when
            // every entry is true: with READ and WRITE both granted, 2 == 2; if one is denied, 1
            // != 2 and a toast is shown.
            if (grantedPermissions.size == permissions.size) {
                // 权限已授予，执行后续操作
                toggleNotifySwitch()
            } else {
                // 权限不足
                ToastHelper.showToast( "缺少读写日历权限，无法开启提醒哦~")
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setFragment(this)

        StatusBarUtils.setTranslucentStatusBar(mActivity)
        StatusBarUtils.setStatusBarLightMode(mActivity)
        // Sizes frameLayout to the status bar height so that content under the translucent status
        // bar is pushed down by exactly that amount.
        ViewUtils.setHeight(mDatabind.frameLayout, StatusBarUtils.getStatusBarHeight(mActivity))

        mDatabind.titleBar.titleBar.setTitle("添加新提醒")
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })

        dwNotifyAdapter.run {
            // Only these two child views trigger the listener below; other taps on a row are
            // ignored.
            addChildClickViewIds(R.id.timeTv, R.id.switchIv)
            setOnItemChildClickListener { _, view, position ->
                selectedPosition = position
                selectedNotify = data.get(position)
                if (view.id == R.id.timeTv) {
                    clickAddNotify(false)
                } else if (view.id == R.id.switchIv) {
                    onSwitchClicked()
                }
            }
        }
        mDatabind.recyclerView.adapter = dwNotifyAdapter

        loadDefaultNotifies()
    }

    /**
     * isAdd = true adds a new time; false changes the time of selectedNotify. Rows whose switch is
     * on (1) return at once, so their time cannot be changed. The dialog callback receives the
     * chosen time as it. When storage returns false, a duplicate-time toast is shown, and the list
     * is reloaded only on success.
     */
    fun clickAddNotify(isAdd: Boolean) {
        // 提醒已开启时不允许修改时间
        if (!isAdd && selectedNotify?.dwNotifySwitch == 1) {
            return
        }

        val dialog: BasePopupView = SelectNotifyTimeDialog(mActivity) {
            if (isAdd) {
                // A newly added reminder always starts with its switch off (0).
                if (dataUtils.addNotify(ToolDwNotifyBean(it, 0))) {
                    ToastHelper.showToast( "添加成功！")
                    loadDefaultNotifies()
                } else {
                    ToastHelper.showToast( "当前时间段提醒已存在！")
                }
            } else {
                if (selectedNotify != null &&
                    dataUtils.updateNotifyTime(selectedNotify!!,  it)) {
                    ToastHelper.showToast( "修改成功！")
                    loadDefaultNotifies()
                } else {
                    ToastHelper.showToast( "当前时间段提醒已存在！")
                }
            }
        }
        XPopup.Builder(mActivity).asCustom(dialog)
        dialog.show()
    }

    /**
     * Writes the eight defaults only when storage is empty, so they are seeded once and later
     * calls only reload the list.
     */
    private fun loadDefaultNotifies() {
        if (dataUtils.getNotifyList().isEmpty()) {
            // 列表为空时写入默认提醒时间
            dataUtils.addNotify(ToolDwNotifyBean("08:00"))
            dataUtils.addNotify(ToolDwNotifyBean("09:00"))
            dataUtils.addNotify(ToolDwNotifyBean("11:30"))
            dataUtils.addNotify(ToolDwNotifyBean("13:30"))
            dataUtils.addNotify(ToolDwNotifyBean("15:30"))
            dataUtils.addNotify(ToolDwNotifyBean("17:30"))
            dataUtils.addNotify(ToolDwNotifyBean("19:30"))
            dataUtils.addNotify(ToolDwNotifyBean("20:30"))
        }

        // Read again after seeding so that the adapter shows what was actually stored.
        notifyList = dataUtils.getNotifyList()

        dwNotifyAdapter.setList(notifyList)
    }

    fun getPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        return permissionLauncher
    }

    // 显示权限提示框
    private fun showPermissionDialog() {
        ConfirmTipDialog(mActivity).apply {
            setDialogCallback(object : UpdateDialogCallback {
                override fun onCancel() {
                    ToastHelper.showToast( "需要授权读写日历权限，才能设置提醒哦")
                }

                override fun onConfirm() {
                    getPermissionLauncher().launch(
                        arrayOf(
                            Manifest.permission.READ_CALENDAR,
                            Manifest.permission.WRITE_CALENDAR
                        )
                    )
                }

            })
            setTitleText("是否确认开启权限？")
            setContentText("为了能给您设置提醒，请允许读写日历权限")
            show()
        }

    }

    // 提醒开关点击
    private fun onSwitchClicked() {
        // 检查权限
        val writeCalendarPermission =
            ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR)
        // Only WRITE_CALENDAR is checked here; if it is already granted, the toggle runs with no
        // dialog.
        if (writeCalendarPermission == PackageManager.PERMISSION_DENIED) {
            // 显示权限提示弹窗
            showPermissionDialog()
        } else {
            // 权限已授予，执行后续操作
            toggleNotifySwitch()
        }
    }

    // 切换提醒开关（权限通过后执行）
    private fun toggleNotifySwitch() {
        if (selectedNotify == null) {
            return
        }
        // A value of 0 becomes 1 and adds a calendar entry for dwNotifyTime, and 1 becomes 0 and
        // deletes it. Any other value is left unchanged, but the row is still redrawn and saved.
        if (selectedNotify!!.dwNotifySwitch == 0) {
            // 开启提醒
            selectedNotify!!.dwNotifySwitch = 1
            CalendarDwNotifyUtil(
                mActivity,
                selectedNotify!!.dwNotifyTime
            ).addCalendarNotify(
                true
            )
        } else if (selectedNotify!!.dwNotifySwitch == 1) {
            // 关闭提醒
            selectedNotify!!.dwNotifySwitch = 0
            CalendarDwNotifyUtil(
                mActivity,
                selectedNotify!!.dwNotifyTime
            ).deleteCalendarNotify(
                true
            )
        }
        // Redraws just the clicked row, then saves the changed bean so that the switch state
        // survives a reload.
        dwNotifyAdapter.notifyItemChanged(selectedPosition)

        dataUtils.updateNotify(selectedNotify)
    }
}
