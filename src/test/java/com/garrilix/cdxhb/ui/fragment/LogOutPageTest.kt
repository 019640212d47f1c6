/*
 * Robolectric test of the account deletion flow in LogOutFragment against a local BackendServer.
 * It registers AppManager for activity callbacks and points NetworkRequest and the page URL
 * preference at the server. It then opens the page, ticks the agreement, confirms, polls until a
 * success dialog appears and closes it. The host must then finish, the user id must change and the
 * server's withdrawal info must show 0.80. button finds views by their text in the decor view, so
 * dialog buttons are clicked without ids.
 */
package com.garrilix.cdxhb.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.garrilix.backend.BackendServer
import com.garrilix.cdxhb.R
import com.garrilix.common.app.AppManager
import com.garrilix.common.network.NetworkRequest
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PreferenceUtils
import unnamed.UserInfoManager

@RunWith(RobolectricTestRunner::class)
class LogOutPageTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own server, stopped in
     * stopServer.
     */
    private val server = BackendServer.start(0)

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(NetworkRequest.BASE_URL_SETTING)
    }

    /**
     * Depth-first search for a TextView with exactly this text. A branch without it throws and
     * runCatching moves on to the next child, so the first match in child order wins and
     * NoSuchElementException means there is none.
     */
    private fun button(root: View, text: String): View {
        if (root is TextView && root.text == text) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) {
            runCatching { return button(root.getChildAt(i), text) }
        }
        throw NoSuchElementException(text)
    }

    @Test
    fun confirmedDeletionClearsTheUserAndExits() {
        System.setProperty(NetworkRequest.BASE_URL_SETTING, server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        app.registerActivityLifecycleCallbacks(AppManager.getInstance())
        // The page URL is stored under this key before the page opens, and the WebView is expected
        // to load it.
        PreferenceUtils.putString("注销", server.baseUrl() + "page/log-out")
        // The id is read before deletion so its change can be checked afterwards.
        val oldId = UserInfoManager.getInstance().getUserId()
        // The withdraw endpoint is called before deletion, and the last assertion reads
        // withdrawInfo after it.
        java.net.URL(server.baseUrl() + "answer/withdraw?withdraw_id=1&stage=2").readText()
        val activity = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            Intent(app, BaseReplaceFragmentActivity::class.java)
                .putExtra("fragment", LogOutFragment::class.java.name).putExtra("arguments", Bundle()))
            .setup().get()
        val decor = activity.window.decorView
        assertEquals(server.baseUrl() + "page/log-out", shadowOf(activity.requireViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)

        activity.requireViewById<View>(R.id.tvAgree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.requireViewById<View>(R.id.ivAgree).isSelected)

        activity.requireViewById<View>(R.id.tvConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        button(decor, "确定").performClick()
        // Polls for up to 60 rounds of 50 ms without failing on timeout. If the success dialog
        // never appears, the next lookup throws instead.
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching { button(decor, "注销成功") }.isSuccess) break
            Thread.sleep(50)
        }
        button(decor, "确定").performClick()
        // Closing the success dialog is expected to finish the host.
        assertTrue(activity.isFinishing)
        assertNotEquals(oldId, UserInfoManager.getInstance().getUserId())
        assertTrue(java.net.URL(server.baseUrl() + "answer/withdrawInfo").readText().contains("\"money\":\"0.80\""))
    }
}
