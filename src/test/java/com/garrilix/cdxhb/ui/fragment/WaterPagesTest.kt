/*
 * Robolectric tests for the water pages: the home ViewPager2 with its detail ("f0") and record
 * ("f1") fragments, the drink chooser and the reminder list. No server is used; state lives in
 * PreferenceUtils and DwNotifyDataUtils and lasts across activities within a test, so a second
 * waterHome() shows what the first saved. Navigation takes the intent a tap started and hosts it
 * in a new BaseReplaceFragmentActivity. Calendar writes are seen through the shadow
 * ContentResolver's insert and delete statements.
 */
package com.garrilix.cdxhb.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.cdxhb.R
import com.garrilix.cdxhb.databinding.ToolFragmentWaterDetailBinding
import com.garrilix.cdxhb.widget.DWLineChart
import com.garrilix.common.bean.walk.ToolDwNotifyBean
import com.garrilix.common.bean.walk.ToolDwRecordBean
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import me.simple.picker.widget.TextPickerView
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.time.Duration
import org.robolectric.fakes.RoboCursor
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.DwNotifyDataUtils
import unnamed.PreferenceUtils

@RunWith(RobolectricTestRunner::class)
class WaterPagesTest {

    /**
     * idleFor advances the looper clock one second, so delayed posts run too, not only tasks due
     * now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun host(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get().also { idle() }

    private fun waterHome() = host(Intent().putExtra("fragment", ToolMainWaterFragment::class.java.name))

    /** The page the water home opens with a tap on [view]. */
    private fun follow(home: Activity, view: View): FragmentActivity {
        view.performClick()
        // The started intent is hosted as it is, so its extras decide which fragment the new page
        // shows.
        return host(shadowOf(home).nextStartedActivity)
    }

    private fun pager(a: Activity) = a.findViewById<ViewPager2>(R.id.vpWater)!!

    /**
     * FragmentStateAdapter tags each page "f" plus its item id, which by default is its position,
     * so "f0" is the first page.
     */
    private fun detail(a: FragmentActivity) = a.supportFragmentManager.findFragmentByTag("f0") as ToolWaterDetailFragment

    private fun binding(a: FragmentActivity) = detail(a).mDatabind as ToolFragmentWaterDetailBinding

    private fun rows(a: Activity, id: Int = R.id.recyclerView) = a.findViewById<RecyclerView>(id)!!

    private fun row(a: Activity, position: Int, id: Int): View =
        idle().let { rows(a) }.findViewHolderForAdapterPosition(position)!!.itemView.let { if (id == 0) it else it.findViewById<View>(id)!! }

