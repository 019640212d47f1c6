/*
 * Shows the charging-record screen: today's charge count read from preferences, and a calendar
 * fixed to the current month that marks the days the ClockInRepository has records for. initView
 * creates the repository before the first load. createObserver reloads the data whenever the
 * shared event view model's selected page becomes 4. Each load writes distinct-day counts into the
 * view model and replaces the adapter's data, and the adapter is told to redraw.
 */
package com.garrilix.cdxhb.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.cdxhb.databinding.ToolChargingCalendarFragmentBinding
import com.garrilix.cdxhb.ui.adapter.CalendarChargeAdapter
import com.garrilix.cdxhb.viewmodel.ToolChargingCalendarViewModel
import com.garrilix.common.app.eventViewModel
import com.garrilix.common.bean.walk.ToolClockInBean
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.ClockInRepository
import unnamed.DateKeyType
import unnamed.DateKeys
import unnamed.DayItemState
import unnamed.PreferenceUtils
import unnamed.StatusBarUtils
import unnamed.ViewUtils

class ToolChargingCalendarFragment : BaseDbFragment<ToolChargingCalendarViewModel, ToolChargingCalendarFragmentBinding>() {


    /**
     * Null until initView runs; a load before then finds no records and shows zero days.
     */
    private var clockInRepo: ClockInRepository? = null
    private val calendarAdapter: CalendarChargeAdapter by lazy { CalendarChargeAdapter() }

    override fun createObserver() {
        super.createObserver()
        // The reload refreshes both the counts and the calendar marks each time page 4 is emitted.
        eventViewModel.selectedPage.observeInFragment(this) { page ->
            if (page == 4) {
                loadCalendarData()
            }
        }
    }

    override fun initData() {
        // Sets only the charge count; the calendar and day counts come from loadCalendarData.
        showTodayChargingNum()
    }

    private fun showTodayChargingNum(){
        val todayChargingNum = PreferenceUtils.getInt("TODAY_CHARGING_NUM")
        mViewModel.chargingStatus.value = todayChargingNum.toString()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ClickProxy()
        mDatabind.viewModel = mViewModel

        // Sets the translucent status bar and light status-bar mode, then sizes the spacer view to
        // the status bar height.
        StatusBarUtils.setTranslucentStatusBar(mActivity)
        StatusBarUtils.setStatusBarLightMode(mActivity)
        ViewUtils.let {
            it.setHeight(mDatabind.flTranslucent,StatusBarUtils.getStatusBarHeight(mActivity))
        }
        mDatabind.includeTitle.titleBar.setTitle("充电记录")
        mDatabind.includeTitle.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
               activity?.finish()
            }
        })
        clockInRepo = ClockInRepository(mActivity)
        initCalendarView()
        loadCalendarData()
    }

    private fun onDateClicked(view: View?, year: Int, month: Int, day: Int) {

    }

    private fun onMonthChanged(dayItemState: DayItemState) {
    }

    /**
     * Drag is off, the month buttons are hidden and overflow dates are not shown, so the view
     * stays on one month; scaling is still allowed.
     */
    private fun initCalendarView() {
        mDatabind.calendarView.run {
            setCanDrag(false)
            setScaleEnable(true)
            setShowOverflowDate(false)
            setNextMonthButtonVisibility(View.GONE)
            setLastMonthButtonVisibility(View.GONE)
            setOnMonthChangedListener { onMonthChanged(it) }
            setOnDateClickedListener { view, year, month, day ->
                onDateClicked(
                    view,
                    year,
                    month,
                    day
                )
            }
            setVagueAdapter(calendarAdapter)
        }
    }

    /**
     * Builds an outer map from a key to an inner map of date to bean, fills it from this month's
     * records and sets it on the adapter.
     */
    private fun loadCalendarData() {
        val calendarData = hashMapOf<String, MutableMap<String, ToolClockInBean>>()
        val result = hashMapOf<String, ToolClockInBean>()
        val today = DateKeys.getToday()
        val year = today.year
        val month: Int = today.month
        val day: Int = today.day
        val yearMonthKey = DateKeys.formatDate(year, month, day, DateKeyType.MONTH_FORMAT)
        // Uses the same month format as yearMonthKey, so the outer map's single entry is keyed by
        // the month.
        val todayKey = DateKeys.formatDate(year, month, day, DateKeyType.MONTH_FORMAT)
        val list = clockInRepo?.getDatasOfYearMonth(yearMonthKey)//打卡记录
        if (list?.isNotEmpty()==true){
            // One empty bean is stored per record date; records that share a date collapse, so
            // three records on one day and one on another leave a size of 2.
            list.forEach{
                result.set(it.date,ToolClockInBean())
            }
        }
        calendarData[todayKey] = result
        mViewModel.chargingDate.value = result.size.toString()
        // Both fields start as the distinct-day count; ten days gives chargingDate "10" and
        // chargingTime "7" after the cap below.
        mViewModel.chargingTime.value = result.size.toString()
        if(result.size>7){
            mViewModel.chargingTime.value = "7"
        }
        val todayChargingNum = PreferenceUtils.getInt("TODAY_CHARGING_NUM")
        mViewModel.chargingStatus.value = todayChargingNum.toString()
        Log.d("loadCalendarData", "loadCalendarData: $result")
        calendarAdapter.setData(calendarData)
        // After setData, the adapter has to be notified before the calendar redraws.
        calendarAdapter.notifyDataChanged()
    }

    inner class ClickProxy{
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
