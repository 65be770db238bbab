/*
 * Binds each error constant to the string code that the server sends.
 */
package com.heytap.store.businessbase.http

/**
 * Function: 错误码<p>
 */
enum class MallErrorCode(val code: String) {
    AUTH_ERROR_LOGIN("auth.user-not-login")
}
