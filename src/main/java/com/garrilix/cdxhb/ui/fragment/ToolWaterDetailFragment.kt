/*
 * Shows today's water intake against a daily goal and records drinks. Records and the goal live in
 * preferences. Adding water appends one record for the selected drink and amount, and the seek bar
 * writes the goal. refresh recomputes every displayed value from those preferences after each
 * change and on resume. The companion's todayRecords is also read by the record page, and it drops
 * any record not made today.
 */
package com.garrilix.cdxhb.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.garrilix.cdxhb.R
import com.garrilix.cdxhb.databinding.ToolFragmentWaterDetailBinding
import com.garrilix.cdxhb.viewmodel.ToolWaterDetailViewModel
import com.garrilix.common.bean.walk.ToolDwRecordBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.PreferenceUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Today's drinking: the total against the daily goal, what remains and the progress. Adding water
 * records the selected drink with the selected amount; the goal is set with the seek bar.
 */
class ToolWaterDetailFragment : BaseDbFragment<ToolWaterDetailViewModel, ToolFragmentWaterDetailBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setProxyClick(ProxyClick())
        // Maps the goal to a seek bar step: the default 2000 gives (2000 − 500) / 100 = 15. The
        // listener is attached after this, so setting the progress here writes nothing.
        mDatabind.seekBar.progress = (PreferenceUtils.getInt(KEY_GOAL, DEFAULT_GOAL) - GOAL_MIN) / GOAL_STEP
        mDatabind.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Every change stores the goal: step 15 is written as 500 + 15 × 100 = 2000.
                PreferenceUtils.putInt(KEY_GOAL, GOAL_MIN + progress * GOAL_STEP)
                refresh()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun onResume() {
        super.onResume()
        // The drink may have been changed on the drink page.
        refresh()
    }

    private fun refresh() {
        val total = todayRecords().sumOf { it.dwCount }
        val goal = PreferenceUtils.getInt(KEY_GOAL, DEFAULT_GOAL)
        // Integer percent capped at 100. For example, 500 of 2000 gives 25, and 2500 of 2000 gives
        // 100.
        val percent = if (total >= goal) 100 else total * 100 / goal
        mViewModel.waterValue.value = total.toString()
        mViewModel.dailyGoal.value = goal.toString()
        // Clamped at 0 once the goal is passed.
        mViewModel.remainWater.value = maxOf(goal - total, 0).toString()
        mViewModel.progressText.value = "$percent%"
        mViewModel.unitText.value = "${drinkName()} ${drinkAmount()}ml"
        mViewModel.goalReached.value = total >= goal
        mDatabind.progressBar.progress = percent.toFloat()
    }

    /**
     * The selected drink's name, with a default when none is stored.
     */
    private fun drinkName() = PreferenceUtils.getString("SELECT_DRINK_DRINKS_NAME", "水")

    /**
     * The amount is stored as a string and parsed here, defaulting to "50". A non-numeric value
     * throws.
     */
    private fun drinkAmount() = PreferenceUtils.getString("SELECT_DRINK_WATER", "50").toInt()

    inner class ProxyClick {
        fun onAddWater() {
            val now = System.currentTimeMillis()
            val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(now))
            // Only today's records are kept.
            val records = todayRecords() + ToolDwRecordBean(0, drinkName(), drinkAmount(), time, now)
            PreferenceUtils.putString(KEY_RECORDS, Gson().toJson(records))
            refresh()
        }

        fun onSelectDrink() {
            startFragment(ToolChangeDrinkFragment())
        }

        fun onCustomGoal() {
            // Shows the custom-goal panel. onClose hides it the same way.
            mDatabind.root.findViewById<View>(R.id.shapeConstraintLayout6).visibility = View.VISIBLE
        }

        fun onClose() {
            mDatabind.root.findViewById<View>(R.id.shapeConstraintLayout6).visibility = View.GONE
        }
    }

    companion object {
        private const val KEY_RECORDS = "DW_RECORD_LIST"
        private const val KEY_GOAL = "DW_DAILY_GOAL"
        private const val DEFAULT_GOAL = 2000
        private const val GOAL_MIN = 500
        private const val GOAL_STEP = 100

        /** Today's drinks, oldest first. */
        fun todayRecords(): List<ToolDwRecordBean> {
            val json = PreferenceUtils.getString(KEY_RECORDS)
            // An empty or missing value yields no records.
            if (json.isEmpty()) return emptyList()
            // Records are matched by calendar day in the default time zone and locale. A drink at
            // 23:59 yesterday formats to a different yyyyMMdd and is left out.
            val day = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val today = day.format(Date())
            val records: List<ToolDwRecordBean> = Gson().fromJson(json, object : TypeToken<List<ToolDwRecordBean>>() {}.type)
            return records.filter { day.format(Date(it.dwTimeMillis)) == today }
        }
    }
}
