/*
 * Robolectric tests of the game task dialog against a local backend server. Each test starts a
 * fresh server on a free port, points NetworkRequest at it, shows the dialog through XPopup and
 * idles the main looper until the view model's task result arrives. Type one's rows are ids
 * 101..104 and type two's three rows start at 201. The tests check the per-type cache in taskMap,
 * what a tap on a row's button does, and how the dialog closes and reloads, and the callbacks
 * record labels in calls so their order can be asserted.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.backend.BackendServer
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.network.NetworkResult
import com.garrilix.common.network.Status
import com.lxj.xpopup.XPopup
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GameTaskDialogTest {
    private lateinit var server: BackendServer
    /**
     * JUnit makes a new instance for each test, so the activity, view model and dialog are new
     * every time.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val vm = AnswerHomeViewModel()
    private val calls = mutableListOf<String>()
    /**
     * Each of the four callbacks appends a label, with the taken callback's flag, so a test can
     * compare the whole sequence.
     */
    private val dialog = GameTaskDialog(activity, vm, { calls += "answer" }, { calls += "withdraw" },
        { calls += "taken $it" }, { calls += "signIn" })

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, and baseUrl gives the address the app's
        // requests are routed to.
        server = BackendServer.start(0)
        System.setProperty(NetworkRequest.BASE_URL_SETTING, server.baseUrl())
        // The clock starts anew in each test: go past the taps of the tests before.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(++started))
    }

    @After
    fun stop() {
        server.stop()
        // Clearing the property keeps later code from reaching this stopped server.
        System.clearProperty(NetworkRequest.BASE_URL_SETTING)
    }

    /** Idles the main looper until [done] or about three seconds have passed. */
    private fun await(done: () -> Boolean) {
        // Each round checks, sleeps 50 ms for the network thread, then runs work posted to the
        // main thread; 60 rounds is about three seconds, and a timeout returns quietly, leaving
        // the failure to the assertions.
        for (i in 0 until 60) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(getMainLooper()).idle()
        }
    }

    private fun show() {
        XPopup.Builder(activity).asCustom(dialog).show()
        // Returns once the first load has reported SUCCESS.
        await { vm.gameTaskLiveData.value?.status == Status.SUCCESS }
    }

    private fun list() = dialog.popupImplView.findViewById<RecyclerView>(R.id.recyclerView)!!
    private fun rows() = (list().adapter as GameTaskAdapter).data
    private fun tab(id: Int) = dialog.popupImplView.findViewById<View>(id)!!.performClick()

    /** Taps row [position]'s button, past the click throttle. */
    private fun tap(position: Int) {
        // Advancing one second of looper time before every tap keeps consecutive taps from falling
        // inside the throttle window.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The row must already have a view holder; the non-null assertions fail the test
        // otherwise.
        list().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.stv_btn)!!.performClick()
    }

    @Test
    fun loadsTypeOneAndKeepsItsCache() {
        show()
        // Type one is shown first, with the four rows from the server in id order.
        assertEquals(listOf(101, 102, 103, 104), rows().map { it.id })
        assertEquals(4, vm.taskMap[1]!!.size)
        // A success carrying null data must not clear the list: the adapter keeps the four cached
        // rows.
        vm.gameTaskLiveData.value = NetworkResult.success(null)
        assertEquals(4, rows().size)
        // onRetry starts a new request, which shows as LOADING at once.
        dialog.onRetry()
        assertEquals(Status.LOADING, vm.gameTaskLiveData.value!!.status)
    }

    @Test
    fun switchingTypeLoadsOnceThenUsesTheCache() {
        show()
        tab(R.id.tv_type_two)
        // While type two loads, the list is hidden.
        assertEquals(View.GONE, list().visibility)
        await { rows().firstOrNull()?.id == 201 }
        assertEquals(3, vm.taskMap[2]!!.size)
        // Going back to type one is served from taskMap: the status is SUCCESS straight away, with
        // no reload.
        tab(R.id.tv_type_one)
        assertEquals(Status.SUCCESS, vm.gameTaskLiveData.value!!.status)
        assertEquals(101, rows()[0].id)
    }

    @Test
    fun aReplyForTheTypeLeftIsNotShownUnderTheOther() {
        show()
        tab(R.id.tv_type_two) // its request is under way
        tab(R.id.tv_type_one) // back to type one's cache before the reply
        // About a second of idling gives type two's reply time to arrive; it must neither replace
        // type one's rows nor enter type one's cache.
        repeat(20) { Thread.sleep(50); shadowOf(getMainLooper()).idle() }
        assertEquals(101, rows()[0].id)
        assertEquals(101, vm.taskMap[1]!![0].id)
    }

    @Test
    fun claimingTheLastClaimableTaskCloses() {
        show()
        // Claiming row 1 reports true to the taken callback, shows the amount toast, sets the
        // row's status to 2 and detaches the dialog.
        tap(1)
        await { calls.isNotEmpty() }
        assertEquals(listOf("taken true"), calls)
        assertEquals("恭喜您领了0.3元", ShadowToast.getTextOfLatestToast())
        assertEquals(2, vm.taskMap[1]!![1].status)
        assertNull(dialog.parent)
    }

    @Test
    fun claimingWithOthersLeftKeepsTheDialog() {
        show()
        tab(R.id.tv_type_two)
        await { rows().firstOrNull()?.id == 201 }
        // Claiming type two's first row leaves other tasks, so taken gets false, the row turns to
        // status 2 and the dialog stays attached.
        tap(0)
        await { calls.isNotEmpty() }
        assertEquals(listOf("taken false"), calls)
        assertEquals(2, rows()[0].status)
        assertNotNull(dialog.parent)
    }

    @Test
    fun pendingTasksCloseAndCallBackByKind() {
        show()
        tap(2) // claimed: nothing
        tap(0) // sign-in
        // Each callback tap closes the dialog, so it is shown again before the next tap; the final
        // list shows that the claimed row added nothing.
        show()
        tap(3) // withdraw
        show()
        tab(R.id.tv_type_two)
        await { rows().firstOrNull()?.id == 201 }
        tap(2) // answering
        assertEquals(listOf("signIn", "withdraw", "answer"), calls)
        assertNull(dialog.parent)
    }

    @Test
    fun dismissReloadsPendingTypesAndMarksTheOther() {
        show()
        tab(R.id.tv_type_two)
        await { rows().firstOrNull()?.id == 201 }
        tab(R.id.tv_type_one)
        // Dismissing starts a reload at once.
        dialog.dismiss()
        assertEquals(Status.LOADING, vm.gameTaskLiveData.value!!.status)
        show()
        tab(R.id.tv_type_two)
        // Type two was cached before the dismissal, yet switching to it loads again, because the
        // dismissal marked its cache for reloading.
        assertEquals(Status.LOADING, vm.gameTaskLiveData.value!!.status)
    }

    @Test
    fun tappingTheFailureRetries() {
        // With the server gone before the first show, the load ends in ERROR.
        server.stop()
        XPopup.Builder(activity).asCustom(dialog).show()
        await { vm.gameTaskLiveData.value?.status == Status.ERROR }
        // A short idle lets the state view show its retry text.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        val state = dialog.popupImplView.findViewById<TextView>(R.id.tv_state)!!
        assertTrue(state.text.endsWith("点击重试"))
        // The new server gets a new port, so the base address is set again before the retry tap.
        server = BackendServer.start(0)
        System.setProperty(NetworkRequest.BASE_URL_SETTING, server.baseUrl())
        state.performClick()
        // Tapping the state view loads type one again, filling the list from 101.
        await { rows().isNotEmpty() }
        assertEquals(101, rows()[0].id)
    }

    companion object {
        /**
         * Held in the companion so the count survives across the per-test instances.
         */
        private var started = 0L
    }
}
