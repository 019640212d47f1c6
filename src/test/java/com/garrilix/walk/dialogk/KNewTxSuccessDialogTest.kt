/*
 * Robolectric tests for KNewTxSuccessDialog, shown through XPopup over a plain AppCompatActivity.
 * Each test builds the dialog from a WithdrawResult, checks the views it filled, then taps and
 * checks two things: the values its callback passed, and whether the dialog left its parent. The
 * reminder test feeds a calendar cursor and answers the permission request by hand. It then drives
 * the main looper so that work posted after the grant runs before the checks.
 */
package com.garrilix.walk.dialogk

import android.content.pm.PackageManager
import android.os.Looper
import android.provider.CalendarContract
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.walk.R
import com.garrilix.walk.utils.ReminderUtils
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
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class KNewTxSuccessDialogTest {

    /**
     * The theme must be set before setup runs onCreate, because AppCompatActivity rejects a theme
     * that is not AppCompat there; JUnit makes a new instance per test, so each test gets its own
     * activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }
        .setup().get()
    /**
     * Every value the dialog's callback passes, in order; each test expects a single 0 once the
     * dialog is closed by either path.
     */
    private val results = mutableListOf<Int>()

    /**
     * Hands the dialog to XPopup right after building it; the BasePopupView shown here attaches it
     * and runs onCreate before show returns, so the tests can read its views at once.
     */
    private fun show(result: WithdrawResult) =
        KNewTxSuccessDialog(activity, result) { results += it }
            .also { XPopup.Builder(activity).asCustom(it).show() }

    @Test
    fun showsTheWechatPayoutAndClosesWithZero() {
        val dialog = show(WithdrawResult("0.3", 1, false))
        assertEquals(R.mipmap.dialog_icon_wechat_top,
            shadowOf(dialog.findViewById<ImageView>(R.id.topIv)!!.drawable).createdFromResId)
        assertEquals("提现已到账", dialog.findViewById<TextView>(R.id.titleTv)!!.text.toString())
        assertEquals("+0.3", dialog.findViewById<TextView>(R.id.moneyTv)!!.text.toString())
        assertEquals("继续赚钱", dialog.findViewById<TextView>(R.id.submitBtnTv)!!.text.toString())
        // BottomAdPresenter logs one line for each show call, so any log under its tag means the
        // dialog asked for a bottom banner.
        assertTrue(ShadowLog.getLogsForTag("BottomAdPresenter").isNotEmpty())

        // The close button must pass 0 and take the dialog off the content view, which is what
        // dismiss does.
        dialog.findViewById<ImageView>(R.id.close_btn)!!.performClick()
        assertEquals(listOf(0), results)
        assertNull(dialog.parent)
    }

    @Test
    fun noAdIsAskedWhenAdsAreOff() {
        // Set before show, since the test expects the dialog to check it before asking for an ad;
        // cleared in finally because system properties last for the whole JVM.
        System.setProperty("cdxhb.ad_disabled", "true")
        try {
            show(WithdrawResult("0.3", 1, false))
            assertTrue(ShadowLog.getLogsForTag("BottomAdPresenter").isEmpty())
        } finally {
            System.clearProperty("cdxhb.ad_disabled")
        }
    }

    @Test
    fun firstTapTurnsTheReminderOnOnceGrantedThenSecondTapContinues() {
        // The calendars query gets one row, with id 1; the later check expects an event inserted
        // under Events.CONTENT_URI.
        shadowOf(activity.contentResolver).setCursor(CalendarContract.Calendars.CONTENT_URI,
            RoboCursor().apply { setResults(arrayOf(arrayOf<Any>(1L))) })
        val dialog = show(WithdrawResult("5", 2, true))
        assertEquals(R.mipmap.tx_icon_zfb_blue,
            shadowOf(dialog.findViewById<ImageView>(R.id.topIv)!!.drawable).createdFromResId)
        val button = dialog.findViewById<TextView>(R.id.submitBtnTv)!!
        assertEquals("提醒我明日签到", button.text.toString())

        // The first tap only asks for permissions, so the reminder stays off until the grant comes
        // back.
        button.performClick()
        assertFalse(ReminderUtils.isRemindOn(activity))
        // Replays the last permission request as granted: the shadow app gets the permissions
        // first, then the activity receives PERMISSION_GRANTED for every entry.
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // Runs whatever the grant handling posted to the main looper, so the checks below see its
        // result.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ReminderUtils.isRemindOn(activity))
        assertTrue(shadowOf(activity.contentResolver).insertStatements.any { it.uri == CalendarContract.Events.CONTENT_URI })
        // After the grant the button switches to the continue text, yet nothing is passed back and
        // the dialog stays up.
        assertEquals("继续赚钱", button.text.toString())
        assertTrue(results.isEmpty())
        assertNotNull(dialog.parent)

        // Only this second tap passes 0 and dismisses.
        button.performClick()
        assertEquals(listOf(0), results)
        assertNull(dialog.parent)
    }
}
