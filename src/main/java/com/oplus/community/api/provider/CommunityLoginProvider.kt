/*
 * Declares the login operations the host supplies: asking for login with a result callback,
 * checking login state and reading the access token.
 */
package com.oplus.community.api.provider

import android.content.Context
import com.oplus.community.api.model.LoginResult

interface CommunityLoginProvider {
    fun requireLogin(context: Context, callback: (LoginResult) -> Unit)
    fun isLoggedIn(): Boolean
    fun getAccessToken(): String?
}
