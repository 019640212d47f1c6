/*
 * Runs a nine-cell lottery screen: it asks the view model for lottery data, then redraws the draw
 * count, the start button image, the prize cells and a marquee each time data arrives. A draw
 * starts from the start button or from the centre cell. When the view model reports that a draw
 * has ended, the result type decides what comes next: a gold dialog, a withdraw dialog, or a gift
 * animation followed by an ad. Closing the dialogs calls autoStartLottery, so draws chain while
 * free draws remain and the "KEY_AUTO_LOTTERY" preference, which defaults to true, is on.
 */
package com.garrilix.walk.plays.fragment

import android.animation.Animator
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView

import com.common.withdraw.tixian.WithdrawBaseFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.cddn.ui.dialog.NewTwoWithdrawSuccessDialog
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.WithdrawInfoData
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentNineLotteryBinding
import com.garrilix.walk.dialog.HomeRandomTxDialog
import com.garrilix.walk.dialog.ShowGoldDialogFragment
import com.garrilix.walk.plays.viewmodel.NineLotteryViewModel

import unnamed.AppConfig
import unnamed.AppEvents
import unnamed.JsonUtils
import unnamed.LotteryAdapter
import unnamed.PreferenceUtils
import unnamed.StatusBarUtils
import unnamed.ViewUtils

/**
 * 九宫格抽奖页面
 */
class NineLotteryFragment : WithdrawBaseFragment<NineLotteryViewModel, FragmentNineLotteryBinding>() {
    /**
     * Also used as the fragment tag when the gold dialog is shown.
     */
    private val tag = "NineLotteryFragment"
    private var adapter: LotteryAdapter? = null

    /** 自动抽奖开关（持久化到 PreferenceUtils） */
    private var isAutoLottery = false

    /**
     * Set from the result type (4 gives 1, 3 gives 3) and passed to loadAd once the gift animation
     * ends; other classes can read it but not set it.
     */
    var videoType = 0  //视频类型
        private set
    /**
     * Copied into the withdraw info only when doWithdraw is called with txType 1.
     */
    private var txType = 2
    /**
     * Kept so the listener from an earlier gift can be removed before the next one is added.
     */
    private var giftEndListener: Animator.AnimatorListener? = null

    override fun layoutId(): Int = R.layout.fragment_nine_lottery

