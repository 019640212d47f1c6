/*
 * Robolectric tests of charging records. A charge start adds a dated record to ClockInRepository
 * and raises a per-day count in PreferenceUtils. ToolChargingCalendarFragment shows this month's
 * figures from them. The battery helper sends only a status, and a record is expected only when
 * the status turns from discharging to charging. The open page rereads its figures when
 * eventViewModel.selectedPage becomes 4. Idling the main looper after each broadcast or selection
 * lets those updates run before the assertions.
 */
package com.garrilix.cdxhb

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrilix.cdxhb.ui.fragment.ToolChargingCalendarFragment
import com.garrilix.common.app.eventViewModel
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ClockInRepository
import unnamed.DateKeyType
import unnamed.DateKeys
import unnamed.PreferenceUtils

@RunWith(RobolectricTestRunner::class)
class ChargingCalendarTest {
    private val app = RuntimeEnvironment.getApplication()
    private val today = DateKeys.getToday()
    /**
     * A key with day 1 in MONTH_FORMAT selects the current month when passed to
     * getDatasOfYearMonth.
     */
    private val month = DateKeys.formatDate(today.year, today.month, 1, DateKeyType.MONTH_FORMAT)

    /**
     * Level and scale are left out, so these tests depend on the status extra alone.
     */
    private fun battery(charging: Boolean) {
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS,
            if (charging) BatteryManager.BATTERY_STATUS_CHARGING else BatteryManager.BATTERY_STATUS_DISCHARGING))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Key of day d of the current month in the CLOCK_IN form, compared against the date of each
     * stored record.
     */
    private fun day(d: Int) = DateKeys.formatDate(today.year, today.month, d, DateKeyType.CLOCK_IN)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun page(): BaseReplaceFragmentActivity = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
        Intent(app, BaseReplaceFragmentActivity::class.java)
            .putExtra("fragment", ToolChargingCalendarFragment::class.java.name)).setup().get()

    private fun fragment(host: BaseReplaceFragmentActivity) =
        host.supportFragmentManager.fragments.single() as ToolChargingCalendarFragment

    @Test
    fun aChargeThatBeginsIsRecordedOnce() {
        battery(false)
        battery(true)
        // A second charging broadcast is no new start, so exactly one record for today and a count
        // of 1 are expected.
        battery(true)
        assertEquals(listOf(day(today.day)), ClockInRepository(app).getDatasOfYearMonth(month).map { it.date })
        assertEquals(1, PreferenceUtils.getInt("TODAY_CHARGING_NUM"))
        battery(false)
        // A fresh discharge then charge counts as a second start of the day.
        battery(true)
        assertEquals(2, PreferenceUtils.getInt("TODAY_CHARGING_NUM"))
    }

    @Test
    fun theDailyCountStartsAgainOnANewDay() {
        // A stored date other than today makes the stored count of 5 stale. The page shows 0, and
        // the next start counts as the first of today.
        PreferenceUtils.putString("TODAY_CHARGING_DATE", "2000-01-01")
        PreferenceUtils.putInt("TODAY_CHARGING_NUM", 5)
        battery(false)
        val vm = fragment(page()).mViewModel
        assertEquals("0", vm.chargingStatus.value)
        battery(true)
        // Posting page 4 is what makes the open page read the new count.
        eventViewModel.selectedPage.value = 4
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1", vm.chargingStatus.value)
    }

    @Test
    fun pageShowsThisMonthsChargingDays() {
        val host = page()
        val vm = fragment(host).mViewModel
        // With no records and no count, all three figures start as the string 0.
        assertEquals(listOf("0", "0", "0"), listOf(vm.chargingDate.value, vm.chargingTime.value, vm.chargingStatus.value))
        assertTrue(texts(host.findViewById(R.id.content)).contains("充电记录"))

        val repository = ClockInRepository(app)
        // The last nine days of the month up to today, or fewer early in the month: on the 5th
        // this is days 1 to 5.
        val days = (1..today.day).toList().takeLast(9)
        days.forEach { repository.addClockIn(day(it)) }
        // A duplicate of the first day and a record from another month must not raise the number
        // of days.
        repository.addClockIn(day(days.first()))
        repository.addClockIn("1999-01-01")
        PreferenceUtils.putInt("TODAY_CHARGING_NUM", 3)
        // Index 2 is another page, so the figures stay 0 until 4 is posted.
        eventViewModel.selectedPage.value = 2
        assertEquals("0", vm.chargingDate.value)
        eventViewModel.selectedPage.value = 4
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(days.size.toString(), vm.chargingDate.value)
        // The day count is expected capped at 7: on the 20th nine days give 7, and on the 5th five
        // days give 5.
        assertEquals(minOf(days.size, 7).toString(), vm.chargingTime.value)
        assertEquals("3", vm.chargingStatus.value)
        assertTrue(texts(host.findViewById(R.id.content)).containsAll(listOf(days.size.toString(), "3")))
        val marked = host.findViewById<View>(R.id.calendarView).let { cells(it) }
            .filter { it.findViewById<View>(R.id.tv_day_signIn).visibility == View.VISIBLE }
            .map { it.findViewById<TextView>(R.id.tv_day_of_month).text.toString().toInt() }
        // Today's cell is expected without the mark even though today has a record, so only the
        // other days of the range are marked.
        assertEquals(days.filter { it != today.day }, marked)
    }

    private fun cells(view: View): List<View> = when {
        // The parent of each tv_day_of_month is taken as the day cell that also holds
        // tv_day_signIn.
        view.id == R.id.tv_day_of_month -> listOf(view.parent as View)
        view is ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun titleBarBackFinishesTheHost() {
        val host = page()
        val titleBar = fragment(host).mDatabind.includeTitle.titleBar
        // The first child of the title bar is taken as the back button.
        titleBar.getChildAt(0).performClick()
        assertTrue(host.isFinishing)
    }
}