    private fun pick(a: Activity, picker: Int, index: Int) =
        ((a.findViewById<TextPickerView>(picker)!!.getChildAt(0) as LinearLayout).getChildAt(index)).performClick()

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id)!!.performClick()

    @Suppress("UNCHECKED_CAST")
    private fun <T> items(a: Activity, id: Int = R.id.recyclerView) = (rows(a, id).adapter as BaseQuickAdapter<T, *>).data

    @Test
    fun waterHomeShowsTwoTitledPagesAndOpensReminders() {
        val home = waterHome()
        val tabs = (home.findViewById<MagicIndicator>(R.id.magicIndicator)!!.getChildAt(0) as ViewGroup)
        assertEquals(listOf("喝水", "记录"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
        tabs.getChildAt(1).performClick()
        assertEquals(1, pager(home).currentItem)
        assertEquals(Color.TRANSPARENT, home.window.statusBarColor)
        // The second child of flTranslucent is the reminders entry, used again by reminders().
        val notify = follow(home, (home.findViewById<View>(R.id.flTranslucent)!! as ViewGroup).getChildAt(1))
        assertTrue(notify.supportFragmentManager.fragments[0] is ToolDWNotifyFragment)
    }

    @Test
    fun addingWaterRecordsTheSelectedDrinkAndSurvivesARestart() {
        // The drink name and amount are preset so the next tap on tvValue records that drink.
        PreferenceUtils.putString("SELECT_DRINK_DRINKS_NAME", "茶")
        PreferenceUtils.putString("SELECT_DRINK_WATER", "100")
        binding(waterHome()).tvValue.performClick()
        val again = waterHome()
        val vm = detail(again).mViewModel
        assertEquals("100", vm.waterValue.value)
        // 100 ml drunk with 1900 left means a 2000 ml goal, and 100 / 2000 is the 5% shown.
        assertEquals("1900", vm.remainWater.value)
        assertEquals("5%", vm.progressText.value)
        assertEquals("茶", ToolWaterDetailFragment.todayRecords()[0].dwName)
        assertTrue(follow(again, binding(again).flProgress).supportFragmentManager.fragments[0] is ToolChangeDrinkFragment)
    }

    @Test
    fun goalIsReachedAtTheBoundary() {
        PreferenceUtils.putString("SELECT_DRINK_WATER", "100")
        val home = waterHome()
        val b = binding(home)
        b.seekBar.progress = 0 // the smallest goal, 500 ml
        // Four taps of 100 make 400, still under the 500 ml goal; the fifth reaches exactly 500,
        // so the goal counts as reached at equality and the add button hides.
        repeat(4) { b.tvValue.performClick() }
        assertFalse(detail(home).mViewModel.goalReached.value!!)
        b.tvValue.performClick()
        idle()
        assertTrue(detail(home).mViewModel.goalReached.value!!)
        assertEquals(View.GONE, b.tvValue.visibility)
        // A fresh home still shows 500, so the chosen goal was persisted.
        assertEquals("500", waterHome().let { detail(it).mViewModel.dailyGoal.value })
    }

    @Test
    fun recordsPageShowsTodaysDrinks() {
        val home = waterHome()
        // The first tap happens with no preset amount and records 50; after setting 150 the second
        // records 150, so the total is 50 + 150 = 200.
        binding(home).tvValue.performClick()
        PreferenceUtils.putString("SELECT_DRINK_WATER", "150")
        binding(home).tvValue.performClick()
        // Changing the page and idling makes ViewPager2 create the "f1" fragment.
        pager(home).currentItem = 1
        idle()
        val records = home.supportFragmentManager.findFragmentByTag("f1") as ToolDWRecordFragment
        assertEquals("200", records.mViewModel.recordValue.value)
        assertEquals(listOf(50, 150), items<ToolDwRecordBean>(home, R.id.rvWaterList).map { it.dwCount })
        assertEquals(listOf(50, 150), home.findViewById<DWLineChart>(R.id.dwLineChart)!!.getData())
    }

    @Test
    fun choosingADrinkSavesItAloneAndItsAmount() {
        val home = waterHome()
        val drinks = follow(home, binding(home).flProgress)
        assertEquals(9, items<ToolDwRecordBean>(drinks).size)
        // Tapping a row opens the amount picker; cancel must close only the picker, leaving the
        // page running and no tvConfirm on screen.
        row(drinks, 1, 0).performClick()
        click(drinks, R.id.tvCancel)
        assertNull(drinks.findViewById(R.id.tvConfirm))
        assertFalse(drinks.isFinishing)
        row(drinks, 2, 0).performClick()
        // The asserts that follow show option index 7 saves 120 together with row 2's drink name,
        // and confirming finishes the page.
        pick(drinks, R.id.textPickerView, 7)
        click(drinks, R.id.tvConfirm)
        assertEquals("牛奶", PreferenceUtils.getString("SELECT_DRINK_DRINKS_NAME"))
        assertEquals("120", PreferenceUtils.getString("SELECT_DRINK_WATER"))
        // Exactly one row is selected after confirming, the one just chosen.
        assertEquals(listOf(2), items<ToolDwRecordBean>(drinks).indices.filter { items<ToolDwRecordBean>(drinks)[it].isSelect })
        assertEquals(120, items<ToolDwRecordBean>(drinks)[2].dwCount)
        assertTrue(drinks.isFinishing)
    }

    private fun reminders(): FragmentActivity {
        val home = waterHome()
        return follow(home, (home.findViewById<View>(R.id.flTranslucent)!! as ViewGroup).getChildAt(1))
    }

    /**
     * The add button is the last child of the constraintLayout's parent.
     */
    private fun addButton(a: Activity) = (a.findViewById<View>(R.id.constraintLayout)!!.parent as ViewGroup).let { it.getChildAt(it.childCount - 1) }

    @Test
    fun remindersAreSeededAndADuplicateTimeIsRefused() {
        val page = reminders()
        assertEquals(8, items<ToolDwNotifyBean>(page).size)
        addButton(page).performClick()
        click(page, R.id.tvConfirm) // 08:00 is there already
        assertEquals("当前时间段提醒已存在！", ShadowToast.getTextOfLatestToast())
        addButton(page).performClick()
        // Hour index 7 gives 07:00, which sorts ahead of the seeded times, and a fresh
        // DwNotifyDataUtils sees nine stored entries.
        pick(page, R.id.hTimeTpv, 7)
        click(page, R.id.tvConfirm)
        assertEquals("07:00", items<ToolDwNotifyBean>(page)[0].dwNotifyTime)
        assertEquals(9, DwNotifyDataUtils(page).getNotifyList().size)
    }

    @Test
    fun switchOnWritesTheCalendarAndRefusesTimeEdits() {
        val page = reminders()
        // Both calendar permissions are granted and the calendars query gets one row with _id 3,
        // so switching on finds a calendar to write to.
        shadowOf(page.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        shadowOf(page.contentResolver).setCursor(CalendarContract.Calendars.CONTENT_URI, RoboCursor().apply { setColumnNames(listOf("_id")); setResults(arrayOf(arrayOf<Any>(3L))) })
        // Switching row 1 on stores switch 1 and inserts one daily repeating event.
        row(page, 1, R.id.switchIv).performClick()
        assertEquals(1, DwNotifyDataUtils(page).getNotifyList()[1].dwNotifySwitch)
        val events = shadowOf(page.contentResolver).insertStatements.filter { it.uri == CalendarContract.Events.CONTENT_URI }
        assertEquals("FREQ=DAILY", events.single().contentValues.getAsString(CalendarContract.Events.RRULE))
        // While the row is on, tapping its time opens no picker.
        row(page, 1, R.id.timeTv).performClick()
        assertNull(page.findViewById(R.id.hTimeTpv))
        addButton(page).performClick() // adding stays open while the tapped row is on
        click(page, R.id.tvConfirm)
        assertEquals("当前时间段提醒已存在！", ShadowToast.getTextOfLatestToast())
        // Switching off deletes by title and time, and the deleted time 09:00 is row 1's; the time
        // can then be edited again.
        row(page, 1, R.id.switchIv).performClick()
        assertEquals(0, DwNotifyDataUtils(page).getNotifyList()[1].dwNotifySwitch)
        assertEquals(arrayListOf("喝水提醒", "09:00"), shadowOf(page.contentResolver).deleteStatements.single().selectionArgs.toList())
        row(page, 1, R.id.timeTv).performClick()
        pick(page, R.id.hTimeTpv, 10)
        click(page, R.id.tvConfirm)
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deniedPermissionLeavesTheSwitchOff() {
        val page = reminders()
        // No permissions are granted here, so the switch goes through a confirm dialog and then a
        // permission request.
        row(page, 0, R.id.switchIv).performClick()
        click(page, R.id.tvConfirm) // the confirm dialog, then the request
        val request = shadowOf(page).lastRequestedPermission
        // A denied result is fed back for each requested permission; the switch must stay off and
        // nothing may be inserted.
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals("缺少读写日历权限，无法开启提醒哦~", ShadowToast.getTextOfLatestToast())
        assertEquals(0, DwNotifyDataUtils(page).getNotifyList()[0].dwNotifySwitch)
        assertTrue(shadowOf(page.contentResolver).insertStatements.isEmpty())
    }
}
