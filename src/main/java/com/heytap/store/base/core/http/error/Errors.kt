/*
 * Defines a sealed family of runtime exceptions, each carrying a mutable error code and message
 * plus an optional cause passed on to RuntimeException. Because the base is sealed and its five
 * subclasses are nested here, a when over an Errors value can cover them exhaustively.
 */
package com.heytap.store.base.core.http.error

/**
 * 异常基类
 */
sealed class Errors(var errCode: String = "", var errMsg: String, throwable: Throwable? = null) : RuntimeException(errMsg, throwable) {

    /**
     * Reports only errCode and errMsg, so the cause and the concrete subclass name do not appear
     * in this text.
     */
    override fun toString(): String {
        return "Errors(errCode='$errCode', errMsg='$errMsg')"
    }


    /**
     * 授权异常
     */
    class OnePlusAuthorizationException(errCode: String = "", errMsg: String, throwable: Throwable? = null) : Errors(errCode, errMsg, throwable)


    /**
     * ACCESS_TOKEN异常
     */
    class OnePlusAccessTokenException(errCode: String = "", errMsg: String, throwable: Throwable? = null) : Errors(errCode, errMsg, throwable)

    /**
     * 版本错误异常
     */
    class OnePlusAppVersionException(errCode: String = "", errMsg: String, throwable: Throwable? = null) : Errors(errCode, errMsg, throwable)


    /**
     * 接口返回异常
     */
    class OnePlusApiResponseException(errCode: String = "", errMsg: String, throwable: Throwable? = null) : Errors(errCode, errMsg, throwable)


    /**
     * 不显示Toast的接口异常
     */
    class OnePlusNotShowToastException(errCode: String = "", errMsg: String, throwable: Throwable? = null) : Errors(errCode, errMsg, throwable)
}
