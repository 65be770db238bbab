/*
 * Defines the user-account service offered as a router provider: it sets up account state, logs
 * users in and out, reports identity fields and tokens, and publishes changes through an
 * Observable of account info and a BehaviorSubject of login flags.
 */
package com.heytap.user

import android.content.Context
import com.heytap.store.platform.htrouter.facade.template.IProvider
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse
import com.platform.usercenter.account.ams.ipc.AcAccountInfo
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

interface UserService : IProvider {
    /**
     * 初始化登录信息
     */
    fun initAccount()

    /**
     * 外置登录方法
     */
    fun login(context: Context, module: String, sourceFrom: String)

    /**
     * Overload without a module name; the three-argument login above also takes one.
     */
    fun login(context: Context, sourceFrom: String)

    /**
     * 用户id
     */
    fun getSsoid(): String

    /**
     * 用户昵称
     */
    fun getUserName(): String

    fun getAccountCountry(): String

    fun getLoginSource(): String

    fun logoutClean()

    fun isLogin(): Boolean

    /**
     * 可观察的用户监听，用户变更会通知给调用者
     */
    fun toObservable(): Observable<AcAccountInfo>

    fun logout(isRemoveCookies: Boolean?)

    /**
     * token过期逻辑处理
     */
    fun tokenExpiredLogout()

    /**
     * 获取用户token
     */
    fun getToken(context: Context): String

    /**
     * 获取登录信息
     * @param callback
     */
    fun getSignInAccount(callback: ((AcApiResponse<AcAccountInfo>) -> Unit)?)

    /**
     * 刷新用户信息
     */
    fun refreshAccount()

    fun fixLoggedInButTokenNull(context: Context)

    fun startAccountCenter(context: Context)

    /**
     * Being a BehaviorSubject, it replays the latest login flag to each new subscriber.
     */
    fun loginStatus(): BehaviorSubject<Boolean>


    /**
     * Async counterpart of isLogin; the answer arrives through the callback instead of a return
     * value.
     */
    fun isLoginAsync(callback: (Boolean) -> Unit)

    /**
     * next 是登录成功的跳转回调，如果要登录，直接会转发给参数
     * 如果一上来是登录状态，直接调用next
     */
    fun isLoginStartNext(context: Context, next: () -> Unit)

    // APP冷启检测token登录状态
    fun checkLoginStatus(context: Context, updateCart: Boolean)
}
