/*
 * Result.result is the check's verdict, null when the reply omits it.
 */
package com.garrilix.common.bean.qcjb

/** The captcha's second check (backend user/checkCaptcha). */
class YiDunVerifyBean {
    class Result(var result: Boolean? = null)
}
