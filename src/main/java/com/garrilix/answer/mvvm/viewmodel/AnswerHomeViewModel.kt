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

    fun loadTasks(type: String) = NetworkRequest.of(this).request("game/taskList",
        mapOf("type" to type), GameTaskBean.Result::class.java, gameTaskLiveData)

    /** Only a successful claim reaches [takeResultLiveData]. */
    fun takeTask(id: String) = NetworkRequest.of(this).request("game/takeTask",
        mapOf("id" to id), GameTaskResultBean.Result::class.java,
        object : MutableLiveData<NetworkResult<GameTaskResultBean.Result>>() {
            override fun setValue(value: NetworkResult<GameTaskResultBean.Result>?) {
                if (value?.status == Status.SUCCESS) takeResultLiveData.value = value.data
            }
        })
}
