/*
 * Holds the game-task page's state. loadTasks fills one shared result LiveData, and takeTask feeds
 * the claim result. Each request is given its own MutableLiveData that filters what passes on. The
 * list filter lets a reply through only while its own LOADING is still the value shown. The claim
 * filter lets through successes only.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.network.NetworkResult
import com.garrilix.common.network.Status
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The game tasks: the list of one type, claiming a finished task, and the last list per type. */
class AnswerHomeViewModel : BaseViewModel() {

    val gameTaskLiveData = MutableLiveData<NetworkResult<GameTaskBean.Result>>()

    /** The reward of the last claim; null once handled. */
    val takeResultLiveData = MutableLiveData<GameTaskResultBean.Result?>()

    /** The last task list of each type (1, 2). */
    val taskMap = HashMap<Int?, List<GameTaskBean.Result.TaskItemBean>?>()

    /**
     * Loads [type]'s list into [gameTaskLiveData]. Its reply is dropped once anything newer was
     * shown after its LOADING (a later request, or a switch to another type's cached list), so an
     * old reply never lands under the type shown now.
     */
    fun loadTasks(type: String) = NetworkRequest.of(this).request("game/taskList",
        mapOf("type" to type), GameTaskBean.Result::class.java,
        object : MutableLiveData<NetworkResult<GameTaskBean.Result>>() {
            // The LOADING value this request posted. It stays null if none came.
            private var loading: NetworkResult<GameTaskBean.Result>? = null
            override fun setValue(value: NetworkResult<GameTaskBean.Result>?) {
                // This is an identity check. For example, type 1 posts LOADING A, then type 2
                // posts LOADING B. When type 1's reply arrives, the shown value is B, not A, so it
                // returns without posting. If no LOADING was seen, a reply passes only while
                // nothing has been shown yet.
                if (value?.status == Status.LOADING) loading = value
                else if (gameTaskLiveData.value !== loading) return
                // LOADING always passes and becomes the shown value that later replies are
                // compared with.
                gameTaskLiveData.value = value
            }
        })

    /** Only a successful claim reaches [takeResultLiveData]. */
    fun takeTask(id: String) = NetworkRequest.of(this).request("game/takeTask",
        mapOf("id" to id), GameTaskResultBean.Result::class.java,
        object : MutableLiveData<NetworkResult<GameTaskResultBean.Result>>() {
            override fun setValue(value: NetworkResult<GameTaskResultBean.Result>?) {
                // LOADING and errors are dropped, so a failed claim leaves takeResultLiveData
                // unchanged.
                if (value?.status == Status.SUCCESS) takeResultLiveData.value = value.data
            }
        })
}
