/*
 * Turns a server error code into one of the Errors exception types, so callers can throw or emit a
 * typed failure. The JvmName annotation lets Java callers reach the function as
 * ErrorUtils.toApiError. Auth-related codes become authorization exceptions. The
 * unauthorized-request code becomes an access-token exception, and the forced-update code an
 * app-version exception.
 */
@file:JvmName("ErrorUtils")

package com.heytap.store.http.error

const val APK_MUST_UPDATE = "APK_MUST_UPDATE"
const val SYS_APP_VERSION_UPDATE_FORCE = "SYS_APP_VERSION_UPDATE_FORCE"
const val SYS_SERVER_BUSY = "SYS_SERVER_BUSY"
const val SERVICE_AUTH_ERROR = "SERVICE_AUTH_ERROR"
const val AUTH_AUTH_TYPE_INVALID = "auth.auth-type-invalid"
const val AUTH_ACCESS_TOKEN_ILLEGAL = "auth.access-token-illegal"
const val AUTH_USER_TOKEN_ILLEGAL = "auth.user-token-illegal"
const val AUTH_UNAUTHORIZED_REQUEST = "auth.unauthorized-request"
const val AUTH_UNAUTHORIZED_CLIENT_API = "auth.unauthorized-client-api"
const val AUTH_RESPONSE_TYPE_MISSING = "auth.response-type-missing"
const val AUTH_USER_CLIENT_TYPE_MISSING = "auth.user-client-type-missing"
const val AUTH_CLIENT_NOT_EXIST = "auth.client-not-exist"
const val AUTH_INVALID_SCOPE = "auth.invalid-scope"
const val AUTH_USER_TOKEN_MISSING = "auth.user-token-missing"
const val AUTH_UNKNOWN_ERROR = "auth.unknown-error"

/**
 * Builds the exception but does not throw it, so the caller decides whether to throw it or pass it
 * downstream.
 */
fun toApiError(
    errCode: String? = "",
    errMsg: String? = ""
): RuntimeException {

    return when (errCode) {
        AUTH_RESPONSE_TYPE_MISSING,
        AUTH_USER_TOKEN_MISSING,
        SERVICE_AUTH_ERROR,
        AUTH_AUTH_TYPE_INVALID,
        AUTH_UNKNOWN_ERROR,
        AUTH_USER_TOKEN_ILLEGAL,
        AUTH_ACCESS_TOKEN_ILLEGAL,
        AUTH_UNAUTHORIZED_CLIENT_API -> {
            Errors.OnePlusAuthorizationException(errCode, errMsg)
        }
        AUTH_UNAUTHORIZED_REQUEST -> {
            Errors.OnePlusAccessTokenException(errCode, errMsg)
        }
        APK_MUST_UPDATE -> {
            Errors.OnePlusAppVersionException(errCode, errMsg)
        }
        else -> {
            // Any other code lands here, including null, SYS_SERVER_BUSY,
            // SYS_APP_VERSION_UPDATE_FORCE, AUTH_CLIENT_NOT_EXIST and AUTH_INVALID_SCOPE.
            Errors.OnePlusApiResponseException(errCode, errMsg)
        }
    }

}
