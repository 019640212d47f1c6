/*
 * Robolectric tests of the user wallet page, hosted in BaseReplaceFragmentActivity, which shows
 * the fragment class named in its "fragment" extra. Each test starts a local backend on a free
 * port and waits until the page shows a balance of 0.80. The tests then tap rows of the
 * withdraw-task list, look for popups among the content view's children and post EventBus events,
 * checking toasts, started activities, the balance and the view model's data. Some tests edit the
 * wallet data held by the binding in place, so the next tap takes another branch.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog
import com.garrilix.backend.BackendServer
import com.garrilix.cdxhb.ui.activity.FullWebViewActivity
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.event.EventPositions
import com.garrilix.common.event.RewardVideoEvent
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.network.Status
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserWalletFragmentTest {
    private lateinit var server: BackendServer
    private lateinit var host: ActivityController<BaseReplaceFragmentActivity>
    private lateinit var activity: BaseReplaceFragmentActivity
    private lateinit var fragment: UserWalletFragment

    @Before
    fun host() {
        server = BackendServer.start(0)
        System.setProperty(NetworkRequest.BASE_URL_SETTING, server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        // setup takes the activity through create, start and resume, so the fragment is attached
        // and its first request has been sent.
        host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            Intent(app, BaseReplaceFragmentActivity::class.java).putExtra("fragment", UserWalletFragment::class.java.name)).setup()
        activity = host.get()
        // single() fails the test if the host holds anything other than the one fragment.
        fragment = activity.supportFragmentManager.fragments.single() as UserWalletFragment
        // Every test starts from the loaded wallet.
        await { money() == "0.80" }
    }

    @After
    fun stop() {
        host.destroy() // unregisters the page from EventBus
        server.stop()
        // Clearing the property keeps later code from reaching this stopped server.
        System.clearProperty(NetworkRequest.BASE_URL_SETTING)
    }

    private fun money() = fragment.mDatabind.tvMoney.text.toString()
    private fun wallet() = fragment.mDatabind.result!!.data!!
    /**
     * Rule i of the leveled withdrawal; the non-null assertions fail the test when the wallet has
     * no such data.
     */
    private fun rule(i: Int) = wallet().level_withdraw!!.rule_list!![i]

    /** Idles the main looper until [done] holds (at most about 4 s). */
    private fun await(done: () -> Boolean) {
        // At most 80 rounds of 50 ms, idling before each check so already-posted work counts;
        // unlike a plain loop, a timeout fails the test.
        for (i in 0 until 80) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun tap(row: Int) {
        val rv = fragment.mDatabind.rvWithdrawTask
        // The list is measured 1080 px wide with unbounded height and laid out, so every row has a
        // view holder before the tap.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        rv.layout(0, 0, 1080, rv.measuredHeight)
        rv.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.stv_status_btn).performClick()
        // Runs the work the click posted, so its toast or popup is in place for the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private inline fun <reified T : BasePopupView> popup(): T? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Searches only the content frame's direct children for the first view of type T; null
        // when none is shown.
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<T>().firstOrNull()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * nextStartedActivity removes the intent it returns, so each call sees only what started since
     * the previous call, and null when nothing did.
     */
    private fun started() = shadowOf(activity).nextStartedActivity

    @Test
    fun walletShownAndRefreshedAndLinksOpenNothing() {
        assertEquals("新手等级", fragment.mDatabind.tvLevelTitle.text.toString())
        assertEquals(5, fragment.mDatabind.rvWithdrawTask.adapter!!.itemCount)
        assertEquals(View.VISIBLE, fragment.mDatabind.flRule.visibility)
        assertEquals(View.GONE, fragment.mDatabind.tvNoData.visibility)
        // Tapping the detail link and the withdraw button starts no activity.
        fragment.mDatabind.tvWithdrawDetail.performClick()
        fragment.mDatabind.tvBtnWithdraw.performClick()
        assertNull(started())
        // The spinner and the balance text are reset by hand, so the reload is seen to refill the
        // balance and stop refreshing.
        fragment.mDatabind.refreshLayout.isRefreshing = true
        fragment.mDatabind.tvMoney.text = ""
        fragment.reload()
        await { money() == "0.80" }
        assertTrue(!fragment.mDatabind.refreshLayout.isRefreshing)
        // The back arrow finishes the host activity.
        fragment.mDatabind.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFailedReloadKeepsTheWalletAndATapRetries() {
        // With the server gone, the reload ends in ERROR, but the earlier wallet stays on screen:
        // balance, data and all five rows.
        server.stop()
        fragment.reload()
        await { fragment.mDatabind.result!!.status == Status.ERROR }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // requireViewById fails the test when the state view is absent.
        val state = activity.requireViewById<TextView>(R.id.tv_state)
        assertTrue(state.text.endsWith("点击重试"))
        assertEquals("0.80", money())
        assertEquals("0.80", wallet().money)
        assertEquals(5, fragment.mDatabind.rvWithdrawTask.adapter!!.itemCount)
        server = BackendServer.start(0)
        System.setProperty(NetworkRequest.BASE_URL_SETTING, server.baseUrl())
        // Tapping the state view retries against the new server, and after SUCCESS the state view
        // is hidden.
        state.performClick()
        await { fragment.mDatabind.result!!.status == Status.SUCCESS }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(View.GONE, state.visibility)
    }

    @Test
    fun insufficientBalanceAndFailedAlipayBinding() {
        // Row 4 asks for more than the 0.80 balance, so it only shows the balance toast; row 0's
        // account binding fails, which shows in its toast.
        tap(4)
        assertEquals("账户余额不足\n无法提现", toast())
        tap(0)
        assertEquals("绑定支付宝失败，请稍后再试！", toast())
    }

    @Test
    fun twoStageWithdrawalOpensItsDialogAndLowersTheBalance() {
        // Row 1 withdraws 0.3, opening the account dialog with that amount and the arrival tip and
        // lowering 0.80 to 0.50.
        tap(1)
        await { popup<WithdrawAccountDialog>() != null && money() == "0.50" }
        val dialog = popup<WithdrawAccountDialog>()!!
        assertEquals("0.3元", dialog.popupImplView.findViewById<TextView>(R.id.tv_money).text.toString())
        assertEquals("预计1-3个工作日到账", dialog.popupImplView.findViewById<TextView>(R.id.tv_tips).text.toString())
    }

    @Test
    fun taskRowBranches() {
        // In the wallet's loaded state, row 3 opens the limited activity dialog, whose rule link
        // opens the full web page and whose join button closes the dialog and opens the answer
        // activity.
        tap(3)
        val limited = popup<LimitedActivityDialog>()!!
        limited.popupImplView.findViewById<View>(R.id.tv_rule).performClick()
        assertEquals(FullWebViewActivity::class.java.name, started().component!!.className)
        limited.popupImplView.findViewById<View>(R.id.tv_join).performClick()
        await { popup<LimitedActivityDialog>() == null }
        assertEquals(AnswerQYActivity::class.java.name, started().component!!.className)

        // With bmCgStatus, lives and video_day_num all at 0, row 3 only shows the used-up toast.
        wallet().apply { bmCgStatus = 0; lives = 0; video_day_num = 0 }
        tap(3)
        assertEquals("可领取的体力值已领取完毕！", toast())
        // With one video left, row 3 opens the energy dialog; its free button grants energy, shows
        // the success toast and closes the dialog.
        wallet().video_day_num = 1
        tap(3)
        popup<EnergyOverDialog>()!!.popupImplView.findViewById<View>(R.id.tv_free_lives).performClick()
        await { toast() == "免费领能量成功" }
        assertNull(popup<EnergyOverDialog>())
        // With three lives, row 3 opens the host activity with the idiom fragment named in its
        // fragment extra.
        wallet().lives = 3
        tap(3)
        assertEquals(AnswerIdiomNewFragment::class.java.name, started().getStringExtra("fragment"))
    }

    @Test
    fun rewardVideoAndWeChatBindEventsCarryWithdrawalsOn() {
        wallet().bind_zfb = true // withdraws to Alipay
        tap(2)
        // The tap on row 2 alone opens no dialog even after 300 ms.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(popup<WithdrawAccountDialog>()) // the stand-in shows no video
        // The reward event for USER_WALLET_WITHDRAW carries the withdrawal on, opening the dialog
        // and taking 0.80 down to 0.30.
        EventBus.getDefault().post(RewardVideoEvent(EventPositions.USER_WALLET_WITHDRAW))
        await { popup<WithdrawAccountDialog>() != null && money() == "0.30" }
        popup<WithdrawAccountDialog>()!!.dismiss()

        wallet().apply { bind_wx = false; bind_zfb = false } // neither bound: 0.3 binds WeChat
        tap(1)
        // Two bind events are posted, only one of them tagged USER_WALLET; the binding and the 0.3
        // withdrawal then complete, taking 0.30 to 0.00, with the success toast and the account
        // text.
        EventBus.getDefault().post(BindWXEvent("code", "elsewhere"))
        EventBus.getDefault().post(BindWXEvent("code", EventPositions.USER_WALLET.toString()))
        await { money() == "0.00" }
        assertEquals("绑定微信成功", toast())
        assertEquals("已提现到微信", popup<WithdrawAccountDialog>()!!.popupImplView.findViewById<TextView>(R.id.tv_account).text.toString())
    }

    @Test
    fun phoneCheckFallsBackThenVerityEventSubmits() {
        var answers = 0
        // Counts every answer to a withdrawal submission.
        fragment.mViewModel.submitWithdraw.observeForever { answers++ }
        EventBus.getDefault().post(UserVerityEvent(true)) // no rule selected: nothing to submit
        await { fragment.mDatabind.result!!.status == Status.SUCCESS }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // No submission has been answered even after the reload and the wait.
        assertEquals(0, answers)
        // Requiring a phone check on rule 1 makes its tap ask for READ_PHONE_NUMBERS first, which
        // shows both as the recorded request and as the permission activity started.
        rule(1).is_verify_phone = 1
        tap(1)
        val permission = Manifest.permission.READ_PHONE_NUMBERS
        assertEquals(permission, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started().action)
        // The request is answered as denied, -1 being PERMISSION_DENIED.
        fragment.onRequestPermissionsResult(1000, arrayOf(permission), intArrayOf(-1))
        assertNull(started()) // empty tokens: the SMS screen is not in this program
        // The verify event now finds rule 1 in progress and submits it: the account dialog opens
        // and 0.80 drops to 0.50.
        EventBus.getDefault().post(UserVerityEvent(true))
        await { popup<WithdrawAccountDialog>() != null && money() == "0.50" }
    }
}
