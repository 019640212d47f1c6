/*
 * Robolectric tests of the battery page. Each test plants a sticky battery-changed broadcast,
 * builds the main activity or the generic fragment host, and then reads the page's texts, progress
 * colour, stage icons and running animations. The broadcast is sticky, so a page built after it
 * can read the state at start. Sending it again while the page lives checks that shown views
 * follow the change. The main looper is idled after each broadcast and launch so queued work has
 * run before the assertions.
 */
package com.garrilix.cdxhb

import android.animation.AnimationHandler
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrilix.cdxhb.ui.activity.FullWebViewActivity
import com.garrilix.cdxhb.ui.activity.MainActivity
import com.garrilix.cdxhb.ui.fragment.ToolChargingCalendarFragment
import com.garrilix.cdxhb.ui.fragment.ToolHWMainFragment
import com.garrilix.cdxhb.ui.fragment.ToolMainFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.view.BatteryProgressView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig

@RunWith(RobolectricTestRunner::class)
class BatteryPageTest {

    /**
     * Scale is fixed at 100, so the level equals the percent shown. Temperature 325 is in tenths
     * of a degree and voltage 4200 in millivolts, which the pages show as 32.5 and 4.2V.
     */
    private fun battery(level: Int, charging: Boolean) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_STATUS,
                if (charging) BatteryManager.BATTERY_STATUS_CHARGING else BatteryManager.BATTERY_STATUS_DISCHARGING)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 325).putExtra(BatteryManager.EXTRA_VOLTAGE, 4200))
        // Runs the work queued on the main looper, so receivers have handled the broadcast before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first walk that collects the text of every TextView in child order, hidden ones
     * included. Views that are neither text nor group add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun launcherPage(): ToolMainFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Only top-level fragments are listed, and single() fails the test if there is not exactly
        // one ToolMainFragment among them.
        return activity.supportFragmentManager.fragments.filterIsInstance<ToolMainFragment>().single()
    }

    @Test
    fun batteryPageShowsTheStickyBatteryState() {
        // The state is set before launch, so the first values come from the sticky intent alone.
        battery(75, true)
        val page = launcherPage()
        val root = page.mDatabind.root
        // containsAll ignores order and extra texts, so other labels in the layout do not matter.
        assertTrue(texts(root).containsAll(listOf("75%", "充电中", "32.5℃")))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.ivChargingAd).visibility)
        assertEquals(0xFF1DC878.toInt(), page.mDatabind.batteryView.progressColor)
        val stages = page.mDatabind.layoutChargeStatus
        // createdFromResId names the drawable the icon was set from. At 75 percent while charging,
        // the quick stage is selected and the loop stage is not.
        assertEquals(R.drawable.icon_kscd_selected, shadowOf(stages.ivQuick.drawable).createdFromResId)
        assertEquals(R.drawable.icon_xhcd_normal, shadowOf(stages.ivLoop.drawable).createdFromResId)
        // At 75 percent only the first of the three stage circles is visible.
        // chargingBandsSetTheStageCircles covers 90 and 100.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE),
            listOf(stages.ivCircle1, stages.ivCircle2, stages.ivCircle3).map { it.visibility })

        // The same root is read after this broadcast, so the page must update its existing views
        // while shown.
        battery(15, false)
        assertTrue(texts(root).containsAll(listOf("15%", "放电中")))
        // Once discharging, the charging view is GONE rather than INVISIBLE.
        assertEquals(View.GONE, root.findViewById<View>(R.id.ivChargingAd).visibility)
        assertEquals(0xFFFD9126.toInt(), page.mDatabind.batteryView.progressColor)
        assertEquals(R.drawable.icon_kscd_normal, shadowOf(stages.ivQuick.drawable).createdFromResId)
    }

    @Test
    fun stageRotationsStopWithThePageView() {
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BaseReplaceFragmentActivity::class.java)
                .putExtra("fragment", ToolMainFragment::class.java.name)).setup().get()
        val fragments = host.supportFragmentManager
        val page = fragments.fragments.single()
        // Detaching drops the view built at setup, so the count read next is a baseline without
        // this page. Other animations may be counted, hence the difference rather than an absolute
        // number.
        fragments.beginTransaction().detach(page).commitNow()
        val running = AnimationHandler.getAnimationCount()
        fragments.beginTransaction().attach(page).commitNow() // a new view turns its three circles
        // One animation per circle starts with the new view. The detach below must end all three,
        // or the count would grow with each attach.
        assertEquals(running + 3, AnimationHandler.getAnimationCount())
        fragments.beginTransaction().detach(page).commitNow()
        assertEquals(running, AnimationHandler.getAnimationCount())
    }

    @Test
    fun selectingATabPostsItsPageIndex() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab is found by its text among llTabs children, and single() fails if none or two
        // carry it.
        val tabs = activity.findViewById<ViewGroup>(R.id.llTabs)
        (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.single { it.text == "充电记录" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // This tab posts index 4 to the shared eventViewModel, the same value ChargingCalendarTest
        // posts to make its page reload.
        assertEquals(4, com.garrilix.common.app.eventViewModel.selectedPage.value)
        assertTrue(activity.supportFragmentManager.fragments.any { it is ToolChargingCalendarFragment && it.isResumed })
    }

    @Test
    fun chargingBandsSetTheStageCircles() {
        // At 90 percent while charging the middle circle shows and the slow stage icon is still
        // normal. At 100 the third circle replaces it and that icon turns selected.
        battery(90, true)
        val stages = launcherPage().mDatabind.layoutChargeStatus
        assertEquals(View.VISIBLE, stages.ivCircle2.visibility)
        assertEquals(R.drawable.icon_jlby_normal, shadowOf(stages.ivSlowly.drawable).createdFromResId)
        battery(100, true)
        assertEquals(View.VISIBLE, stages.ivCircle3.visibility)
        assertEquals(View.INVISIBLE, stages.ivCircle2.visibility)
        assertEquals(R.drawable.icon_jlby_selected, shadowOf(stages.ivSlowly.drawable).createdFromResId)
    }

    @Test
    fun cardsOpenTheCalendarAndTheBatteryWebPage() {
        battery(50, false)
        val page = launcherPage()
        page.mDatabind.shapeConstraintLayout.performClick()
        // nextStartedActivity removes the intent it returns, so the later call sees the activity
        // started by the second click.
        val calendar = shadowOf(page.mActivity).nextStartedActivity
        assertEquals(BaseReplaceFragmentActivity::class.java.name, calendar.component!!.className)
        assertEquals(ToolChargingCalendarFragment::class.java.name, calendar.getStringExtra("fragment"))

        page.mDatabind.root.findViewById<View>(R.id.clBatteryWeb).performClick()
        val web = shadowOf(page.mActivity).nextStartedActivity
        // The started intent is replayed into a real FullWebViewActivity. The WebView, taken as
        // the first child of fl_web_view_layout, must have loaded AppConfig.config.battery_url.
        val webActivity = Robolectric.buildActivity(FullWebViewActivity::class.java, web).setup().get()
        val webView = webActivity.findViewById<ViewGroup>(R.id.fl_web_view_layout).getChildAt(0)
        assertEquals(AppConfig.config.battery_url, shadowOf(webView as android.webkit.WebView).lastLoadedUrl)
        webActivity.findViewById<View>(R.id.closeIv).performClick()
        assertTrue(webActivity.isFinishing)
    }

    @Test
    fun hwPageShowsTheDetailsInTheGenericHost() {
        battery(75, true)
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BaseReplaceFragmentActivity::class.java)
                .putExtra("fragment", ToolHWMainFragment::class.java.name)).setup().get()
        // The same state is sent again after setup, so the texts hold whether the page reads the
        // sticky intent at creation or waits for a later broadcast.
        battery(75, true)
        val root = host.findViewById<View>(R.id.content)
        // The expected capacities come from BatteryUtils on the same host, so the test fits any
        // reported capacity. The page shows the full figure and 90 percent of it, both truncated
        // to whole mAh: 1000 gives 1000 mAh and 900 mAh.
        val capacity = com.garrilix.common.utils.BatteryUtils.getBatteryCapacity(host)
        assertTrue(texts(root).containsAll(listOf("75%", "充电中", "32.5度", "4.2V",
            "${capacity.toInt()} mAh", "${(capacity * 0.9).toInt()} mAh")))
        assertEquals(0xFF1DC878.toInt(), root.findViewById<BatteryProgressView>(R.id.batteryView).progressColor)
    }
}