    override fun createObserver() {
        super.createObserver()
        // Each emission rebuilds the adapter from bean.list; both list and lunbo are asserted
        // non-null, so a bean missing either throws.
        mViewModel.lotteryLiveData.observe(this) { bean ->
            updateLotteryUi(bean)
            setupLotteryAdapter(bean.list!!)

            val texts = arrayListOf<String>()
            bean.lunbo!!.forEach { t ->
                texts.add(t.text!!)
            }

            // The marquee is hidden when there are no texts, and setTexts is skipped in that case.
            mDatabind.marqueeContainer.visibility =
                if (texts.isNotEmpty()) View.VISIBLE else View.GONE
            if (texts.isNotEmpty()) {
                mDatabind.marqueeView.setTexts(texts)
            }

            // The auto draw starts only when checkAutoLotteryAvailable returns false.
            if (!mViewModel.checkAutoLotteryAvailable(requireActivity())) {
                autoStartLottery()
            }
        }

        // Only a true value counts as the end of a draw; the start button is shown again before
        // the result is handled.
        mViewModel.lotteryEndLiveData.observe(this) {
            if (it) {
                mDatabind.startButton.visibility = View.VISIBLE
                // A null or unknown type matches no branch, so only the button reappears and the
                // state is cleared.
                val type = mViewModel.resultLiveData.value?.type
                when {
                    type == 1 -> {
                        showGoldDialog(mViewModel.resultLiveData.value?.gold.toString(), "")
                    }
                    type == 2 -> {
                        showWithdrawMoneyDialog(mViewModel.resultLiveData.value?.tixian_gui_ze?.money.toString())
                    }
                    type == 3 || type == 4 -> {
                        Log.e("zhangsan", "幸运礼包-后台返回-type:" + type)
                        // Type 4 maps to video type 1 and type 3 maps to 3.
                        videoType =
                            if (type == 4) 1 else 3
                        Log.e("zhangsan", "幸运礼包--videoType:" + videoType)
                        playGiftAnimation()
                    }
                }
                // The result is cleared after its dialog or animation has started.
                mViewModel.clearResultState()
            }
        }
        mViewModel.updateLiveData.observe(this) { bean ->
            updateLotteryUi(bean)
        }
        mViewModel.adapterNotifyLiveData.observe(this) {
            // Redraws the cells of the current adapter without building a new one.
            adapter?.notifyDataSetChanged()
        }
        mViewModel.loginStateLiveData.observe(this) {
            if (it == true) {
                autoStartLottery()
            }
        }
        mViewModel.withdrawInfoLiveData.observe(this) {
            // Throws if currentTxInfo is null, since txType is asserted.
            showWithdrawSuccessDialog(mViewModel.currentWithdrawInfo()?.money.toString(), mViewModel.currentTxInfo()?.txType!!)

        }


        // Shows the toast only when the task has just been completed and not yet withdrawn. For
        // example, finish_num 3, need_num 3 and is_tx false shows it; finish_num 0 with need_num 0
        // does not.
        mViewModel.taskResultLiveData.observe(this, androidx.lifecycle.Observer { result ->
            if (!mActivity.isDestroyed && result != null) {
                val xjdrw = result.xjdrwtx
                if (xjdrw != null) {
                    val finishNum = xjdrw.finish_num
                    val needNum = xjdrw.need_num


                    if (finishNum > 0 && finishNum == needNum && !xjdrw.is_tx) {
                        // The 500 ms delay holds the toast back briefly after the result arrives.
                        mDatabind.root.postDelayed({
                            showTaskCompleteToast()
                        }, 500)
                    }
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        activity?.let {
            StatusBarUtils.setTranslucentStatusBar(it)
            StatusBarUtils.setStatusBarLightMode(it)
            ViewUtils.setTopPadding(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(activity))
        }
        // Starts the first load; the lotteryLiveData observer then builds the grid.
        mViewModel.loadLotteryData("0", "1")

        //底部广告
        showBottomAd()

        // 初始化自动抽奖 UI
        refreshAutoLotteryIcon()
        // In a grid of nine cells, index 4 is the centre, and only that cell starts a draw. It
        // passes true, so when no free draws are left it does nothing instead of loading an ad.
        mDatabind.lotteryList.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view1: View?, position: Int, id: Long ->
                Log.e("zhangsan", "点击position:" + position);
                // Taps are ignored while a draw is running or when the click is rejected by the
                // click check.
                if (!ClickUtils.isValidClick() || mViewModel.isLotteryRunning()) return@OnItemClickListener
                if (position == 4) {
                    startLottery(true)
                }
            }
        mDatabind.startButton.setOnClickListener {
            if (!ClickUtils.isValidClick() || mViewModel.isLotteryRunning()) return@setOnClickListener
            // Taps are ignored until the lottery data has loaded, because startLottery asserts
            // that data.
            if (mViewModel.lotteryLiveData.value == null) return@setOnClickListener
            // Passes false, so with no free draws left the button falls back to an ad or a direct
            // request.
            startLottery(false)
        }
        mDatabind.autoLotteryButton.setOnClickListener {
            // The new value is written before refreshAutoLotteryIcon reads it back, so the field
            // and the preference agree.
            isAutoLottery = !isAutoLottery
            PreferenceUtils.putBoolean("KEY_AUTO_LOTTERY", isAutoLottery)
            refreshAutoLotteryIcon()
            Log.e("666666", "isAutoLottery:" + isAutoLottery)
            Log.e("666666", "isLotteryRunning:" + mViewModel.isLotteryRunning())
            if (isAutoLottery && !mViewModel.isLotteryRunning()) {
                autoStartLottery()
            }
        }
        mDatabind.closeButton.setOnClickListener {
            // The ad is released before the activity closes.
            mViewModel.releaseAd()
            activity?.finish()
        }
    }

    private fun playGiftAnimation() {
        // Stops and clears any running gift animation before loading the asset again.
        mDatabind.giftAnimation.cancelAnimation()
        mDatabind.giftAnimation.clearAnimation()
        mDatabind.giftContainer.visibility = View.VISIBLE
        mDatabind.giftAnimation.setImageAssetsFolder("giftlottery")
        mDatabind.giftAnimation.setAnimation("gift_lottery.json")
        // The end listener of an earlier gift is replaced, so one animation loads one ad.
        giftEndListener?.let { mDatabind.giftAnimation.removeAnimatorListener(it) }
        giftEndListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                Log.e("zhangsan", "礼包动画结束----")
                // If canPlayAd is false, the gift container stays visible and no ad loads.
                if (!ClickUtils.canPlayAd()) return
                mDatabind.giftContainer.visibility = View.GONE
                Log.e("zhangsan", "展示视频----:" + this@NineLotteryFragment.videoType)
                // Ad slot 20080 is loaded with the video type taken from the draw result; the
                // callback is empty.
                mViewModel.loadAd(requireActivity(), 20080, videoType){}
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }
        mDatabind.giftAnimation.addAnimatorListener(giftEndListener)
        mDatabind.giftAnimation.playAnimation()

    }


    private fun setupLotteryAdapter(list: List<LotteryData>) {
        // A new adapter is made for every data emission.
        adapter = LotteryAdapter(this.context, list)
        mDatabind.lotteryList.setAdapter(adapter)
    }

    private fun doWithdraw(data: WithdrawInfoData?, txType: Int) {
        // The raw data is saved first, so currentWithdrawInfo reflects it. Withdrawal is allowed
        // from 0.3 upward: "0.3" gives true and "0.25" gives false. A missing money value counts
        // as 0.
        mViewModel.saveWithdrawInfo(data)
        mViewModel.setCanWithdraw((mViewModel.currentWithdrawInfo()?.money?.toFloat() ?: 0F) >= 0.3)
        // Converted through a JSON round trip into the bean the withdraw call expects; txInfo is
        // asserted non-null before use.
        val txInfo = JsonUtils.fromJson(JsonUtils.toJson(data), WithdrawInfoBean::class.java)
        if (txType == 1) {
            txInfo?.txType = this.txType
        }
        // user_money mirrors money.
        txInfo?.user_money = txInfo?.money
        Log.e("zhangsan", "txInfo:" + JsonUtils.toJson(txInfo))

        Log.e("zhangsan", "提现参数:" + JsonUtils.toJson(txInfo))
        mViewModel.doWithdraw(requireActivity(), txInfo!!, txType)
    }

    /**
     * 开始抽奖
     */
    private fun startLottery(isAutoLottery: Boolean) {
        // Needs loaded data, because cxjdj_num is asserted non-null. With free draws left, a free
        // draw runs. With none left, a manual start loads ad slot 20081 when lingqu_ad_type is
        // above 0 and otherwise calls requestLottery; an automatic start does nothing.
        val lotteryInfo = mViewModel.lotteryLiveData.value
        val adType = lotteryInfo?.lingqu_ad_type
        val cixjdj_num = lotteryInfo?.cxjdj_num!!
        if (cixjdj_num > 0) {
            //可以抽奖
            mViewModel.startFreeLottery()
        } else {
            //不可以抽奖
            if (!isAutoLottery) {
                if (adType!! > 0) {
                    mViewModel.loadAd(requireActivity(), 20081, adType){}
                } else {
                    mViewModel.requestLottery()
                }
            }
        }
    }

    /** 根据抽奖数据刷新 UI */
    private fun updateLotteryUi(bean: NineLotteryBean) {
        mDatabind.lotteryCountText.text = "${bean.cxjdj_num}"
        // The limited-time ad hint appears only when no free draws remain.
        mDatabind.limitedAdText.text = "限时+${bean.lingqu_ad_num}"
        mDatabind.limitedAdText.visibility = if (bean.cxjdj_num!! > 0) View.GONE else View.VISIBLE
        // With no free draws left, the button shows the ad image when lingqu_ad_type is positive
        // and the plain image otherwise; with draws left, it shows the start image.
        if (bean.cxjdj_num!! <= 0) {
            mDatabind.startButton.setImageResource(
                if (bean.lingqu_ad_type!! > 0) R.mipmap.circle_lottery_btn_ad else R.mipmap.circle_lottery_btn
            )
        } else {
            mDatabind.startButton.setImageResource(R.mipmap.icon_nine_lottery_start)
        }
    }

    private fun showWithdrawSuccessDialog(money: String, txType: Int) {
        // Closing the success dialog chains the next auto draw.
        NewTwoWithdrawSuccessDialog.showDialog(requireActivity(), "$money", 0, 4, txType) {
            autoStartLottery()
        }
    }

    /** 显示提现金额弹窗 */
    private fun showWithdrawMoneyDialog(money: String) {
        HomeRandomTxDialog.showDialog(mActivity, money) { type ->
            if (type == 1) {
                doWithdraw(mViewModel.resultLiveData.value?.tixian_gui_ze, 1)
            }
        }
    }
    /** 显示金币结果弹窗 */
    fun showGoldDialog(money: String?, did: String) {
        // A call rejected by the click check shows no gold dialog, so no auto draw follows.
        if (!ClickUtils.isValidClick()) return
        val goldDialog = ShowGoldDialogFragment.newInstance()
        goldDialog.setParams(money, RefreshHomeEvent.POSITION_NINE_LOTTERY, false, "抽现金大奖金币弹窗", did)
        goldDialog.setOnDismissListener { autoStartLottery() }
        goldDialog.show(childFragmentManager, tag)
    }


    private fun autoStartLottery() {
        // Reads the preference again so a toggle takes effect. When auto is on, the lottery data
        // must already be loaded, since cxjdj_num is asserted.
        isAutoLottery = PreferenceUtils.getBoolean("KEY_AUTO_LOTTERY", true)
        val lotteryInfo = mViewModel.lotteryLiveData.value
        val cixjdj_num = lotteryInfo?.cxjdj_num

        if (isAutoLottery && cixjdj_num!! > 0) {
            startLottery(true)
        }
    }


    /** 刷新自动抽奖按钮图标（select/unselect） */
    private fun refreshAutoLotteryIcon() {
        isAutoLottery = PreferenceUtils.getBoolean("KEY_AUTO_LOTTERY", true)
        mDatabind.autoLotteryIcon.setImageResource(
            if (isAutoLottery) R.mipmap.luck_red_icon_select else R.mipmap.luck_red_icon_unselect
        )
    }

    private fun showBottomAd() {
        // No bottom ad is created when ads are closed.
        if (AppConstants.isAdClosed()) return
        val bottomAd =
            BottomAdPresenter(requireActivity())
        bottomAd.setSlot(1, "抽现金大奖底部")
        bottomAd.show(
            mDatabind.bottomAdContainer,
            requireActivity()
        )
    }

    private fun showTaskCompleteToast() {
        ToastHelper.showToast(
            "恭喜完成提现任务！\n返回每日任务列表可领取提现奖励"
        )
    }

    override fun onDestroy() {
        // After releasing the ad, the config decides whether the dialog event fires: 1 fires it
        // once per process through the companion flag, 2 fires it on every destroy, and any other
        // value fires nothing.
        super.onDestroy()
        mViewModel.releaseAd()
        val ad_cddn_list = AppConfig.config.ad_cddn_list
        val ad_cddn_ccxjdjymfhcdy = ad_cddn_list?.cddn_ad_ccxjdjymfhcdy ?: 0
        if (ad_cddn_ccxjdjymfhcdy == 1) {
            if (!cddnDialogShown) {
                cddnDialogShown = true
                AppEvents.cddnDialogEvent().value = true
            }
        } else if (ad_cddn_ccxjdjymfhcdy == 2) {
            AppEvents.cddnDialogEvent().value = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Lives in the companion, so the flag is shared by all instances and survives the
         * fragment.
         */
        private var cddnDialogShown = false
    }
}
