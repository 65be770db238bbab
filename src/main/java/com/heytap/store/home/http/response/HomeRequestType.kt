/*
 * Each case carries an Int in value for code that needs the number.
 */
package com.heytap.store.home.http.response

/**
 * Why the home band list asks for a page: a fresh load, the next page, or a reload after sign-in changed.
 */
enum class HomeRequestType(val value: Int) {
    TYPE_REFRESH(0),
    TYPE_LOAD_MORE(1),
    TYPE_LOGIN_STATUS_CHANGE(2)
}
