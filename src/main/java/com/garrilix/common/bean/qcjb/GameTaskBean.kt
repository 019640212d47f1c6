/*
 * Wrapper whose nested Result carries the task list of one task type.
 */
package com.garrilix.common.bean.qcjb

/** Reply of the task list (game/taskList) for one task type. */
class GameTaskBean {
    /**
     * taskList may be null; status is var so a task can be marked in place.
     */
    class Result(val taskList: List<TaskItemBean>?) {
        /** type: 1 sign-in, 2/4/7 answering, 8 withdrawal; status: 0 pending, 1 done, 2 claimed. */
        class TaskItemBean(
            val id: Int = 0,
            val type: Int = 0,
            var status: Int = 0,
            val title: String? = null,
            val red: String? = null
        )
    }
}
