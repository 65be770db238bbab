/*
 * Declares the cookie and session refresh operations that implementations must provide.
 */
package com.oplus.member.user

import android.content.Context

interface IUserService {
    fun refreshCookies()
    fun refreshSession(context: Context, login: Boolean)
    fun removeCookies()
}
