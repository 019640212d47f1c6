/*
 * Only the nested Result, whose reward stays null if absent.
 */
package com.garrilix.common.bean.qcjb

/** Reply of claiming a task (game/takeTask): the reward in yuan. */
class GameTaskResultBean {
    class Result(val red: String? = null)
}
