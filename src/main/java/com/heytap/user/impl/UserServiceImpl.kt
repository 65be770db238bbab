/*
 * Registered with the router under "/user/userService", this class lets other modules reach user
 * and login operations through the UserService interface. Apart from the empty init, each method
 * forwards straight to LocalUser, so all login state, tokens and account data live there and this
 * class holds none. Most calls go through the LocalUser.get() instance, while the login source is
 * read from LocalUser directly. Results pass back unchanged, whether as return values, callbacks,
 * Observable streams or the shared BehaviorSubject of login status.
 */
package com.heytap.user.impl

import android.content.Context

import com.heytap.store.platform.htrouter.facade.annotations.Route
import com.heytap.user.LocalUser
import com.heytap.user.UserService
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse
import com.platform.usercenter.account.ams.ipc.AcAccountInfo

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 *@func 用户的服务类，解决和动态路由的交互问题
 */
@Route(path = "/user/userService")
class UserServiceImpl : UserService {

    /***初始化的方法**/
    override fun init(context: Context?) {
    }

    /*****
     * 用户是否登录
     */
    override fun isLogin(): Boolean = LocalUser.get().isAppLogin()

    /*****
     * 用户是否登录
     */
    override fun isLoginAsync(callback: (Boolean) -> Unit) {
        // The answer arrives only through the callback, which goes to LocalUser unchanged, so
        // whatever thread LocalUser uses to call it is the thread the caller sees.
        LocalUser.get().isLoginAsync(callback)
    }

    /*****
     * 用户未登录时，跳转登录并在登录成功后执行回调逻辑
     */
    override fun isLoginStartNext(context: Context, next: () -> Unit) {
        LocalUser.get().isLoginStartNext(context, next)
    }

    /*****
     * 退出登录
     */
    override fun logout(isRemoveCookies: Boolean?) {
        LocalUser.get().logout(isRemoveCookies)
    }

    /*****
     * 去登录界面
     */
    override fun login(context: Context, module: String, sourceFrom: String) {
        LocalUser.get().login(context, module, sourceFrom)
    }

    /*****
     * 去登录界面
     */
    override fun login(context: Context, sourceFrom: String) {
        // This matches the three-argument overload with the module argument passed as an empty
        // string, so both overloads end in the same LocalUser.login call.
        LocalUser.get().login(context, "", sourceFrom)
    }


    /**
     * token过期退出登录
     */
    override fun tokenExpiredLogout() {
        LocalUser.get().tokenExpiredLogout()
    }

    //仅清理本地信息
    override fun logoutClean() {
        LocalUser.get().logoutClean()
    }

    /**
     * 获取登录用户侧username
     */
    override fun getUserName(): String = LocalUser.get().getUserName()


    /**
     * 获取登录用户侧ssoid
     */
    override fun getSsoid(): String = LocalUser.get().getSsoid()

    /**
     * Unlike getUserName and getSsoid, reading the token needs a Context, which is handed to
     * LocalUser as given.
     */
    override fun getToken(context: Context): String = LocalUser.get().getToken(context)


    //登录观察者
    /**
     * 登录状态流
     */
    override fun loginStatus(): BehaviorSubject<Boolean> = LocalUser.get().loginStatusBehavior


    /**
     * The Observable is LocalUser's own stream, so subscribers here see the same account emissions
     * as any other LocalUser subscriber.
     */
    override fun toObservable(): Observable<AcAccountInfo> = LocalUser.get().toObservable()

    /**
     * A null callback is forwarded as null, so LocalUser decides whether the account fetch still
     * runs.
     */
    override fun getSignInAccount(callback: ((AcApiResponse<AcAccountInfo>) -> Unit)?) {
        LocalUser.get().getAccountInfo(callback)
    }

    /**
     * This reads from LocalUser itself rather than from the get() instance used by every other
     * method.
     */
    override fun getLoginSource() = LocalUser.getLoginSourceFrom()


    /*****
     * 检查登录状态是否正确
     */
    override fun checkLoginStatus(context: Context, updateCart: Boolean) {
        LocalUser.get().checkLoginStatus(context, updateCart)
    }

    override fun initAccount() {
        LocalUser.get().initAccount()
    }

    override fun refreshAccount(){
        LocalUser.get().refreshAccount()
    }

    override fun fixLoggedInButTokenNull(context: Context) {
        LocalUser.get().fixLoggedInButTokenNull(context)
    }

    override fun startAccountCenter(context: Context) {
        LocalUser.get().startAccountCenter(context)
    }

    /**
     * Returns LocalUser's value directly, so an empty or missing country is whatever LocalUser
     * reports.
     */
    override fun getAccountCountry(): String {
        return LocalUser.get().getAccountCountry()
    }
}
