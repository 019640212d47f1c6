/*
 * Both fields are nullable, so a null captcha_verify_out means the reply gave no answer.
 */
package com.garrilix.common.bean.qcjb

/** A failed captcha check: whether its authorization ran out, and the text to show. */
class YiDunVerifyErrorBean {
    class Result(var captcha_verify_out: Boolean? = null, var captcha_verify_out_text: String? = null)
}
