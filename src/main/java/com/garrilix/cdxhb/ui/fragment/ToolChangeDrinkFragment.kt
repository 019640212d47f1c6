/*
 * Shows a fixed list of nine drinks and lets the user pick one and set its amount. Tapping an item
 * marks it as the only selected drink, saves its name in preferences and opens SelectWaterDialog.
 * When the dialog confirms, the amount is read back from preferences into the tapped item, that
 * row is refreshed, and the screen is left with a back press. initView installs the adapter before
 * initData fills it.
 */
package com.garrilix.cdxhb.ui.fragment

import android.os.Bundle
import com.garrilix.cdxhb.R
import com.garrilix.cdxhb.databinding.ToolFragmentChangeDrinkBinding
import com.garrilix.cdxhb.ui.adapter.ToolChangeDrinkAdapter
import com.garrilix.cdxhb.ui.dialog.SelectWaterDialog
import com.garrilix.cdxhb.viewmodel.ToolChangeDrinkViewModel
import com.garrilix.common.bean.walk.ToolDwRecordBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import unnamed.PreferenceUtils

class ToolChangeDrinkFragment : BaseDbFragment<ToolChangeDrinkViewModel, ToolFragmentChangeDrinkBinding>() {

    /**
     * Filled once in initData and then handed to the adapter.
     */
    private val drinkList = arrayListOf<ToolDwRecordBean>()
    private val changeDrinkAdapter: ToolChangeDrinkAdapter by lazy { ToolChangeDrinkAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setFragment(this)
        mDatabind.recyclerView.adapter = changeDrinkAdapter
        // Clears the flag on every item first, so that exactly one drink stays selected.
        changeDrinkAdapter.setOnItemClickListener { _, _, position ->
            for (drinkBean in changeDrinkAdapter.data) {
                drinkBean.isSelect = false
            }
            // The name is stored before the dialog opens, so it is saved even if the dialog is
            // dismissed.
            PreferenceUtils.putString("SELECT_DRINK_DRINKS_NAME", changeDrinkAdapter.data[position].dwName)
            changeDrinkAdapter.data[position].isSelect = true
            changeDrinkAdapter.notifyDataSetChanged()
            showWaterDialog(changeDrinkAdapter.data[position], position)
        }
    }

    /**
     * The dialog hands back its amount through the "SELECT_DRINK_WATER" preference; "50" is used
     * when nothing is stored, and a non-numeric stored value would make toInt throw.
     */
    private fun showWaterDialog(drinkBean: ToolDwRecordBean, position: Int) {
        val activity = mActivity
        val selectWaterDialog = SelectWaterDialog(activity) {
            drinkBean.dwCount = PreferenceUtils.getString("SELECT_DRINK_WATER", "50").toInt()
            changeDrinkAdapter.notifyItemChanged(position)
            // After the amount is applied, the back press leaves this screen.
            activity.onBackPressed()
        }
        XPopup.Builder(activity).asCustom(selectWaterDialog)
        selectWaterDialog.show()
    }

    /**
     * Reached from the layout through the fragment binding variable.
     */
    fun onBackClick() {
        mActivity?.onBackPressed()
    }


    override fun initData() {
        //添加数据
        drinkList.add(ToolDwRecordBean(R.drawable.icon_water, "水", 150, "", 0L))
        drinkList.add(ToolDwRecordBean(R.drawable.icon_ted, "茶", 100, "", 0L))
        drinkList.add(ToolDwRecordBean(R.drawable.icon_milk, "牛奶", 80, "", 0L))
        drinkList.add(ToolDwRecordBean(R.drawable.icon_coffce, "咖啡", 100, "", 0L))
        drinkList.add(ToolDwRecordBean(R.drawable.icon_doujiang, "豆浆", 150, "", 0L))
        drinkList.add(ToolDwRecordBean(R.drawable.icon_pijiu, "啤酒", 150, "", 0L))
        drinkList.add(ToolDwRecordBean(R.drawable.icon_baijiu, "白酒", 150, "", 0L))
        drinkList.add(ToolDwRecordBean(R.drawable.icon_guozhi, "果汁", 100, "", 0L))
        drinkList.add(ToolDwRecordBean(R.drawable.icon_qita, "其他", 150, "", 0L))
        changeDrinkAdapter.setList(drinkList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
