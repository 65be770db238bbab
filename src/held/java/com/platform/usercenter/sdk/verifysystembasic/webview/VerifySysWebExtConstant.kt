/*
 * Holds the string names under which the web bridge's JS API executors register, the shared
 * product domain, and a result code, a result key and header names used around the verification
 * web view.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview

import com.platform.usercenter.basic.annotation.Keep

@Keep
object VerifySysWebExtConstant {
    const val GET_CAPTCHA_EXECUTOR = "getCaptcha"
    const val FORGET_PASS_EXECUTOR = "forgetPass"
    const val THIRD_PARTY_AUTH = "thirdPartyAuth"
    const val OPEN = "open"
    const val CALL_FACE_TASK = "call_face_task"
    const val GET_COUNTRY_CALLING_CODE = "getCountryCallingCode"

    const val WEB_LAYOUT_RESIZE = "webLayoutResize"
    const val KEY_VERIFY_RESULT = "key_verifyResult"
    const val VERIFY_RESULT_CODE = 145

    const val GET_SENSITIVE_INFO = "get_sensitive_info"
    const val HEADER_UA_TALKBACKSTATE = "isTalkBackState"
    const val HEADER_APP_TALKBACKSTATE = "X-Sys-TalkBackState"
    const val APPLICATION_IS_ENABLED = "applicationIsEnabled"

    /**
     * 执行器注册时所使用的域
     */
    const val PRODUCT = "verify_sys"

}
