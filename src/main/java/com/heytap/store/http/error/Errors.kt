/*
 * Defines a closed family of RuntimeException types that carry the server error code and message
 * along with an optional cause. toApiError picks among them by code. errMsg also becomes the
 * exception message. The subclasses add no members, so callers tell failures apart only by type
 * checks.
 */
package com.heytap.store.http.error

sealed class Errors(var errCode: String? = "", var errMsg: String?, throwable: Throwable? = null) :
    RuntimeException(errMsg, throwable) {

    /**
     * Leaves out the cause and the stack trace. A null code or message prints as the text null
     * inside the quotes.
     */
    override fun toString(): String {
        return "Errors(errCode='$errCode', errMsg='$errMsg')"
    }

    class OnePlusApiResponseException(
        errCode: String? = "",
        errMsg: String?,
        throwable: Throwable? = null
    ) :
        Errors(errCode, errMsg, throwable)

    class OnePlusAuthorizationException(
        errCode: String? = "",
        errMsg: String?,
        throwable: Throwable? = null
    ) :
        Errors(errCode, errMsg, throwable)

    class OnePlusAppVersionException(
        errCode: String = "",
        errMsg: String?,
        throwable: Throwable? = null
    ) :
        Errors(errCode, errMsg, throwable)

    class OnePlusAccessTokenException(
        errCode: String = "",
        errMsg: String?,
        throwable: Throwable? = null
    ) :
        Errors(errCode, errMsg, throwable)

    /**
     * Unlike the other subclasses, this one requires a non-null message, and toApiError never
     * creates it.
     */
    class OnePlusNotShowToastException(
        errCode: String = "",
        errMsg: String,
        throwable: Throwable? = null
    ) :
        Errors(errCode, errMsg, throwable)
}
