/*
 * Wallet screen: it loads withdrawal info through UserWalletViewModel, shows the balance and a
 * list of withdrawal rules, and runs a multi-step withdrawal when a rule's button is tapped. A
 * withdrawal can pass through account binding, phone-number verification, a reward video and a
 * captcha. Each step resumes the next one from a LiveData observer, an EventBus subscriber or a
 * bind-helper callback. The state carried between steps is selectedRule, selectedPosition,
 * withdrawMode and useAlipay, all set by the tap, plus withdrawResult, which holds the last loaded
 * data and is updated locally as steps pass. A tap on an unfinished rule instead leads to
 * AnswerIdiomNewFragment, AnswerQYActivity, the limited activity dialog or the energy dialog.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrilix.ad.msdk.presenter.RewardVideoPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentUserWalletBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.adapter.WithdrawTaskAdapter
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog
import com.garrilix.answer.mvvm.viewmodel.UserWalletViewModel
import com.garrilix.cdxhb.ui.activity.FullWebViewActivity
import com.garrilix.common.app.AppConstants
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result.Rule_list
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.event.EventPositions
import com.garrilix.common.event.RewardVideoEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkResult
import com.garrilix.common.network.Reloadable
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DensityUtil
import com.garrilix.common.utils.RouterUtils
import com.garrilix.common.utils.ScreenUtil
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

import me.hgj.jetpackmvvm.ext.view.gone

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AlipayBindHelper
import unnamed.AlipayBindListener
import unnamed.LogUtil
import unnamed.StatusBarUtils
import unnamed.ViewUtils
import unnamed.onSingleClick

/**
 * 答题金币钱包 页面
 *
 * @ClassName      UserWalletFragment
 */
class UserWalletFragment : BaseVmDbFragment<UserWalletViewModel, FragmentUserWalletBinding>(), AlipayBindListener, Reloadable {
    companion object {
        val TAG = this::class.java.simpleName
    }

    /**
     * Created in initView with this fragment as its AlipayBindListener, so startBind reports back
     * through onBindZfbSuccess or onBindZfbFailed.
     */
    private var helper: AlipayBindHelper? = null
    /**
     * Set before the screen is left for a task, or after a withdrawal succeeds; onResume reloads
     * once and then clears it.
     */
    private var needRefresh = false

    /**
     * Built on first use by showEnergyOverDialog and reused after that; onFreeLivesResult
     * dismisses it.
     */
    private var energyOverPopup: BasePopupView? = null
    /**
     * False marks the first withdraw request for a rule and true marks the second. submitWithdraw
     * sends "1" or "2" based on it, and onWithdrawResult sets it to true after a non-null first
     * response. Tapping a rule resets it to false.
     */
    private var useAlipay = false

    /**
     * Created lazily in showRewardAd and reused for later ads.
     */
    private var adPresenter: RewardVideoPresenter? = null

    /**
     * Built once in startCaptcha and reused for every later captcha run.
     */
    private var captchaListener: CaptchaListener? = null

    /**
     * Cached limited-activity dialog; onWithdrawStatusChanged dismisses it when status "1"
     * arrives.
     */
    private var limitedActivityPopup: BasePopupView? = null

    /**
     * 提现规则
     */
    private var withdrawResult: AnswerWithdrawBean.Result? = null
    /**
     * Rule whose button was tapped. Later steps read its is_verify_phone, is_verify_captcha,
     * jlsp_num and captcha_id, and clear each flag once its step passes, so a resumed withdrawal
     * skips the checks already done.
     */
    private var selectedRule: Rule_list? = null

    override fun layoutId(): Int = R.layout.fragment_user_wallet

