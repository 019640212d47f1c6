/*
 * Runs the nine-grid lottery page's state on the main thread. loadLotteryData fills
 * lotteryLiveData. requestLottery starts the step runnable and the draw request together, and the
 * reply is parked in drawReply. step keeps moving the highlight round RING until enough moves have
 * run and the drawn cell is reached. Then finishDraw copies the counts, publishes the prize and
 * the end flag, and asks for the withdrawal task. Withdrawal and the reward video are separate
 * paths that share only this view model's fields.
 */
package com.garrilix.walk.plays.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.msdk.presenter.RewardVideoPresenter
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.LotteryTaskBean
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.WithdrawInfoData
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.EventPositions
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.Callback
import unnamed.RequestCallback

/**
 * The nine-grid lottery (backend lottery/data, lottery/draw, lottery/withdraw, lottery/task): the
 * page's data, a draw whose highlight runs round the outer cells until it stops on the cell the
 * server drew, the withdrawal of a cash prize, the withdrawal task and the reward video.
 */
class NineLotteryViewModel : BaseViewModel() {

    /** The page's data as loaded; a finished draw updates its counts in place. */
    val lotteryLiveData = MutableLiveData<NineLotteryBean>()

    /** The page's data after a draw changed its counts. */
    val updateLiveData = MutableLiveData<NineLotteryBean>()

    /** The cell the last draw stopped on, with its prize; null while a draw runs. */
    val resultLiveData = MutableLiveData<LotteryData?>()

    /** True when a draw has stopped on its cell; false once the page has handled it. */
    val lotteryEndLiveData = MutableLiveData<Boolean>()

    /** The cell the highlight has moved to (the cells' isSelected say the same). */
    val adapterNotifyLiveData = MutableLiveData<Int>()

    /** True when a sign-in the automatic draw waited for succeeded; this program signs no one in. */
    val loginStateLiveData = MutableLiveData<Boolean>()

    /** A finished withdrawal. */
    val withdrawInfoLiveData = MutableLiveData<WithdrawResult?>()

    /** The withdrawal task after each draw. */
    val taskResultLiveData = MutableLiveData<LotteryTaskBean?>()

    /**
     * Uses the main looper, so step runs on the same thread as the request callbacks and shares
     * drawReply and running with them without a lock.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True from requestLottery until finishDraw or stopDraw runs.
     */
    private var running = false
    private var steps = 0

    /** The running draw's reply, once it is in. */
    private var drawReply: NineLotteryBean? = null

    private var withdrawInfo: WithdrawInfoData? = null
    private var txInfo: WithdrawInfoBean? = null
    private var canWithdraw = false
    private var rewardVideo: RewardVideoPresenter? = null

    /** Moves the highlight one cell on; stops on the drawn cell once the reply is in and two rounds are run. */
    private val step = object : Runnable {
        override fun run() {
            val cells = lotteryLiveData.value?.list ?: return
            // steps is incremented after indexing, so the first move lands on RING[0], which is
            // cell 0, and the ninth move lands on cell 0 again.
            val cell = RING[steps++ % RING.size]
            cells.forEachIndexed { i, c -> c.isSelected = i == cell }
            adapterNotifyLiveData.value = cell
            val reply = drawReply
            val target = cells.indexOfFirst { it.id == reply?.prize?.id }
            // Stops only after MIN_STEPS moves, which is two full rounds of the 8 ring cells.
            // Example: the prize is on cell 2. Move 16 ends on cell 3, then moves 17, 18 and 19
            // reach cells 0, 1 and 2, so the draw ends on move 19. If the target is off the ring
            // (-1, or the centre 4), the draw ends on the first move after the reply is in and 16
            // moves are done.
            if (reply != null && steps >= MIN_STEPS && (cell == target || target !in RING)) {
                finishDraw(reply)
            } else {
                handler.postDelayed(this, STEP_MS)
            }
        }
    }

    /** Loads the page's data; [type] and [from] go to the server as they are. */
    fun loadLotteryData(type: String, from: String) {
        NetworkRequest.of(this).request("lottery/data", mapOf("type" to type, "from" to from),
            NineLotteryBean::class.java, RequestCallback<NineLotteryBean?>(
                { bean -> bean?.let { lotteryLiveData.value = it } }, ToastHelper::showToast))
    }

    /**
     * Whether the automatic draw has to wait: true when the user must sign in first, whose
     * outcome comes in [loginStateLiveData]. This program has no sign-in, so it never waits.
     */
    fun checkAutoLotteryAvailable(activity: Activity): Boolean = false

    fun isLotteryRunning() = running

    /** A draw of the free ones left. */
    fun startFreeLottery() = requestLottery()

