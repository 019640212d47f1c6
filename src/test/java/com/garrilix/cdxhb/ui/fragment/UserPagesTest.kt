/*
 * Robolectric tests for the user tab, its update dialog and the about-us page, all talking to a
 * local BackendServer. Each test starts the server, puts its URL in the NetworkRequest property
 * and sets the installed versionName to 1.0.0, which the update check compares with the server's
 * version. Pages are reached through a tab tap in MainActivity or through host(), which names the
 * fragment for BaseReplaceFragmentActivity. Results come from views, preferences and the intents
 * that taps start, and await() polls the main looper while replies arrive from other threads.
 */
package com.garrilix.cdxhb.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.backend.BackendServer
import com.garrilix.cdxhb.R
import com.garrilix.cdxhb.ui.activity.MainActivity
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.network.NetworkRequest
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.google.gson.Gson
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
import unnamed.PreferenceUtils
import unnamed.UserInfoManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserPagesTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start(0)
        System.setProperty(NetworkRequest.BASE_URL_SETTING, server.baseUrl())
        // 1.0.0 is older than the v1.1.0 the dialog test expects, so by default the user page sees
        // an update; sameVersionShowsNoDialog overrides this before hosting.
        appVersion("1.0.0")
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(NetworkRequest.BASE_URL_SETTING)
    }

    private fun appVersion(name: String) {
        val app = RuntimeEnvironment.getApplication()
        // This edits the PackageInfo the shadow package manager hands out, so it must run before
        // the page reads its version name.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = name
    }

    /**
     * An empty Bundle goes in the "arguments" extra alongside the fragment's class name.
     */
    private fun host(fragment: Class<*>): FragmentActivity =
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BaseReplaceFragmentActivity::class.java)
                .putExtra("fragment", fragment.name).putExtra("arguments", Bundle())).setup().get()

    /** Idles the main looper until [done] or about three seconds have passed. */
    private fun await(done: () -> Boolean) {
        // This loop idles before checking and sleeps after, unlike the Java tests; 60 rounds of 50
        // ms is about three seconds, and it returns silently on timeout.
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun userPage(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.content) as ToolUserFragment

    private fun updateDialog(activity: FragmentActivity) =
        userPage(activity).childFragmentManager.findFragmentByTag("update") as Update1DialogFragment?

    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun userPageListsTheEntriesAndOpensThem() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The sixth child of the tab bar opens the user page; idle() lets the fragment transaction
        // commit before it is looked up.
        activity.requireViewById<ViewGroup>(R.id.llTabs).getChildAt(5).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one ToolUserFragment is attached.
        val page = activity.supportFragmentManager.fragments.single { it is ToolUserFragment }.requireView() as ViewGroup
        val list = page.requireViewById<RecyclerView>(R.id.rvUser)
        await { (list.adapter?.itemCount ?: 0) > 0 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Idling for 100 ms lets the scroll and the following layout pass run, so the last holder
        // is bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val last = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
        // getDrawingRect gives the row's own bounds, and offsetDescendantRectToMyCoords moves them
        // into page coordinates; a bottom within 1..page.height means the last entry ends inside
        // the page.
        val bounds = Rect().also { last.getDrawingRect(it); page.offsetDescendantRectToMyCoords(last, it) }
        assertTrue("last entry at ${bounds.bottom}, page ${page.height}", bounds.bottom in 1..page.height)
        assertEquals("游客", activity.requireViewById<TextView>(R.id.tvSubtitle).text)
        assertEquals("ID:" + UserInfoManager.getInstance().getUserId(),
            activity.requireViewById<TextView>(R.id.tvName).text)
        // Exact 1000x2000 specs give every entry room, so childCount equals the visible entries
        // and child order follows adapter order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        val names = (0 until list.childCount).map {
            list.getChildAt(it).requireViewById<TextView>(R.id.tvItemName).text.toString()
        }
        // 6 and 7 are only stored as links, 8 is hidden
        assertEquals(listOf("用户协议", "隐私政策", "关于我们", "联系我们", "注销"), names)
        // Only suffixes are checked because the stored links start with the server's base URL,
        // whose port changes per run.
        assertTrue(PreferenceUtils.getString("应用权限说明").endsWith("/page/permissions"))
        assertTrue(PreferenceUtils.getString("第三方SDK列表").endsWith("/page/sdk-list"))
        assertTrue(PreferenceUtils.getString("注销").endsWith("/page/log-out"))
        assertFalse(PreferenceUtils.getBoolean("IS_VIVO", true))

        // Child 0 opens a web page with Title and Url extras, while children 2 and 4 open hosted
        // fragments named by the "fragment" extra.
        list.getChildAt(0).performClick()
        val web = started(activity)
        assertEquals("用户协议", web.getStringExtra("Title"))
        assertTrue(web.getStringExtra("Url")!!.endsWith("/page/agreement"))
        list.getChildAt(2).performClick()
        assertEquals(ToolAboutUsFragment::class.java.name, started(activity).getStringExtra("fragment"))
        list.getChildAt(4).performClick()
        assertEquals(LogOutFragment::class.java.name, started(activity).getStringExtra("fragment"))
    }

    @Test
    fun newerVersionShowsTheUpdateDialog() {
        val activity = host(ToolUserFragment::class.java)
        // The dialog appears only after the update reply arrives, so the test waits for its view
        // rather than for the fragment.
        await { updateDialog(activity)?.view != null }
        val dialog = updateDialog(activity)!!.requireView()
        // 300 dp converted to pixels with the display density, e.g. 600 px at density 2.
        assertTrue("dialog ${dialog.width}px wide", dialog.width >= 300 * dialog.resources.displayMetrics.density)
        assertEquals("v1.1.0", dialog.requireViewById<TextView>(R.id.exit_version).text)
        assertTrue(dialog.requireViewById<TextView>(R.id.exit_app_str2).text.startsWith("1. 充电日历"))
        assertEquals(View.VISIBLE, dialog.requireViewById<View>(R.id.closeIv).visibility)

        // The OK button starts an ACTION_VIEW intent and leaves the dialog open; the close button
        // then dismisses it, and idle() commits that removal before the null check.
        dialog.requireViewById<View>(R.id.ok_btn_layout).performClick()
        val view = started(activity)
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(view.dataString!!.endsWith("/page/download"))
        dialog.requireViewById<View>(R.id.closeIv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(updateDialog(activity))
    }

    @Test
    fun sameVersionShowsNoDialog() {
        appVersion("1.1.0")
        val activity = host(ToolUserFragment::class.java)
        // With matching versions no dialog ever appears, so the wait is on the view model's
        // updateInfo instead, then idle() drains any pending show before asserting there is no
        // dialog.
        await { userPage(activity).mViewModel.updateInfo.value != null }
        assertEquals(0, userPage(activity).mViewModel.updateInfo.value!!.is_update)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(updateDialog(activity))
    }

    @Test
    fun forcedUpdateHasNoCloseButton() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A forced update built straight from JSON, so no server is needed; is_force 1 is what
        // must hide the close button.
        val info = Gson().fromJson("{\"versionname\":\"2.0.0\",\"message\":\"m\",\"is_force\":1,\"is_update\":1}",
            UpdateInfoBean::class.java)
        val dialog = Update1DialogFragment.newInstance()
        dialog.showWithInfo(activity.supportFragmentManager, "update", info)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, dialog.requireView().requireViewById<View>(R.id.closeIv).visibility)
        val window = dialog.requireDialog()
        // An outside touch and a back key are both attempts to cancel; the dialog must still be
        // showing after both.
        window.onTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(window.isShowing && dialog.isShown)
    }

    @Test
    fun aboutUsShowsTheAppAndOpensItsLinks() {
        // Set before hosting so the about-us permission link opens this exact URL unchanged.
        PreferenceUtils.putString("应用权限说明", "http://example.test/permissions")
        val activity = host(ToolAboutUsFragment::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("v1.0.0", activity.requireViewById<TextView>(R.id.tvVersion).text)
        assertEquals("cdxhb", activity.requireViewById<TextView>(R.id.tvAppName).text)

        activity.requireViewById<View>(R.id.tvPermission).performClick()
        val web = started(activity)
        assertEquals("应用权限说明", web.getStringExtra("Title"))
        assertEquals("http://example.test/permissions", web.getStringExtra("Url"))

        // Withdraw shows a confirm view naming the app, and its cancel button opens the app's
        // system details settings.
        activity.requireViewById<View>(R.id.tvWithdraw).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.requireViewById<TextView>(R.id.tv_sub_title).text.contains("cdxhb"))
        activity.requireViewById<View>(R.id.tvCancel).performClick()
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started(activity).action)

        activity.requireViewById<View>(R.id.tvLogOut).performClick()
        assertEquals(LogOutFragment::class.java.name, started(activity).getStringExtra("fragment"))
    }
}
