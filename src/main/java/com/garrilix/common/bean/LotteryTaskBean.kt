package com.garrilix.common.bean

/** The lottery page's withdrawal task ([xjdrwtx]): draws made towards the draws it needs. */
class LotteryTaskBean(var xjdrwtx: Task? = null) {
    /** [is_tx]: whether the task's reward has been withdrawn. */
    class Task(var finish_num: Int = 0, var need_num: Int = 0, var is_tx: Boolean = false)
}