    /**
     * Registers with EventBus here, which onDestroyView undoes. It also creates the bind helper
     * before initYiDunAuth and initRecyclerView run.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mDatabind.includeTitle.root.setBackgroundColor(Color.WHITE)
        helper = AlipayBindHelper(activity, this)
        initStatusBar()
        initYiDunAuth()
        initRecyclerView()
        initEvents()
    }

    /**
     * Sends each ViewModel LiveData to one handler. The fragment is the lifecycle owner, so
     * handlers only receive values while it is at least started.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun createObserver() {
        mViewModel.result.observe(this, Observer { networkResult -> onWalletDataLoaded(networkResult) })
        mViewModel.submitWithdraw.observe(this, Observer { result -> onWithdrawResult(result) })
        mViewModel.withdrawStatus.observe(this, Observer { status -> onWithdrawStatusChanged(status) })
        mViewModel.selfTakeLives.observe(this, Observer { result -> onFreeLivesResult(result) })
        // 绑定微信
        mViewModel.bindWait.observe(this, Observer { success -> onBindWxResult(success) })
        mViewModel.reqPhone.observe(this, Observer { success -> onPhoneVerifyResult(success) })
        mViewModel.doCaptCheck.observe(this, Observer { result -> onCaptchaVerifyResult(result) })
        mViewModel.doCaptCheckError.observe(this, Observer { errorBean -> onCaptchaVerifyError(errorBean) })
    }

    override fun initData() {
        mDatabind.setFragment(this)
        refreshData()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when a flow that left the screen asked for it, so ordinary returns to the
        // screen send no request.
        if (needRefresh) {
            refreshData()
            needRefresh = false
        }
    }

    /**
     * 点击事件与下拉刷新
     */
    private fun initEvents() {
        mDatabind.ivBack.onSingleClick {
            activity?.finish()
        }

        mDatabind.tvWithdrawDetail.onSingleClick {
            // 提现明细
            RouterUtils.navigation("/b_walk_feed/NewWithDrawDataActivity")
        }

        // 去提现
        mDatabind.tvBtnWithdraw.onSingleClick {
            RouterUtils.navigation("/b_walk_feed/AtmWithDrawActivity")
        }

        // 下拉刷新
        mDatabind.refreshLayout.setOnRefreshListener {
            onRefreshRequested()
        }
    }

    /**
     * Starts the reload and, as a fallback, hides the spinner after 4 seconds even if no result
     * has arrived. onWalletDataLoaded also hides it when data arrives.
     */
    private fun onRefreshRequested() {
        refreshData()
        mDatabind.root.postDelayed({ stopRefreshing() }, 4000L)
    }

    private fun stopRefreshing() {
        // The delayed callback can fire after the view state is gone; in that case it returns
        // without touching the layout.
        if (isStateLost()) return
        mDatabind.refreshLayout.setRefreshing(false)
    }

    private fun initStatusBar() {
        StatusBarUtils.setTranslucentStatusBar(activity)
        StatusBarUtils.setStatusBarLightMode(activity)

        // Sizes the placeholder to the real status bar height, because the bar was made
        // translucent just above and content draws under it.
        ViewUtils.setHeight(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(activity))
    }

