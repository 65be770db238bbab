/*
 * Lists account-SDK result codes with messages, grouped by the thousands band of the negative
 * code: -40xxx general, -41xxx login, -42xxx auth code, -43xxx token refresh and -44xxx SDK
 * version conversion, with success and cancel outside these bands.
 */
package com.heytap.user.enums

enum class AcApiResponseCode(val code: Int, val msg: String) {
    /**
     * SUCCESS uses -200, not 200, so a success check compares against this code.
     */
    SUCCESS(-200, "success"),
    CANCEL(-2006, "cancel"),

    //通用
    CODE_NOT_SUPPORT(-40001, "not support"),
    ERROR_NOT_INIT(-40002, "sdk not init"),
    OPEN_WEBVIEW_ERROR(-40003, "open webView error"),
    RESPONSE_NULL(-40004, "Response is null"),
    RESPONSE_ERROR(-40005, "Response is null"),

    //登录
    LOGIN_FAIL_ERROR(-41001, "login failed!"),
    NOT_LOGIN_ERROR(-41002, "not login!"),
    LOGOUT_ERROR(-41003, "logout error"),
    LOGIN_NULL_ERROR(-41004, "login fail,service data has null"),

    //获取授权码
    CODE_PARAMS_ERROR(-42001, "auth fail because bizToken is null"),
    OAUTH_FAIL_ERROR(-42002, "oauth silently failed!"),
    AUTH_FAIL_ACCOUNT_EXPIRED(-42003, "auth fail account expired,isShowPage false"),

    //刷新token
    REFRESH_ID_TOKEN_ERROR(-43001, "Refresh token error: account token refresh error"),
    REFRESH_OLD_TOKEN_ERROR(-43002, "Refresh old token error: request ok ,getAcOpenAccountToken error"),

    //兼容SDK新旧版本时使用
    CONVERT_ERROR(-44001, "convert error,account cache has be cleaned"),
    ;
}
