/*
 * Shows a bottom popup that lists game tasks of two types, loads them through the view model and
 * lets the user start a task or claim its reward. onCreate binds the layout, sets up the list and
 * observers, then requests type 1. Load results reach handleLoadState through gameTaskLiveData,
 * which fills the adapter and caches each type's list in mVm.taskMap. A claim goes out through
 * takeTask, and its reply in takeResultLiveData marks the item as claimed in both the adapter and
 * the cache. On dismissal, flags record which types must be fetched again instead of read from the
 * cache.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogGameTaskBinding
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkResult
import com.garrilix.common.network.Reloadable
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DensityUtil
import com.lxj.xpopup.core.BottomPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AnalyticsManager

@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel,
    private val goAnswerListener: () -> Unit,
    private val goAnswerWithdraw: () -> Unit,
    private val takeSuccessListener: (Boolean) -> Unit,
    private val goSignInListener: () -> Unit
) : BottomPopupView(mContext), Reloadable {

    /**
     * Null until onCreate binds popupImplView; every use goes through safe calls.
     */
    private var binding: DialogGameTaskBinding? = null

    private val gameTaskAdapter by lazy { GameTaskAdapter() }

    /**
     * Starts true; onDismiss clears it and fetches the current type again, and the sign-in branch
     * sets it again.
     */
    private var needReload = true

    /**
     * Set by onDismiss when the other type's cached list still has a task with status 0;
     * changeType then fetches that type instead of showing its cache.
     */
    private var type1NeedReload = false
    private var type2NeedReload = false

    /**
     * Item whose claim is in flight, kept so handleTakeResult can update the same row; -1 means
     * nothing has been picked yet.
     */
    private var selectedTaskPos = -1
    private var selectGameTask: GameTaskBean.Result.TaskItemBean? = null

    /**
     * 请求 任务数据
     */
    private fun getData() {
        // The type is sent as text, so type 2 becomes "2".
        mVm.loadTasks(binding?.type.toString())
    }

    private fun observeData() {

        // Both observers use the popup as lifecycle owner, so they stop when its lifecycle ends.
        mVm.gameTaskLiveData.observe(this) {

            handleLoadState(it)

        }

        mVm.takeResultLiveData.observe(this) {

            handleTakeResult(it)

        }

    }

    /**
     * 切换 task 的 type
     */
    private fun changeType(type: Int) {

        //点击的是当前类型
        if (binding?.type == type) {
            return
        }
        // The new type is stored before loading, so getData and handleLoadState both work with it.
        binding?.type = type

        //第一个类型 有更新 或者 第二个类型 有更新，则需要请求接口更新
        if (type == 1 && type1NeedReload || type == 2 && type2NeedReload) {
            type1NeedReload = false
            type2NeedReload = false
            getData()
            return
        } else {
            //切换的类型的数据缓存
            val cacheTask = mVm.taskMap[type]
            // A cached list is pushed into gameTaskLiveData as a success, so handleLoadState
            // redraws without a request; with no cache, the return inside the if leaves before any
            // assignment.
            mVm.gameTaskLiveData.value =
                if (cacheTask.isNullOrEmpty()) {
                    //切换的类型没有缓存，则隐藏列表并请求接口
                    binding?.recyclerView?.gone()
                    getData()
                    return
                } else NetworkResult.success(GameTaskBean.Result(cacheTask))
        }


    }

    /**
     * 刷新
     */
    private fun onRefresh() {

        getData()

        // Stops the spinner after 4000 ms even if no reply comes; handleLoadState also stops it
        // when any result arrives.
        binding?.root?.postDelayed({

            hideRefresh()

        }, 4000)

    }

    /**
     * 处理领取奖励的结果
     */
    private fun handleTakeResult(result: GameTaskResultBean.Result?) {

        // Null is also what this method writes back below, so that reset re-enters here and ends
        // at once.
        if (result == null) return

        //选中的任务标记为已领取
        selectGameTask = selectGameTask?.apply { status = 2 }

        //同步更新缓存中的状态
        mVm.taskMap[binding?.type]?.get(selectedTaskPos)?.status = 2

        // Replaces the adapter row at the stored position with the bean now marked status 2.
        gameTaskAdapter.setData(selectedTaskPos, selectGameTask!!)

        // Clearing the value stops LiveData from replaying this claim to a later observer.
        mVm.takeResultLiveData.value = null

        ToastHelper.showToast("恭喜您领了${result.red}元")

        //还有已完成未领取的任务，则不关闭弹窗
        if (gameTaskAdapter.data.any { it.status == 1 }) {
            // false tells the caller the popup stays open because some task still has status 1.
            takeSuccessListener(false)
            return
        }

        dismiss()
        // true is reported only after the popup has been dismissed.
        takeSuccessListener(true)

    }

    /**
     * 初始化 adapter
     */
    private fun initRecyclerView() {
        with(binding?.recyclerView) {

            this?.run {
                layoutManager = LinearLayoutManager(context)
                // Adds 8 dp of spacing between rows, converted to pixels.
                addItemDecoration(LinearSpacingItemDecoration(DensityUtil.dp2px(context, 8f), 0, false))

                adapter = gameTaskAdapter

            }

        }

        // Only taps on stv_btn reach the child click listener below.
        gameTaskAdapter.addChildClickViewIds(R.id.stv_btn)
        gameTaskAdapter.setOnItemChildClickListener { _, view, position ->

            //防止快速点击
            if (!ClickUtils.isValidClick()) return@setOnItemChildClickListener

            val dataBean = gameTaskAdapter.getItem(position)

            when (view.id) {
                R.id.stv_btn -> {
                    // Status 0 sends the user away according to task type, and other task types do
                    // nothing; status 1 claims the reward; status 2 is ignored.
                    when (dataBean.status) {
                        //0.待完成  1.已完成   2.已领取
                        0 -> {
                            when (dataBean.type) {
                                //答题类型 2、4、7
                                2, 4, 7 -> {
                                    dismiss()
                                    goAnswerListener.invoke()
                                }
                                //提现 type:8
                                8 -> {
                                    dismiss()
                                    goAnswerWithdraw.invoke()
                                }
                                //签到 1
                                1 -> {
                                    dismiss()
                                    needReload = true
                                    // Marks the list for a new fetch that onDismiss performs,
                                    // since signing in changes task states.
                                    goSignInListener.invoke()
                                }
                            }

                        }
                        //已完成未领取
                        1 -> {

                            //记录点击的 item
                            selectGameTask = gameTaskAdapter.getItem(position)
                            // Stored next to the bean so handleTakeResult can update both the
                            // adapter and the cache at this index.
                            selectedTaskPos = position

                            //领取按钮点击埋点
                            AnalyticsManager.getInstance().trackEvent(
                                AppConstants.appContext,
                                "cgtasklist_dlqbutton_click"
                            )

                            //请求领取
                            mVm.takeTask(selectGameTask?.id.toString())

                        }
                    }
                }
            }
        }
    }

    /**
     * Always stops the spinner and hands the result to the layout through setResult; only SUCCESS
     * and EMPTY change the list.
     */
    private fun handleLoadState(result: NetworkResult<*>) {

        binding?.apply {

            swipeRefresh.isRefreshing = false

            //设置加载状态
            setResult(result)

        }

        when (result.status) {

            Status.SUCCESS -> {

                binding?.recyclerView?.visible()

                //保存接口 返回的数据
                val resultData = (result.data as GameTaskBean.Result?)?.taskList

                //保存对应类型的缓存
                mVm.taskMap[binding?.type] = resultData

                //设置列表数据
                gameTaskAdapter.setList(resultData)

            }

            Status.EMPTY -> {

                // On an empty reply, a cached list for the current type is shown instead; with no
                // cache, the list is left as it is.
                if (!mVm.taskMap[binding?.type].isNullOrEmpty()) {

                    val cacheTypeData = mVm.taskMap[binding?.type]

                    //设置列表数据
                    gameTaskAdapter.setList(cacheTypeData)

                    binding?.recyclerView?.visible()

                }

            }

            else -> {
            }

        }

    }

    /**
     * 隐藏头部刷新布局
     */
    private fun hideRefresh() {
        binding?.swipeRefresh
            ?.isRefreshing = false
    }

    /**
     * Bound to the layout as click, so the layout's two type buttons switch types through
     * changeType.
     */
    inner class TaskClickHandler {
        fun selectTypeTwo() {
            changeType(2)
        }

        fun selectTypeOne() {
            changeType(1)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_game_task
    }

    /**
     * A retry from the load-state view fetches the current type again.
     */
    override fun onRetry() {
        getData()
    }

    override fun onCreate() {
        super.onCreate()

        // Binds to the view the popup has already inflated rather than inflating a new one.
        binding = DataBindingUtil.bind(popupImplView)


        binding?.apply {
            lifecycleOwner = this@GameTaskDialog
            // Defaults to type 1, so the first getData below asks for "1".
            type = 1
            viewModel = mVm
            click = TaskClickHandler()

            swipeRefresh.setOnRefreshListener {

                onRefresh()

            }
        }

        //初始化 adapter
        initRecyclerView()

        observeData()

        // Called after observeData so the first result has an observer to receive it.
        getData()

    }

    override fun onDismiss() {
        super.onDismiss()

        //还有未完成的任务，则当前类型需要刷新
        if (gameTaskAdapter.data.any { it.status == 0 }) {
            needReload = true
        }

        //刷新
        if (needReload) {
            needReload = false
            getData()
        }

        //其他类型是否需要刷新
        val otherType = if (binding?.type == 1) 2 else 1

        //有缓存数据，且其他类型有未完成的任务，则切换时需要刷新
        mVm.taskMap.run {
            if (isNotEmpty()) {
                // The flag is set only when the other type's cached list has a task with status 0.
                this[otherType]?.takeIf { it.any { it.status == 0 } }?.also {
                    if (otherType == 1) {
                        type1NeedReload = true
                    } else {
                        type2NeedReload = true
                    }
                }
            }
        }

    }

}