    /**
     * Asks the server for a draw while the highlight runs. The server refuses when no draws are
     * left: its message is toasted and the highlight stops.
     */
    fun requestLottery() {
        // A call during a draw, or before the page's cells are loaded, does nothing.
        if (running || lotteryLiveData.value?.list.isNullOrEmpty()) return
        running = true
        steps = 0
        drawReply = null
        resultLiveData.value = null
        handler.post(step)
        // A reply without a prize counts as a failure and stops the highlight. A reply with a
        // prize is only parked, because step decides when it is shown. A request failure goes to
        // stopDraw with its message.
        NetworkRequest.of(this).request("lottery/draw", emptyMap(), NineLotteryBean::class.java,
            RequestCallback<NineLotteryBean?>({ reply ->
                if (reply?.prize != null) drawReply = reply else stopDraw("lottery/draw: no prize")
            }, ::stopDraw))
    }

    private fun stopDraw(message: String) {
        // Removing the posted step leaves the highlight on the last cell it reached.
        handler.removeCallbacks(step)
        running = false
        ToastHelper.showToast(message)
    }

    private fun finishDraw(reply: NineLotteryBean) {
        running = false
        // Not null here, because step only calls this after reading the list from this value.
        val bean = lotteryLiveData.value!!
        // The counts are copied into the loaded bean in place, so holders of lotteryLiveData's
        // value see them too.
        bean.cxjdj_num = reply.cxjdj_num
        bean.lingqu_ad_num = reply.lingqu_ad_num
        bean.lingqu_ad_type = reply.lingqu_ad_type
        resultLiveData.value = reply.prize
        lotteryEndLiveData.value = true
        updateLiveData.value = bean
        // Asked after every finished draw; a failure is only logged.
        NetworkRequest.of(this).request("lottery/task", emptyMap(), LotteryTaskBean::class.java,
            RequestCallback<LotteryTaskBean?>({ taskResultLiveData.value = it }, { Log.w(TAG, "lottery/task: $it") }))
    }

    /**
     * Marks the draw's end as handled. The result stays until the next draw starts: the cash
     * prize's dialog reads it when its withdrawal is confirmed.
     */
    fun clearResultState() {
        lotteryEndLiveData.value = false
    }

    fun saveWithdrawInfo(data: WithdrawInfoData?) {
        withdrawInfo = data
    }

    fun currentWithdrawInfo() = withdrawInfo

    fun setCanWithdraw(canWithdraw: Boolean) {
        this.canWithdraw = canWithdraw
    }

    /** The withdrawal last sent. */
    fun currentTxInfo() = txInfo

    /**
     * Sends the withdrawal [info] when it may be withdrawn (setCanWithdraw), else toasts the
     * threshold. [activity] and [txType] (where it comes from: 1 the cash prize's dialog) are the
     * caller's; the request carries the amount and [info]'s pay type.
     */
    fun doWithdraw(activity: Activity, info: WithdrawInfoBean, txType: Int) {
        // canWithdraw starts false, so nothing is sent until the page has called
        // setCanWithdraw(true).
        if (!canWithdraw) {
            ToastHelper.showToast("满0.3元才可提现")
            return
        }
        // Stored before the request, so currentTxInfo returns this info even when the withdrawal
        // fails.
        txInfo = info
        NetworkRequest.of(this).request("lottery/withdraw",
            mapOf("money" to info.money.orEmpty(), "txType" to info.txType.toString()),
            WithdrawResult::class.java,
            RequestCallback<WithdrawResult?>({ withdrawInfoLiveData.value = it }, ToastHelper::showToast))
    }

    /**
     * Asks the reward video stand-in for video [adId] ([type]: what it rewards); [callback] runs
     * when the video was watched to its reward. No video: its message is toasted.
     */
    fun loadAd(activity: Activity, adId: Int, type: Int, callback: Callback<Unit>) {
        // Kept so that releaseAd can drop the listener later.
        val presenter = RewardVideoPresenter.getInstance(activity).also { rewardVideo = it }
        presenter.setAdInfo(EventPositions.NINE_LOTTERY, type.toString(), "")
        presenter.setListener(object : RewardVideoPresenter.Listener {
            override fun onReward() = callback.invoke()

            override fun onNoAd(message: String) = ToastHelper.showToast(message)
        })
        presenter.loadAd(adId, activity)
    }

    /** Stops listening to the reward video. */
    fun releaseAd() {
        rewardVideo?.setListener(null)
        rewardVideo = null
    }

    override fun onCleared() {
        // Cancels a pending step, so no move runs after the view model is cleared.
        handler.removeCallbacks(step)
        running = false
    }

    companion object {
        private const val TAG = "NineLotteryViewModel"

        /** The outer cells clockwise from the top left (index 4, the centre, is the start cell). */
        private val RING = intArrayOf(0, 1, 2, 5, 8, 7, 6, 3)
        /**
         * Two rounds of RING. With STEP_MS at 60, the shortest draw takes 15 delays, 900 ms, after
         * the first move.
         */
        private const val MIN_STEPS = 16
        private const val STEP_MS = 60L
    }
}
