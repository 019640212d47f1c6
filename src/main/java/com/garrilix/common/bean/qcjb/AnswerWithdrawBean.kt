/*
 * Nested models of the answer wallet's withdrawal info. Result holds the balance, the
 * account-binding flags, lives, and a level_withdraw block whose rule_list gives the withdrawable
 * amounts. Each rule carries its own checks: an Int phone flag, a Boolean captcha flag, and the
 * captcha's id and mode.
 */
package com.garrilix.common.bean.qcjb

/** The answer wallet's withdrawal info (backend answer/withdrawInfo). */
class AnswerWithdrawBean {
    /**
     * All properties are nullable and default to null, so a field absent from the reply stays null
     * instead of failing.
     */
    class Result(
        /** Balance in yuan, e.g. "0.80". */
        var money: String? = null,
        var bind_wx: Boolean? = null,
        var bind_zfb: Boolean? = null,
        var ctivity_rules_link: String? = null,
        /** Limited activity: 1 not signed up, 2 signed up. */
        var bmCgStatus: Int? = null,
        var lives: Int? = null,
        /** Free-lives videos left today. */
        var video_day_num: Int? = null,
        var level_withdraw: Level_withdraw? = null
    ) {
        /**
         * The level block's heading and description, above its list of rules.
         */
        class Level_withdraw(
            var title: String? = null,
            var desc: String? = null,
            var rule_list: MutableList<Rule_list>? = null
        )

        /** One withdrawal rule: withdraw_status 1 a task to do, 2 withdrawable. */
        class Rule_list(
            var withdraw_id: Int? = null,
            var money: String? = null,
            var desc: String? = null,
            var withdraw_status: Int? = null,
            var is_verify_phone: Int? = null,
            var is_verify_captcha: Boolean? = null,
            var captcha_id: String? = null,
            var verify_mode: String? = null,
            /** 1: a reward video comes before the second stage. */
            var jlsp_num: Int? = null
        )
    }
}
