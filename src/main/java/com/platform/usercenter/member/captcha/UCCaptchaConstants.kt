/*
 * String constants for captcha key names and failure reasons, plus a mutable debug switch marked
 * @JvmField so Java code reaches it as a plain static field.
 */
package com.platform.usercenter.member.captcha

object UCCaptchaConstants {

    /** Debug mode: the captcha page's messages are logged. */
    @JvmField
    var isDebug = false

    /**
     * Most values equal the constant name without the KEY_ prefix, and code matching on the
     * literal string depends on that value.
     */
    const val KEY_EXTRA_CAPTCHA_HOMEKEY_2_FINISH = "EXTRA_CAPTCHA_HOMEKEY_2_FINISH"
    const val KEY_EXTRA_CAPTCHA_DIALOG_SIZE = "EXTRA_CAPTCHA_DIALOG_SIZE"

    const val KEY_EXTRA_CALLBACK_MESSENGER = "EXTRA_CALLBACK_MESSENGER"
    const val KEY_EXTRA_CAPTCHA_HTML = "EXTRA_CAPTCHA_HTML"

    /**
     * These values are lowercase and differ from their constant names.
     */
    const val KEY_ACTION_NAME = "action_name"
    const val KEY_DIALOG_TYPE = "dialog_type"

    const val KEY_CAPTCHA_VERIFY_FAIL_REASON_CHECK_ERROR = "CAPTCHA_VERIFY_FAIL_REASON_CHECK_ERROR"
    const val KEY_CAPTCHA_VERIFY_FAIL_REASON_CANCLE = "CAPTCHA_VERIFY_FAIL_REASON_CANCLE"
    const val KEY_CAPTCHA_VERIFY_FAIL_REASON_PARAM_ERROR = "CAPTCHA_VERIFY_FAIL_REASON_PARAM_ERROR"

}
