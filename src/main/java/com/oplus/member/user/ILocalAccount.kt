/*
 * Contract for the app's local account: it stores the current account value, reports login state,
 * fetches tokens synchronously or through a callback, starts an asynchronous login, and publishes
 * account changes as an Observable. The default login(data) and updateUser only assign account,
 * and the default logout does nothing, so implementers must override them to do anything more.
 */
package com.oplus.member.user

import android.content.Context
import androidx.core.util.Consumer
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse
import io.reactivex.rxjava3.core.Observable

interface ILocalAccount<T : Any> {
    /**
     * 获取当前用户信息
     */

    /**
     * 设置当前用户信息
     */
    var account: T

    /**
     * 返回当前App本地账号
     */
    fun getUser(): T

    /**
     * 是否登录
     */
    fun isLogin(): Boolean

    /**
     * 登录并保存账号信息
     */
    fun login(data: T) {
        account = data
    }

    /**
     * 主动退出登录
     */
    fun logout(isRemoveCookies: Boolean?) {}

    /**
     * 更新用户信息
     */
    fun updateUser(data: T) {
        account = data
    }

    /**
     * 执行登录。登录过程是异步的，将回调传递登录结果
     */
    fun login(
        context: Context,
        module: String = "",
        sourceFrom: String = "",
        callback: (AcApiResponse<AcAccountToken>) -> Unit,
    )

    /**
     * 异步获取token
     */
    fun getTokenAsync(context: Context, callback: Consumer<String>?)

    /**
     * 获取token
     */
    fun getToken(context: Context): String

    /**
     * 初始化账号
     */
    fun initAccount()

    /**
     * 返回一个被观察者，该被观察者被订阅之后，将接受到账号信息
     */
    fun toObservable(): Observable<T>
}