    private fun initRecyclerView() {
        mDatabind.rvWithdrawTask.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                LinearSpacingItemDecoration(DensityUtil.dp2px(13), 0, false)
            )
            adapter = withdrawTaskAdapter
        }
        // Only the status button of each row reports child clicks; the when below branches on that
        // row's withdraw_status.
        withdrawTaskAdapter.addChildClickViewIds(R.id.stv_status_btn)
        withdrawTaskAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = withdrawTaskAdapter.getItem(position)
            when (view.id) {
                R.id.stv_status_btn -> {
                    // A withdraw_status of 1 goes to handleTaskClick and marks a reload for the
                    // return. A status of 2 starts a withdrawal for this row, keeping the row and
                    // its position so later steps can update both. Any other value does nothing.
                    when (item.withdraw_status) {
                        1 -> {
                            //去领取
                            needRefresh = true
                            handleTaskClick()
                        }

                        2 -> {
                            // 领取 去提现
                            useAlipay = false
                            selectedRule = item
                            selectedPosition = position
                            onWithdrawClick()
                        }
                    }
                }
            }
        }
    }

    private fun refreshData() {
        mViewModel.getWithdrawInfo()
    }

    /**
     * Applies the binding state and stops the spinner before the isStateLost check. withdrawResult
     * is then replaced by it.data for any status, not only SUCCESS.
     */
    private fun onWalletDataLoaded(networkResult: NetworkResult<AnswerWithdrawBean.Result>?) {
        mDatabind.setResult(networkResult)
        mDatabind.refreshLayout.setRefreshing(false)
        if (isStateLost()) return
        networkResult?.let {
            withdrawResult = it.data
            mDatabind.tvMoney.text = withdrawResult?.money
            when (it.status) {
                Status.SUCCESS -> {
                    val level_withdraw = withdrawResult?.level_withdraw
                    mDatabind.tvLevelTitle.text = level_withdraw?.title
                    mDatabind.tvLevelDesc.text = level_withdraw?.desc
                    // A null or empty rule_list counts as no rules. For example, an empty list
                    // hides flRule and shows tvNoData, while one rule shows flRule and hides
                    // tvNoData.
                    val hasRules = (level_withdraw?.rule_list?.isNotEmpty()) ?: false
                    mDatabind.flRule.visibility = if (hasRules) View.VISIBLE else View.GONE
                    withdrawTaskAdapter.setList(level_withdraw?.rule_list)
                    mDatabind.tvNoData.visibility = if (hasRules) View.GONE else View.VISIBLE
                }

                else -> {
                    // For any non-success status, the empty-state text is hidden.
                    mDatabind.tvNoData.gone()
                }
            }
        }
    }


    /**
     * 提现任务列表适配器
     */
    private val withdrawTaskAdapter : WithdrawTaskAdapter by lazy { WithdrawTaskAdapter() }

    /**
     * Adapter index of selectedRule, used to clear the same flags on the list item when
     * verification steps pass; it is -1 until a row is tapped.
     */
    private var selectedPosition = -1
    /**
     * Mode sent with the withdraw request and passed to WithdrawAccountDialog. It is 1 on the
     * bind_wx path and 2 otherwise, and -1 until onWithdrawClick runs.
     */
    private var withdrawMode = -1

    /**
     * 点击提现值
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun onWithdrawClick() {
        // A null amount on either the rule or the wallet counts as 0. For example, a rule of "1.0"
        // against a wallet of "0.5" stops with a toast, while equal amounts pass.
        val ruleValue = (selectedRule?.money?.toFloat() ?: 0f)
        val walletValue = (withdrawResult?.money?.toFloat() ?: 0f)

        if (ruleValue > walletValue) {
            ToastHelper.showToast("账户余额不足\n无法提现")
            return
        }
        val bindWx = withdrawResult?.bind_wx
        val bindZfb = withdrawResult?.bind_zfb

        // 提现金额
        val money = (selectedRule?.money?.toFloat() ?: 0f)
        activity.let { activity ->
            if (activity == null) return
            // Picks withdrawMode from the bind flags and the 0.3 threshold. A bindZfb of true or
            // null gives mode 2 and continues. A bindZfb of false with 0.2 gives mode 2 and starts
            // the helper bind. A bindZfb of false with 0.5 gives mode 1 and, if bind_wx is false,
            // requests wx authorization first. Branches that return here wait for a bind callback.
            when {
                // With neither account bound, the withdrawal waits for onBindZfbSuccess or
                // onBindWxResult, which resume it with the mode of the account being bound.
                bindZfb == false && bindWx == false -> {
                    AppConstants.setDoubleClick(true)
                    if (money < 0.3) {
                        withdrawMode = 2
                        helper?.startBind()
                    } else {
                        withdrawMode = 1
                        mViewModel.requestWxAuth(activity)
                    }
                    return
                }

                bindZfb == false -> {
                    if (money < 0.3) {
                        withdrawMode = 2
                        AppConstants.setDoubleClick(true)
                        helper?.startBind()
                        return
                    } else {
                        withdrawMode = 1
                        if (bindWx == false) {
                            AppConstants.setDoubleClick(true)
                            mViewModel.requestWxAuth(activity)
                            return
                        }
                    }
                }

                else -> {
                    withdrawMode = 2
                }
            }

            // Once an account is usable, a rule that needs phone verification goes through
            // checkPhoneAndRequest, whose success path ends in submitWithdraw(false); other rules
            // submit at once.
            if (selectedRule?.is_verify_phone == 1) {
                checkPhoneAndRequest()
            } else {
                submitWithdraw(false)
            }
        }
    }

    /**
     * Builds the dialog once while an activity exists; later calls only show the cached popup
     * again.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showLimitedActivityDialog() {
        if (limitedActivityPopup == null && activity != null) {
            val builder = createPopupBuilder()
            builder.maxWidth(ScreenUtil.getScreenWidth(context))
            val dialog = LimitedActivityDialog(activity!!, object :
                LimitedActivityDialog.OnActivityClickListener {
                override fun onCloseClick() {}

                // Opens the rules link in a full-screen web view, or shows a toast when
                // withdrawResult has no link.
                override fun onRuleClick() {
                    val ctivity_rules_link =
                        withdrawResult?.ctivity_rules_link
                    if (!TextUtils.isEmpty(ctivity_rules_link)) {
                        FullWebViewActivity.start(activity, ctivity_rules_link, "", true)
                    } else {
                        ToastHelper.showToast("暂无链接")
                    }
                }

                override fun onJoinClick() {
                    mViewModel.signUpActivity()
                }

            })
            builder.asCustom(dialog)
            limitedActivityPopup = dialog
        }
        limitedActivityPopup?.show()
    }

    private fun createPopupBuilder() = XPopup.Builder(context)

    /**
     * A bmCgStatus of 1 shows the activity dialog and tells the caller to stop; a missing value
     * counts as 0.
     */
    private fun shouldShowLimitedDialog(): Boolean {
        val bmCgStatus = withdrawResult?.bmCgStatus ?: 0
        if (bmCgStatus == 1) {
            // 显示活动
            showLimitedActivityDialog()
            return true
        }
        return false
    }

    /**
     * Branch order: bmCgStatus 1 opens the activity dialog and bmCgStatus 2 opens
     * AnswerQYActivity. Otherwise, lives above 0 open AnswerIdiomNewFragment. With no lives, a
     * video_day_num of 0 or less shows a toast and a positive one shows the energy dialog. For
     * example, bmCgStatus 0, lives 0 and video_day_num 2 show the energy dialog.
     */
    private fun handleTaskClick() {
        if (shouldShowLimitedDialog()) return
        if (withdrawResult?.bmCgStatus == 2 || ((withdrawResult?.lives?:0) > 0)) {
            if (withdrawResult?.bmCgStatus != 2) {
                BaseReplaceFragmentActivity.startFragment(AnswerIdiomNewFragment(),activity!!)
            } else {
                startActivity(Intent(activity, AnswerQYActivity::class.java))
            }
        } else {
            if ((withdrawResult?.video_day_num ?: 0) <= 0) {
                ToastHelper.showToast("可领取的体力值已领取完毕！")
                return
            }
            showEnergyOverDialog()
        }
    }

    /**
     * Builds the popup once, 40dp narrower than the screen; its button asks the ViewModel for free
     * lives.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        if (activity == null) return

        if (energyOverPopup == null) {
            val builder = createPopupBuilder()
            builder.maxWidth(ScreenUtil.getScreenWidth(context) - DensityUtil.dp2px(40))
            val dialog = EnergyOverDialog(activity!!, onLoginClick = {
                mViewModel.takeFreeLives()
            })
            builder.asCustom(dialog)
            energyOverPopup = dialog
        }

        energyOverPopup?.show()
    }

    /**
     * Builds a new dialog on every call, using the second withdraw response's texts and the
     * current withdrawMode. Its callback marks a reload and reuses handleTaskClick.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawAccountDialog(money: String, tipsTitle: String, tips: String) {
        if (activity == null) return
        val builder = createPopupBuilder()
        builder.maxWidth(ScreenUtil.getScreenWidth(context))
        val dialog = WithdrawAccountDialog(activity!!, money, tipsTitle, tips, withdrawMode) {
            needRefresh = true
            handleTaskClick()
        }
        builder.asCustom(dialog)
        dialog.show()
    }

    /**
     * Dismisses the energy dialog for any result, but shows the toast only when the result is
     * non-null.
     */
    private fun onFreeLivesResult(result: TakeLivesBean.Result?) {
        energyOverPopup?.dismiss()
        result?.let {
            ToastHelper.showToast("免费领能量成功")
        }
    }

    /**
     * Status "1" sets the cached bmCgStatus to 2 locally, so the following handleTaskClick opens
     * AnswerQYActivity without waiting for a reload.
     */
    private fun onWithdrawStatusChanged(status: String?) {
        if (isStateLost()) return
        if (TextUtils.equals(status, "1")) {
            limitedActivityPopup?.dismiss()
            withdrawResult?.bmCgStatus = 2
            handleTaskClick()
        }
    }

    /**
     * Handles both stages. In the first stage, a non-null result flips useAlipay, then either
     * shows a reward video when jlsp_num is 1 or calls submitWithdraw(true). A null result leaves
     * useAlipay false, so a new tap starts over. In the second stage, a non-null result shows the
     * account dialog with null texts replaced by "" and reloads the wallet.
     */
    private fun onWithdrawResult(result: WithdrawResultBean.Result?) {
        if (isStateLost()) return
        if (!useAlipay) {
            useAlipay = result != null
            if (result != null) {
                if (selectedRule?.jlsp_num == 1) {
                    showRewardAd()
                } else {
                    submitWithdraw(true)
                }
            }
        } else {
            if (result != null) {
                needRefresh = true
                val money = if (result.money != null) {
                    result.money!!
                } else ""
                val tips_title = if (result.withdraw_tips_title != null) {
                    result.withdraw_tips_title!!
                } else ""
                val tips = if (result.withdraw_tips != null) {
                    result.withdraw_tips!!
                } else ""

                showWithdrawAccountDialog(
                    money = money,
                    tipsTitle = tips_title,
                    tips = tips
                )
                refreshData()
            }
        }
    }

    /**
     * Loads the ad at position USER_WALLET_WITHDRAW with no listener attached. The withdrawal
     * continues in onUserWalletWithdrawEvent when a RewardVideoEvent with that position arrives.
     */
    private fun showRewardAd() {
        if (adPresenter == null) {
            adPresenter = RewardVideoPresenter.getInstance(activity)
        }
        adPresenter?.let {
            it.setAdInfo(EventPositions.USER_WALLET_WITHDRAW, "", "")
            it.setListener(null)
            it.loadAd(1014, activity)
        }
    }

    // 提交提现请求
    private fun submitWithdraw(rewardVideo: Boolean) {
        // Only the post-ad path, where rewardVideo is true, checks is_verify_captcha; a pending
        // captcha defers the request until onCaptchaVerifyResult. Calls with false send the
        // request directly. The first argument follows useAlipay: "1" for the first stage and "2"
        // for the second.
        if (rewardVideo) {
            val need_verify_captcha = selectedRule?.is_verify_captcha ?: false
            if (need_verify_captcha) {
                startCaptcha()
                return
            }
        }
        mViewModel.withdraw(
            if (!useAlipay) "1" else "2", selectedRule?.withdraw_id.toString(),withdrawMode.toString()
        )
    }

    /**
     * Sets bind_zfb locally so a repeated tap skips binding, then continues the pending withdrawal
     * of selectedRule. With no rule selected, only the toast shows.
     */
    override fun onBindZfbSuccess() {
        if (isStateLost()) return
        ToastHelper.showToast("绑定支付宝成功")
        selectedRule?.let {
            withdrawResult?.bind_zfb = true
            if (it.is_verify_phone == 1) {
                checkPhoneAndRequest()
            } else {
                submitWithdraw(false)
            }
        }
    }

    override fun onBindZfbFailed(error: String?) {
        if (isStateLost()) return
        ToastHelper.showToast("绑定支付宝失败，请稍后再试！")
    }

    /**
     * ClickUtils.isValidClick filters repeated calls; after it passes, requestPhonePermissions
     * handles the permission check and the phone token lookup.
     */
    private fun checkPhoneAndRequest() {
        if (isStateLost()) return
        if (!ClickUtils.isValidClick()) {
            return
        }
        requestPhonePermissions()
    }

    /**
     * Reuses one listener across runs. A non-empty validate is sent to checkCaptcha, whose answer
     * arrives in onCaptchaVerifyResult or onCaptchaVerifyError; an empty validate goes to
     * captchaFailed.
     */
    private fun startCaptcha() {
        AppConstants.setDoubleClick(true)

        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    LogUtil.d(TAG, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtil.d(TAG, "YiDunVerify result = $result validate = $validate msg = $msg")

                    // 验证通过 validate 字段不为空，如果需要放入自己业务流程里，validate 做为二次校验的参数。
                    if (!TextUtils.isEmpty(validate)) {
                        // 组件的二次校验方案
                        LogUtil.d(TAG, "YiDunVerify 验证成功 ")
                        selectedRule?.let {
                            // A missing captcha_id is sent as "" for the server-side check.
                            val captchaId = it.captcha_id ?: ""
                            mViewModel.checkCaptcha(validate, captchaId)
                        }
                    } else {
                        LogUtil.d(TAG, "YiDunVerify 验证失败 ")
                        mViewModel.captchaFailed()
                    }
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        LogUtil.d(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        // 此类型流程已自动关闭，不在需要其它操作，可在此更新UI状态
                        LogUtil.d(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        LogUtil.d(TAG, "YiDunVerify onClose loading关闭")
                    }
                }

                override fun onError(code: Int, msg: String) {
                    LogUtil.d(TAG, "YiDunVerify code = $code msg = $msg")
                }

            }
        }
        // 初始化验证
        selectedRule?.let {
            // With no captcha_id, no captcha starts and the withdrawal stays paused until the next
            // tap.
            if (!TextUtils.isEmpty(it.captcha_id)) {
                val captcha_id = it.captcha_id
                // 是否为常规验证码模式
                val isModeCaptcha =
                    (CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == it.verify_mode)

                LogUtil.d(
                    TAG,
                    "YiDunVerify captchaId = $captcha_id isModeCaptcha = $isModeCaptcha"
                )

                // Uses the small size and a 10-second timeout, with debug output following
                // AppConstants.isDebug(). validate() runs the check and answers through
                // captchaListener.
                val configuration = CaptchaConfiguration.Builder().captchaId(captcha_id)
                    .size("small")
                    .mode(
                        if (isModeCaptcha)
                            CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                    )
                    .listener(captchaListener).timeout(10000L).debug(AppConstants.isDebug())
                    .build(activity)
                Captcha.getInstance().init(configuration).validate()
            }
        }
    }

    /*
    请求读取手机号权限，已授权则直接获取本机号码
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun requestPhonePermissions() {
        // Checks READ_PHONE_NUMBERS from API level R up and READ_PHONE_STATE below it, and returns
        // early with no context. If the permission is granted, it runs the phone token lookup: two
        // non-empty tokens lead to verifyPhone, anything else opens the message auth screen. If it
        // is missing, it requests it with code 1000, answered in onRequestPermissionsResult. If
        // the request itself throws, it opens the message auth screen.
        val requestedPermissions = arrayListOf<String>()

        context ?: return
        val permissionToCheck = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
        try {
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    permissionToCheck
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestedPermissions.add(permissionToCheck)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (requestedPermissions.isEmpty()) {
            YiDunAuthUtil.getInstance().getPhoneToken { token, accessToken ->
                if (token.isNotEmpty() && accessToken.isNotEmpty()) {
                    if (isStateLost()) return@getPhoneToken
                    mViewModel.verifyPhone(token, accessToken)
                    return@getPhoneToken
                }

                if (isStateLost()) return@getPhoneToken
                startMessageAuthActivity()
            }
        } else {
            try {
                requestPermissions(requestedPermissions.toTypedArray(), 1000)
            } catch (e: Exception) {
                e.printStackTrace()
                startMessageAuthActivity()
            }
        }
    }

    /**
     * Runs the same token lookup as requestPhonePermissions for request code 1000. grantResults
     * are not read, so getPhoneToken runs whether or not the permission was granted.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {
            YiDunAuthUtil.getInstance().getPhoneToken { token, accessToken ->
                if (token.isNotEmpty() && accessToken.isNotEmpty()) {
                    if (isStateLost()) return@getPhoneToken
                    mViewModel.verifyPhone(token, accessToken)
                    return@getPhoneToken
                }
                if (isStateLost()) return@getPhoneToken
                startMessageAuthActivity()
            }
        }
    }

    /**
     * Returns without an activity. Otherwise, the initAuth callback opens the message auth screen
     * while the state is still valid.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth() {
        activity.let {
            if (it == null) return
        }

        YiDunAuthUtil.getInstance().initAuth(activity!!) {
            if (isStateLost()) return@initAuth
            startMessageAuthActivity()
        }
    }

    /**
     * Reloadable hook; reloads the wallet like pull to refresh, but without the 4-second spinner
     * fallback.
     */
    override fun reload() {
        refreshData()
    }

    /**
     * Resolves the screen class by name at run time; if the lookup or start throws, the exception
     * is printed and nothing opens. The USER_WALLET position is passed as a string extra.
     */
    private fun startMessageAuthActivity() {
        try {
            val intent = Intent(
                activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity")
            )
            intent.putExtra("position", EventPositions.USER_WALLET.toString())
            activity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On success, clears is_verify_phone on both the list item and selectedRule so a resumed flow
     * skips the phone step, then submits with rewardVideo false. On failure, phone auth starts
     * again through initAuth.
     */
    private fun onPhoneVerifyResult(success: Boolean) {
        if (isStateLost()) return
        if (success) {
            withdrawTaskAdapter.getItem(selectedPosition).apply {
                is_verify_phone = 0
            }
            selectedRule?.is_verify_phone = 0
            ToastHelper.showToast("手机号认证成功")
            submitWithdraw(false)
        } else {
            YiDunAuthUtil.getInstance().initAuth(activity!!) {
                if (isStateLost()) return@initAuth
                startMessageAuthActivity()
            }
        }
    }

    /**
     * Only an explicit true result passes; false or null leaves the flow stopped. Passing clears
     * is_verify_captcha on the item and the rule, then runs phone verification if still required,
     * otherwise sends the request.
     */
    private fun onCaptchaVerifyResult(result: YiDunVerifyBean.Result) {
        if (isStateLost()) return
        if (result.result == true) {
            withdrawTaskAdapter.getItem(selectedPosition).apply {
                is_verify_captcha = false
            }
            selectedRule?.is_verify_captcha = false
            val captAndPhoneVerify = selectedRule?.is_verify_phone == 1
            if (captAndPhoneVerify) {
                checkPhoneAndRequest()
            } else {
                submitWithdraw(false)
            }
        }
    }

    /**
     * A captcha_verify_out of true destroys the shared Captcha instance, printing any exception. A
     * non-empty captcha_verify_out_text is shown as a toast either way.
     */
    private fun onCaptchaVerifyError(result: YiDunVerifyErrorBean.Result?) {
        if (isStateLost()) return
        result?.let {
            if (it.captcha_verify_out == true) {
                //授权信息 失效
                try {
                    Captcha.getInstance().destroy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(it.captcha_verify_out_text)) {
                ToastHelper.showToast(it.captcha_verify_out_text.toString())
            }
        }
    }

    /**
     * 有关于EventBus标注的方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(userVerityEvent: UserVerityEvent?) {
        // EventBus delivers this on the main thread; if the state is lost, the event is dropped.
        if (isStateLost()) {
            return
        }
        userVerityEvent?.let {
            // Reload the wallet and resume the withdrawal of the selected rule once user
            // verification succeeds. With no rule selected, no withdrawal is pending.
            if (it.isSuccess) {
                refreshData()
                selectedRule?.let { submitWithdraw(false) }
            }
        }
    }

    /**
     * 绑定微信
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(bindWXEvent: BindWXEvent?) {
        // Uses only events with a non-empty code and the USER_WALLET position; codes tagged for
        // other screens are ignored.
        if (isStateLost()) return
        if (bindWXEvent != null && !TextUtils.isEmpty(bindWXEvent.code)) {
            if (TextUtils.equals(
                    bindWXEvent.position, EventPositions.USER_WALLET.toString()
                )
            ) {
                bindWXEvent.code?.let { mViewModel.bindWx(it) }
            }
        }
    }

    /**
     * On success, sets bind_wx locally, then continues the pending withdrawal through phone
     * verification or a direct submit.
     */
    private fun onBindWxResult(success: Boolean) {
        if (success) {
            ToastHelper.showToast("绑定微信成功")
            withdrawResult?.bind_wx = true
            if (selectedRule?.is_verify_phone == 1) {
                checkPhoneAndRequest()
            } else {
                submitWithdraw(false)
            }
        } else {
            ToastHelper.showToast("绑定微信失败")
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserWalletWithdrawEvent(walletWithdrawEvent: RewardVideoEvent?) {
        // For position USER_WALLET_WITHDRAW, clears jlsp_num on the rule and the list item so the
        // ad is not asked for again, then continues with rewardVideo true so the captcha check
        // applies. Other positions are ignored.
        if (walletWithdrawEvent != null) {
            walletWithdrawEvent.position.let {
                if (it == EventPositions.USER_WALLET_WITHDRAW) {
                    selectedRule?.jlsp_num = 0
                    withdrawTaskAdapter.getItem(selectedPosition).jlsp_num = 0
                    submitWithdraw(true)
                }
            }
        }
    }
}
