/*
 * Result's lives and videos left are nullable when the reply omits them.
 */
package com.garrilix.common.bean.qcjb

/** Free lives taken (backend answer/takeLives). */
class TakeLivesBean {
    class Result(var lives: Int? = null, var video_day_num: Int? = null)
}
