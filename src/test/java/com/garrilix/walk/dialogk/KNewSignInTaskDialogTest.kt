/*
 * Tests KNewSignInTaskDialog shown through XPopup on an AppCompatActivity: the week grid, the
 * sign-in and close buttons, and the calendar reminder switch. show() builds seven DailyGold days,
 * and its two callbacks record signed-in days in signedIn and count closes in closed, so the
 * asserts can see what the dialog reported. The reminder test answers the permission prompt
 * through the activity-result path and watches the shadow ContentResolver for the event insert and
 * delete.
 */
package com.garrilix.walk.dialogk

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.CalendarContract
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.SignInTaskNewAdapter
import com.garrilix.walk.utils.ReminderUtils
import com.garrilix.walk.widget.SmallTrackSwitch
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor

@RunWith(RobolectricTestRunner::class)
class KNewSignInTaskDialogTest {

    /**
     * The AppCompat theme is set before setup() because AppCompat views need one when they are
     * inflated.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }
        .setup().get()
    private val signedIn = mutableListOf<SignInDataHomeBean.DailyGold>()
    private var closed = 0

    private fun show(todayDay: Int): KNewSignInTaskDialog {
        // Day n pays n * 100, and only day todayDay is flagged today with status 2; show(3) marks
        // day 3, while show(0) matches no day, so the week has no today item.
        val days = (1..7).map { SignInDataHomeBean.DailyGold(it, it * 100, it == todayDay, if (it == todayDay) 2 else 0) }
        val dialog = KNewSignInTaskDialog(activity, SignInDataHomeBean(days.toMutableList()),
            { signedIn += it }, { closed++ })
        XPopup.Builder(activity).asCustom(dialog).show()
        return dialog
    }

    @Test
    fun showsTheWeekAndSignsInToday() {
        val dialog = show(3)
        val rv = dialog.findViewById<RecyclerView>(R.id.signInRv)!!
        // idle() lets the popup lay out the grid so its child views exist.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("已签到", "已签到", "今天", "第4天"),
            (0..3).map { rv.getChildAt(it).findViewById<TextView>(R.id.dayTv)!!.text.toString() })
        // The seventh cell is more than 1.5 times as wide as the sixth, so it must span two
        // columns.
        assertTrue(rv.getChildAt(6).width > rv.getChildAt(5).width * 3 / 2) // the big cell spans two columns
        val items = (rv.adapter as SignInTaskNewAdapter).data
        assertEquals(7, items.size)
        assertTrue(items.all { it.today == 3 })
        assertEquals(listOf(0, 0, 0, 0, 0, 0, 1), items.map { it.itemType })
        val button = dialog.findViewById<ImageView>(R.id.signInBtn)!!
        // With a today item the button uses the ad image; show(0) gets the plain one.
        assertEquals(R.mipmap.sign_in_dialog_pic_btn_ad, shadowOf(button.drawable).createdFromResId)

        // The tap passes today's item to the callback and dismisses, so the dialog loses its
        // parent.
        button.performClick()
        assertEquals(listOf(3), signedIn.map { it.day })
        assertNull(dialog.parent)
    }

    @Test
    fun noTodayItemMakesSignInDoNothing() {
        val dialog = show(0)
        val button = dialog.findViewById<ImageView>(R.id.signInBtn)!!
        assertEquals(R.mipmap.sign_in_dialog_pic_btn, shadowOf(button.drawable).createdFromResId)
        // With no today item the tap reports nothing and the dialog stays attached; only the close
        // button fires the close callback and dismisses.
        button.performClick()
        assertTrue(signedIn.isEmpty())
        assertNotNull(dialog.parent)

        dialog.findViewById<ImageView>(R.id.closeIv)!!.performClick()
        assertEquals(1, closed)
        assertNull(dialog.parent)
    }

    @Test
    fun reminderSwitchTurnsTheCalendarReminderOnAndOff() {
        val switch = show(3).findViewById<SmallTrackSwitch>(R.id.reminder_sign_switch)!!
        val permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // No calendar permission yet: each tap asks for it and the switch shows the stored state.
        fun answerPrompt(result: Int) {
            // The permission request arrives as an activity-for-result with the
            // REQUEST_PERMISSIONS action; permissions are granted on the shadow app before
            // replying, so later permission checks agree with the reply.
            val prompt = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", prompt.action)
            if (result == PackageManager.PERMISSION_GRANTED) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
            shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result, result)))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Turning the switch on only asks for permission, and the switch falls back at once to the
        // stored state, which is off.
        switch.isChecked = true
        assertFalse(switch.isChecked)
        answerPrompt(PackageManager.PERMISSION_DENIED)
        assertFalse(switch.isChecked)
        assertFalse(ReminderUtils.isRemindOn(activity))

        // One calendar row with id 1, so granting permission leads to an event insert.
        shadowOf(activity.contentResolver).setCursor(CalendarContract.Calendars.CONTENT_URI,
            RoboCursor().apply { setResults(arrayOf(arrayOf<Any>(1L))) })
        switch.isChecked = true
        answerPrompt(PackageManager.PERMISSION_GRANTED)
        assertTrue(ReminderUtils.isRemindOn(activity))
        assertTrue(switch.isChecked)
        val resolver = shadowOf(activity.contentResolver)
        val event = resolver.insertStatements.single { it.uri == CalendarContract.Events.CONTENT_URI }
        assertEquals("FREQ=DAILY", event.contentValues.getAsString(CalendarContract.Events.RRULE))

        // With permissions already granted, switching off needs no prompt and deletes the event
        // straight away.
        switch.isChecked = false
        assertFalse(ReminderUtils.isRemindOn(activity))
        assertFalse(switch.isChecked)
        assertEquals(CalendarContract.Events.CONTENT_URI, resolver.deleteStatements.single().uri)
    }
}
