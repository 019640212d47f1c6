/*
 * Robolectric tests that open NineLotteryFragment inside BaseReplaceFragmentActivity against a
 * BackendServer, whose URL reaches NetworkRequest through a system property. A test can first use
 * up draws over plain HTTP, so that the page loads with fewer left and its next draw is a later
 * one in the server's fixed sequence. The expected cash, gift and empty results rest on that
 * order. host stores the auto-draw preference, starts the activity and waits until the count text
 * is filled. await drives both the looper clock and real time, because replies and animations
 * finish outside the test thread.
 */
package com.garrilix.walk.plays.fragment

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrilix.backend.BackendServer
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.dialog.ShowGoldDialogFragment
import java.time.Duration
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.PreferenceUtils

/** The lottery page in the generic fragment host, against the backend stand-in (lottery.json: 5 draws). */
@RunWith(RobolectricTestRunner::class)
class NineLotteryFragmentTest {
    /**
     * A new server for every test, so draws used in one test do not carry over; each test starts
     * from the five draws.
     */
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start(0)
        // Set before any activity starts so the page's requests go to this server; stopServer
        // clears it so later tests do not inherit it.
        System.setProperty(NetworkRequest.BASE_URL_SETTING, server.baseUrl())
        // The tap and ad throttles are static: forget the times an earlier test left there.
        for ((field, value) in listOf("lastClickTime" to -500L, "lastAdTime" to -2000L)) {
            // The fields are static, hence the null receiver for setLong.
            ClickUtils::class.java.getDeclaredField(field).apply { isAccessible = true }.setLong(null, value)
        }
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(NetworkRequest.BASE_URL_SETTING)
    }

    /** Draws on the server directly, as earlier visits would have. */
    private fun drawOnServer(times: Int) = repeat(times) {
        // Each POST to lottery/draw uses up one of the server's draws; the response is closed
        // unread, since only the side effect matters.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "lottery/draw")
            .post(FormBody.Builder().build()).build()).execute().close()
    }

    private fun host(autoLottery: Boolean): FragmentActivity {
        // Stored before the activity starts, because the page reads the auto-draw setting as it
        // loads.
        PreferenceUtils.putBoolean("KEY_AUTO_LOTTERY", autoLottery)
        // The host is told which fragment to show by class name under the extra "fragment"; page()
        // later relies on it holding only that one.
        val activity = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BaseReplaceFragmentActivity::class.java)
                .putExtra("fragment", NineLotteryFragment::class.java.name)).setup().get()
        // An empty count means the first load has not come back yet, so the tests never check a
        // half-loaded page.
        await { count(activity) != "" }
        return activity
    }

    /** Runs the main looper on, 100 ms at a time, until [done] or about five seconds have passed. */
    private fun await(done: () -> Boolean) {
        // Up to 250 steps, each with 100 ms of looper time and 20 ms of real sleep: 25 s on the
        // looper clock, about five seconds of wall time. If done never holds, await returns
        // quietly and the next assertion fails instead.
        for (i in 0 until 250) {
            // idleFor moves the paused main looper's clock on, so delayed posts such as animation
            // frames run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * single() throws unless the host holds exactly one fragment, so a stray second fragment fails
     * the test here.
     */
    private fun page(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.single() as NineLotteryFragment

    private fun running(activity: FragmentActivity) = page(activity).mViewModel.isLotteryRunning()

    private fun count(activity: FragmentActivity) =
        activity.requireViewById<TextView>(R.id.lotteryCountText).text.toString()

    /**
     * The gold dialog is a child fragment of the page under the tag "NineLotteryFragment"; null
     * while none is shown, and its view is null until it is created.
     */
    private fun goldDialog(activity: FragmentActivity) =
        page(activity).childFragmentManager.findFragmentByTag("NineLotteryFragment") as ShowGoldDialogFragment?

    private fun imageOf(activity: FragmentActivity, id: Int) =
        shadowOf(activity.requireViewById<ImageView>(id).drawable).createdFromResId

    private fun click(activity: FragmentActivity, id: Int) = activity.requireViewById<View>(id).performClick()

    @Test
    fun loadingShowsTheCountsCellsAndMarquee() {
        val activity = host(autoLottery = false)
        // Five draws left, so the ad badge stays hidden and the start button shows its normal
        // image.
        assertEquals("5", count(activity))
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.limitedAdText).visibility)
        assertEquals(R.mipmap.icon_nine_lottery_start, imageOf(activity, R.id.startButton))
        // Nine cells; the centre one, index 4, is the start cell used in the empty-count test.
        assertEquals(9, activity.requireViewById<GridView>(R.id.lotteryList).adapter.count)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.marqueeContainer).visibility)
        assertTrue(activity.requireViewById<TextView>(R.id.marqueeView).text.startsWith("用户138****5621抽中0.3元"))
        assertFalse(running(activity))

        // The close button finishes the host activity, not just the fragment.
        click(activity, R.id.closeButton)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun freeDrawLowersTheCountAndShowsTheGold() {
        val activity = host(autoLottery = false)
        // Running turns true at once on the tap, and false again only when the result dialog is
        // up.
        click(activity, R.id.startButton)
        assertTrue(running(activity))
        await { goldDialog(activity)?.view != null }
        assertFalse(running(activity))
        assertEquals("4", count(activity))
        assertEquals("+100", goldDialog(activity)!!.requireView().requireViewById<TextView>(R.id.tvGold).text)
        val grid = activity.requireViewById<GridView>(R.id.lotteryList)
        // current unwraps a state-list background to the drawable for the cell's present state;
        // each cell is expected to hold a ColorDrawable there.
        val marked = (0 until grid.childCount).map { (grid.getChildAt(it).background.current as ColorDrawable).color }
        assertEquals(activity.getColor(R.color.nine_lottery_cell_on), marked[0]) // the highlight stopped on the drawn cell
        // Only one cell carries that colour, so the highlight left no other cell lit.
        assertEquals(1, marked.count { it == marked[0] })

        // Confirming closes the dialog; with auto draw off, no new draw may follow.
        goldDialog(activity)!!.requireView().requireViewById<View>(R.id.btnGoldOk).performClick()
        await { goldDialog(activity) == null }
        assertFalse(running(activity)) // auto draw is off
    }

    @Test
    fun autoDrawStartsOnLoadAndGoesOnAfterTheDialog() {
        val activity = host(autoLottery = true)
        // No tap is made: with auto draw on, the first draw starts by itself after the load, and
        // the count drops from 5 to 4.
        await { goldDialog(activity)?.view != null }
        assertEquals("4", count(activity))
        goldDialog(activity)!!.requireView().requireViewById<View>(R.id.btnGoldOk).performClick()
        // After the gold dialog is confirmed, the page is expected to start the next draw by
        // itself.
        await { running(activity) }
        assertTrue(running(activity))
    }

    @Test
    fun cashDrawWithdrawsFrom0_3() {
        // One draw used, so the page's draw is the server's second, which the test expects to be
        // 0.3 in cash.
        drawOnServer(1)
        val activity = host(autoLottery = false)
        click(activity, R.id.startButton)
        // tvTxMoney only exists once the cash result dialog is shown, so waiting for it waits for
        // the draw to finish.
        await { activity.findViewById<TextView>(R.id.tvTxMoney) != null }
        assertEquals("0.3", activity.requireViewById<TextView>(R.id.tvTxMoney).text)
        // Confirming 0.3 opens the withdrawal dialog with the Alipay icon; its OK button removes
        // it again.
        click(activity, R.id.btnTxConfirm)
        await { activity.findViewById<TextView>(R.id.tvWithdrawMoney) != null }
        assertEquals("+0.3", activity.requireViewById<TextView>(R.id.tvWithdrawMoney).text)
        assertEquals(R.mipmap.withdraw_icon_alipay, imageOf(activity, R.id.ivPayType))
        click(activity, R.id.btnWithdrawOk)
        assertNull(activity.findViewById(R.id.tvWithdrawMoney))
    }

    @Test
    fun cashBelow0_3IsNotWithdrawnAndTheDoneTaskToasts() {
        // Two used, so this draw gives 0.2, below the 0.3 the confirm step asks for.
        drawOnServer(2)
        val activity = host(autoLottery = false)
        click(activity, R.id.startButton)
        await { activity.findViewById<TextView>(R.id.tvTxMoney) != null }
        assertEquals("0.2", activity.requireViewById<TextView>(R.id.tvTxMoney).text)
        // the third draw completes the withdrawal task (3 of 3)
        await { ShadowToast.getTextOfLatestToast()?.startsWith("恭喜完成提现任务") == true }
        // Confirming 0.2 must only toast the minimum and open no withdrawal dialog.
        click(activity, R.id.btnTxConfirm)
        assertEquals("满0.3元才可提现", ShadowToast.getTextOfLatestToast())
        assertNull(activity.findViewById(R.id.tvWithdrawMoney))
    }

    @Test
    fun giftDrawPlaysTheAnimationThenAsksForAVideo() {
        // Three used, so this draw is expected to be the gift, played by the Lottie view in
        // giftContainer.
        drawOnServer(3)
        val activity = host(autoLottery = false)
        // The animation may start and end within one step of the clock: record that it started.
        var played = false
        activity.requireViewById<com.airbnb.lottie.LottieAnimationView>(R.id.giftAnimation)
            .addAnimatorListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: android.animation.Animator) { played = true }
            })
        click(activity, R.id.startButton)
        // The container is expected to hide again after the animation. The page then asks
        // RewardVideoPresenter for a video, and its load passes this toast text straight to
        // onNoAd.
        await { played && activity.requireViewById<View>(R.id.giftContainer).visibility == View.GONE }
        assertTrue(played)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.giftContainer).visibility)
        assertEquals("暂无视频广告，请稍后再试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noDrawsLeftAutoStartDoesNothingAndAManualStartAsksForAVideo() {
        // All five used, so the page shows a count of 0, the limited-time badge and the ad image
        // on the start button.
        drawOnServer(5)
        val activity = host(autoLottery = true)
        assertEquals("0", count(activity))
        assertEquals("限时+3", activity.requireViewById<TextView>(R.id.limitedAdText).text)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.limitedAdText).visibility)
        assertEquals(R.mipmap.circle_lottery_btn_ad, imageOf(activity, R.id.startButton))
        assertFalse(running(activity))

        val grid = activity.requireViewById<GridView>(R.id.lotteryList)
        // A fresh view for index 4 with id 4; with no draws left this automatic start must neither
        // run nor toast.
        grid.performItemClick(grid.adapter.getView(4, null, grid), 4, 4) // the centre cell: an automatic start
        assertFalse(running(activity))
        assertNull(ShadowToast.getTextOfLatestToast())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A manual start with no draws asks for a reward video instead, and RewardVideoPresenter
        // answers at once with no ad.
        click(activity, R.id.startButton)
        assertFalse(running(activity))
        assertEquals("暂无视频广告，请稍后再试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theToggleIsStoredAndStartsDrawing() {
        val activity = host(autoLottery = false)
        // Turning the toggle on saves true, swaps the icon and starts a draw straight away.
        assertEquals(R.mipmap.luck_red_icon_unselect, imageOf(activity, R.id.autoLotteryIcon))
        click(activity, R.id.autoLotteryButton)
        assertTrue(PreferenceUtils.getBoolean("KEY_AUTO_LOTTERY", false))
        assertEquals(R.mipmap.luck_red_icon_select, imageOf(activity, R.id.autoLotteryIcon))
        assertTrue(running(activity))
        click(activity, R.id.autoLotteryButton)
        // Read back with the opposite default, so a missing key would fail the check instead of
        // passing.
        assertFalse(PreferenceUtils.getBoolean("KEY_AUTO_LOTTERY", true))
        assertEquals(R.mipmap.luck_red_icon_unselect, imageOf(activity, R.id.autoLotteryIcon))
    }
}
