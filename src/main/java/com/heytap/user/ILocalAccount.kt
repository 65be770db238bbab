/*
 * Defines a holder for an account value that callers read, set and observe, log in or out with,
 * and fetch a token from.
 */
package com.heytap.user

import android.content.Context
import io.reactivex.Observable

interface ILocalAccount<out T> {
    /**
     * 获取Account
     */
    fun getAccount(): T

    /**
     * 获取已登录用户
     */
    fun getUser(): T

    /**
     * update account
     */
    fun setAccount(data: @UnsafeVariance T)

    /**
     * login
     */
    fun login(context: Context, module: String = "", sourceFrom: String = "")

    /**
     * The default only delegates to setAccount, as updateUser does, so overriding setAccount
     * changes both.
     */
    fun login(data: @UnsafeVariance T) = setAccount(data)

    fun updateUser(data: @UnsafeVariance T) = setAccount(data)

    fun initAccount()

    /**
     * logout
     */
    fun logout(isRemoveCookies: Boolean?) {}

    fun toObservable(): Observable<@UnsafeVariance T>

    fun getToken(context: Context): String
}
