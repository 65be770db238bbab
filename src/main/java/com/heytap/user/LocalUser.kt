/*
 * Keeps the signed-in account as one process-wide instance and links the account SDK client to the
 * app's AppService and to reactive subscribers. Setup registers a logout callback, then on a
 * background thread refreshes the token, tries a silent login, and either fetches account details
 * or resets to an empty account. Login checks run off the main thread through isLoginAsync. Their
 * results flow through callbacks into updateAccountInfo, refreshAccount or setLogoutState, which
 * update the cached account, push it to dataBehavior and loginStatusBehavior, and sync the user
 * id, login flag and cookies into AppService. Report helpers record each outcome, tagged with the
 * source that login stores in the companion.
 */
package com.heytap.user

import android.content.Context
import androidx.annotation.WorkerThread
import com.heytap.store.base.core.datareport.helper.ReportLoginHelper
import com.heytap.store.base.core.datareport.helper.ReportSDKHelper
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.AppUtils
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.user.enums.AcApiResponseCode
import com.heytap.usercenter.accountsdk.AccountAgent
import com.heytap.usercenter.accountsdk.http.AccountNameTask
import com.heytap.usercenter.accountsdk.model.SignInAccount
import com.platform.usercenter.account.ams.AcAccountManager
import com.platform.usercenter.account.ams.apis.AcCallback
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse
import com.platform.usercenter.account.ams.clients.IAcAccountClient
import com.platform.usercenter.account.ams.ipc.AcAccountInfo
import com.platform.usercenter.common.constants.AccountLoginStatus
import io.reactivex.subjects.BehaviorSubject

/**
 * The constructor is private, so only the companion's lazy instance creates an object, and
 * initAccount runs once per process.
 */
open class LocalUser private constructor() : AbstractLocalAccount<AcAccountInfo>() {

    /**
     * Stays uninitialized until a login or reset assigns it, so readers check isInitialized and
     * fall back to an empty AcAccountInfo.
     */
    private lateinit var account: AcAccountInfo

    /**
     * Delegates to getUser, so callers get an empty account instead of an exception before
     * anything has been assigned.
     */
    override fun getAccount(): AcAccountInfo = getUser()

    override fun setAccount(data: AcAccountInfo) {
        account = data
    }
    /**
     * Resolved lazily through the router and may be null; every AppService call below then becomes
     * a no-op through ?. and accountAppId becomes empty.
     */
    private val appService by lazy {
        HTAliasRouter.getInstance()
                .getService(AppService::class.java)
    }
    /**
     * Initialized during construction, which forces appService right away; the id selects which
     * client getClient returns.
     */
    private val accountAppId = appService?.getAccountAppId() ?: ""
    private val application = appService?.getAppContext()
    /**
     * A BehaviorSubject replays the latest login flag to new subscribers. It starts with no value,
     * so the first comparison in updateLoginStatus against null always emits.
     */
    var loginStatusBehavior: BehaviorSubject<Boolean> = BehaviorSubject.create()
        private set
    /**
     * Starts as true before any check has run; the init, check, login and logout paths overwrite
     * it.
     */
    private var appIsLogin = true
    /**
     * Package names used by isInstalledAccount; any single installed one makes isLogin also
     * require the system login status.
     */
    private val accountAppList = setOf(
        "com.heytap.usercenter",
        "com.heytap.member",
        "com.heytap.vip",
        "com.oppo.usercenter",
        "com.oplus.vip",
        "com.oplus.account",
        "com.ixlalor.account",
        "com.ixlalor.member"
    )

    companion object {
        // Written by login and read by the getters and report methods; the companion holds one
        // value for all callers, so the latest login call sets it.
        private var module = ""
        private var sourceFrom = ""
        // The SYNCHRONIZED lazy guarantees a single instance and a single initAccount call even if
        // get is called from several threads at once.
        private val instance: LocalUser by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LocalUser().apply {
                initAccount()
            }
        }

        @JvmStatic
        fun get(): LocalUser = instance

        @JvmStatic
        fun getLoginModule() = module

        @JvmStatic
        fun getLoginSourceFrom() = sourceFrom
    }

    fun initLogin() {
    }

    /**
     * The logout callback is registered before any async work starts. Without an application
     * Context nothing more happens. refreshToken and autoLogin each start their own background
     * login check, so they run concurrently, not one after the other.
     */
    override fun initAccount() {
        registerLogoutCallback()
        if (application != null) {
            doAsync {
                refreshToken()
                // Once autoLogin finishes, whether it skipped, succeeded or failed, login status
                // is read again, because a silent login may have changed it.
                autoLogin(application) {
                    isLoginAsync {
                        setAppIsLogin(it)
                        if (it) {
                            refreshOldToken()
                            getAccountInfo()
                        } else {
                            resetAccount()
                        }
                    }
                }
            }
        }
    }

    /**
     * Never throws for an unset account; it returns a new empty AcAccountInfo on each call without
     * caching it.
     */
    override fun getUser(): AcAccountInfo {
        return if (this::account.isInitialized) {
            account
        } else {
            LogUtils.d("Account is Not Login!!!")
            getNullAcAccountInfo()
        }
    }

    /**
     * A success with null data returns from the lambda without changing state. A success with data
     * goes to updateAccountInfo with true, which emits a logged-in status.
     */
    internal fun getAccountInfo() {
        LogUtils.d("getAccountInfo")
        getAccountInfo {
            LogUtils.d("LocalUser getAccountInfo AccountToken=$it")
            if (it.isSuccess) {
                updateAccountInfo(it.data ?: return@getAccountInfo, true)
            }
        }
    }

    /**
     * When the user is not logged in, or no client is found, nothing happens and the callback is
     * never called. Failures are reported, but the callback only receives successful responses.
     */
    fun getAccountInfo(callback: ((AcApiResponse<AcAccountInfo>) -> Unit)?) {
        isLoginAsync {
            if (it) {
                getClient()?.getAccountInfo(object : AcCallback<AcApiResponse<AcAccountInfo>> {
                    override fun call(response: AcApiResponse<AcAccountInfo>) {
                        LogUtils.d("LocalUser getAccountInfo response=$response")
                        if (response.isSuccess) {
                            callback?.invoke(response)
                        }
                        reportFetchUserInfo(response)
                    }
                })
            }
        }
    }

    internal fun getAppService(): AppService? {
        return appService
    }

    private fun getClient(): IAcAccountClient? {
        return AcAccountManager.getClient(accountAppId)
    }

    private fun getNullAcAccountInfo() = AcAccountInfo("", "", "", "")

    /**
     * Returns at the first installed package, and false when none is installed.
     */
    private fun isInstalledAccount(): Boolean {
        for (it in accountAppList) {
            if (AppUtils.isAppInstalled(it)) {
                return true
            }
        }
        return false
    }

    /**
     * When the uppercased device brand equals the hard-coded brand and an account app is
     * installed, both the system login status and a stored token are required. Otherwise a stored
     * token alone decides. Call it through isLoginAsync, because it is marked for worker threads.
     */
    @WorkerThread
    private fun isLogin() =
        if ("OPPO" == DeviceUtils.getBrand().uppercase() && isInstalledAccount()) {
            AccountLoginStatus.LOGIN == AcAccountManager.getAccountLoginStatus() && isTokenExist()
        } else {
            isTokenExist()
        }

    /**
     * A missing client and any exception from the client both count as no token.
     */
    private fun isTokenExist() = try {
        getClient()?.isTokenExist() ?: false
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * Mirrors the cached account into AppService: its ssoid and true when it is set, an empty id
     * and false when it is not.
     */
    private fun logAccountData() {
        if (this::account.isInitialized && account != null) {
            getAppService()?.setUserId(account.ssoid)
            getAppService()?.setLoginStatus(true)
        } else {
            getAppService()?.setUserId("")
            getAppService()?.setLoginStatus(false)
        }
    }

    /**
     * Encodes the outcome as 1 or 0. On failure desc is "code,msg"; for example, code 3 with msg
     * "x" gives "3,x".
     */
    private fun logLoginClick(response: AcApiResponse<AcAccountInfo>) {
        var desc = ""
        val isSuccess: Int
        if (response.code == AcApiResponseCode.SUCCESS.code) {
            isSuccess = 1
        } else {
            isSuccess = 0
            desc = "${response.code},${response.msg}"
        }
        getAppService()?.logLoginClick(isSuccess, desc)
    }

    private fun logLoginSuccess() {
        val statistData = mutableMapOf("current_screen" to "Account Page", "status" to "Signin_Success")
        getAppService()?.onEvent("Signin_Success", statistData)
        getAppService()?.setAnalyticsUserid()
    }

    /**
     * Skips the client login and calls callback right away when the user is already logged in or
     * the old token is empty. Otherwise it calls the client login with false, where login passes
     * true. The callback runs before the result is handled, and a failed silent login clears state
     * through logoutClean.
     */
    private fun autoLogin(context: Context, callback: (() -> Unit)?) {
        isLoginAsync {
            val token = getToken(context)
            if (it || token.isEmpty()) {
                callback?.invoke()
                return@isLoginAsync
            }
            reportNativeLogin()
            getClient()?.login(context, false, object : AcCallback<AcApiResponse<AcAccountToken>> {
                override fun call(it: AcApiResponse<AcAccountToken>) {
                    callback?.invoke()
                    if (it.isSuccess) {
                        reportLogin(it)
                    } else {
                        logoutClean()
                    }
                }
            })
        }
    }

    private fun refreshOldToken() {
        AcAccountManager.refreshOldToken(object : AcCallback<AcApiResponse<AcAccountToken>> {
            override fun call(it: AcApiResponse<AcAccountToken>) {
            }
        })
    }

    /**
     * Asks the client for a refresh only after the background login check passes.
     */
    private fun refreshToken() {
        isLoginAsync {
            if (it) {
                getClient()?.refreshToken(object : AcCallback<AcApiResponse<AcAccountToken>> {
                    override fun call(it: AcApiResponse<AcAccountToken>) {
                        when (it.code) {
                            4042 -> {
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Runs setLogoutState with its default, which removes cookies, whenever the account manager
     * signals a logout.
     */
    private fun registerLogoutCallback() {
        AcAccountManager.registerLogoutCallback {
            LogUtils.e("registerLogout")
            setLogoutState()
        }
    }

    /**
     * Reports on a background thread with the stored source, and a null msg becomes "". Failures
     * are also sent as an SDK interface error.
     */
    internal fun reportFetchUserInfo(response: AcApiResponse<AcAccountInfo>) {
        doAsync {
            if (response.isSuccess) {
                ReportLoginHelper.reportFetchUserInfoSucceed(
                    response.code.toString(),
                    response.msg ?: "",
                    sourceFrom
                )
            } else {
                ReportLoginHelper.reportFetchUserInfoFailed(
                    response.code.toString(),
                    response.msg ?: "",
                    sourceFrom
                )
                ReportSDKHelper.reportAccountInterfaceError(
                    "AcAccountManager.getAccountInfo", response.code.toString(), response.msg ?: ""
                )
            }
        }
    }

    /**
     * Three outcomes: success; CANCEL or LOGIN_FAIL_ERROR, reported as canceled; anything else,
     * reported as failed plus an SDK interface error.
     */
    internal fun reportLogin(response: AcApiResponse<AcAccountToken>) {
        doAsync {
            if (response.isSuccess) {
                ReportLoginHelper.reportLoginSucceed(
                    response.code.toString(),
                    response.msg ?: "",
                    Companion.sourceFrom
                )
            } else if (AcApiResponseCode.CANCEL.code == response.code || AcApiResponseCode.LOGIN_FAIL_ERROR.code == response.code) {
                ReportLoginHelper.reportLoginCanceled(
                    response.code.toString(),
                    response.msg ?: "",
                    Companion.sourceFrom
                )
            } else {
                ReportLoginHelper.reportLoginFailed(
                    response.code.toString(),
                    response.msg ?: "",
                    Companion.sourceFrom
                )
                ReportSDKHelper.reportAccountInterfaceError(
                    "AcAccountManager.login", response.code.toString(), response.msg ?: ""
                )
            }
        }
    }

    /**
     * Called by getToken whenever the token is empty. It reports only if the user still counts as
     * logged in, which is the logged-in-without-token case.
     */
    private fun reportLoginTokenEmpty() {
        doAsync {
            if (isLogin()) {
                ReportLoginHelper.reportLoginTokenEmpty("", "", Companion.sourceFrom)
            }
        }
    }

    /**
     * Reports only when the uppercased device brand matches the hard-coded brand.
     */
    private fun reportNativeLogin() {
        if ("OPPO" == DeviceUtils.getBrand().uppercase()) {
            ReportLoginHelper.reportLoginStartAccountApp("", "", Companion.sourceFrom)
        }
    }

    /**
     * Publishes an empty account and a false login status through updateAccountInfo.
     */
    private fun resetAccount() {
        updateAccountInfo(getNullAcAccountInfo(), false)
    }

    internal fun setAppIsLogin(isLogin: Boolean) {
        appIsLogin = isLogin
    }

    /**
     * Clears state synchronously and notifies subscribers. Cookies are then refreshed, and removed
     * unless isRemoveCookies is false or null, on a background thread. Because false was just
     * emitted, the updateLoginStatus(false) that follows emits nothing again but still refreshes
     * the cart count.
     */
    private fun setLogoutState(isRemoveCookies: Boolean? = true) {
        account = getNullAcAccountInfo()
        setAppIsLogin(false)
        logAccountData()
        dataBehavior.onNext(account)
        loginStatusBehavior.onNext(false)
        doAsync {
            refreshCookies()
            if (isRemoveCookies == true) {
                getAppService()?.removeCookies()
            }
        }
        updateLoginStatus(false)
        getAppService()?.setPurchaseOrderCountNull()
    }

    /**
     * Emits true or false according to isLoginSuccess, even when the value is unchanged. Unlike
     * updateLoginStatus, it skips the cart, message and order refreshes.
     */
    private fun updateAccountInfo(
        account: AcAccountInfo,
        isLoginSuccess: Boolean = false
    ) {
        this.account = account
        logAccountData()
        dataBehavior.onNext(this.account)
        if (isLoginSuccess) {
            loginStatusBehavior.onNext(true)
        } else {
            loginStatusBehavior.onNext(false)
        }
        refreshCookies()
    }

    /**
     * Emits only when the status changes, so the membership dialog appears only on a change to
     * true, including a first value of true. Passing false for updateCart skips the cart refresh.
     */
    private fun updateLoginStatus(status: Boolean, updateCart: Boolean = true) {
        if (status) {
            getAppService()?.messageStatusChange()
            getAppService()?.checkOrderCountNum()
        }
        if (loginStatusBehavior.value != status) {
            if (status) {
                getAppService()?.showMemberShipDialog(true)
            }
            loginStatusBehavior.onNext(status)
        }
        if (updateCart) {
            getAppService()?.checkCartProductNum()
        }
    }

    private fun refreshCookies() {
        getAppService()?.refreshCookies()
    }

    /**
     * With data, it logs a sign-in event if isLoginEvent is set, caches and publishes the account,
     * and runs updateLoginStatus(true). The callback only sees successful responses, so the else
     * branch covers a success without data, and it resets only if the user is no longer logged in.
     * logLoginClick runs in both cases.
     */
    fun refreshAccount(isLoginEvent: Boolean = false, updateCart: Boolean = true) {
        getAccountInfo {
            LogUtils.e("refreshAccount response=$it")
            val accountInfo = it.data
            if (accountInfo != null) {
                if (isLoginEvent) {
                    /**
                     * 登录上报统计
                     */
                    logLoginSuccess()
                }
                account = accountInfo
                logAccountData()
                dataBehavior.onNext(account)
                updateLoginStatus(true, updateCart)
                refreshCookies()
            } else {
                isLoginAsync { isLogin ->
                    if (!isLogin) {
                        resetAccount()
                    }
                }
            }
            logLoginClick(it)
        }
    }

    /**
     * Tries a silent login first, then checks again. When logged out, all state is cleared; when
     * logged in, the account and session are refreshed.
     */
    fun checkLoginStatus(context: Context, updateCart: Boolean) {
        autoLogin(context) {
            isLoginAsync { isLogin ->
                setAppIsLogin(isLogin)
                if (!isLogin) {
                    setLogoutState()
                } else {
                    refreshAccount(updateCart = updateCart)
                    getAppService()?.refreshSession(context)
                }
            }
        }
    }

    /**
     * Handles a login check that passes while getToken is empty. It requests the signed-in account
     * with the application context, then marks the user logged in and fetches account info
     * whatever signInAccount is, including null.
     */
    fun fixLoggedInButTokenNull(context: Context) {
        isLoginAsync {
            if (it && getToken(context).isEmpty()) {
                AccountAgent.reqSignInAccount(
                    application,
                    "",
                    object : AccountNameTask.onReqAccountCallback<SignInAccount?> {
                        override fun onReqFinish(signInAccount: SignInAccount?) {
                            LogUtils.d("SignInAccount=$signInAccount")
                            setAppIsLogin(true)
                            getAccountInfo()
                        }

                        override fun onReqLoading() {}
                        override fun onReqStart() {}
                    })
            }
        }
    }

    /**
     * A null country gives "", the same as an unset account.
     */
    fun getAccountCountry(): String {
        return if (this::account.isInitialized) account.country
            ?: "" else ""
    }

    fun getSsoid(): String {
        return if (this::account.isInitialized) account.ssoid else ""
    }

    /**
     * Any exception gives "". An empty result starts reportLoginTokenEmpty, which runs its own
     * background login check.
     */
    override fun getToken(context: Context): String {
        return try {
            AcAccountManager.getOldToken(context).also {
                if (it.isEmpty()) {
                    reportLoginTokenEmpty()
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * A null userName gives "", the same as an unset account.
     */
    fun getUserName(): String {
        return if (this::account.isInitialized) account.userName
            ?: "" else ""
    }

    /**
     * Returns the last value set by setAppIsLogin, without running a fresh check.
     */
    fun isAppLogin() = appIsLogin

    /**
     * The callback runs on a background thread, so UI work inside it must switch back, as
     * isLoginStartNext does.
     */
    fun isLoginAsync(callback: (Boolean) -> Unit) {
        doAsync {
            callback(isLogin())
        }
    }

    /**
     * On the UI thread, runs next when the user is logged in; otherwise calls login(context).
     */
    fun isLoginStartNext(context: Context, next: () -> Unit) {
        isLoginAsync {
            runOnUiThread {
                if (it) {
                    next()
                } else {
                    login(context)
                }
            }
        }
    }

    /**
     * Stores module and sourceFrom before any report, so later reports carry this source. On
     * success with an empty token, control goes to fixLoggedInButTokenNull and reportLogin is not
     * called. Otherwise the user is marked logged in, the account is refreshed as a login event,
     * the session is refreshed and the login is reported. Failures are only logged here.
     */
    override fun login(
        context: Context,
        module: String,
        sourceFrom: String
    ) {
        Companion.module = module
        Companion.sourceFrom = sourceFrom
        ReportLoginHelper.reportLoginStart("", "", sourceFrom)
        reportNativeLogin()
        runOnUiThread {
            getClient()?.login(context, true, object : AcCallback<AcApiResponse<AcAccountToken>> {
                override fun call(it: AcApiResponse<AcAccountToken>) {
                    LogUtils.e("LocalUser login code=${it.code}, msg=${it.msg}")
                    if (it.isSuccess) {
                        if (getToken(context).isEmpty()) {
                            fixLoggedInButTokenNull(context)
                            return
                        }
                        setAppIsLogin(true)
                        refreshAccount(true)
                        getAppService()?.refreshSession(context)
                        reportLogin(it)
                    }
                }
            })
        }
    }

    /**
     * A null or false isRemoveCookies keeps cookies; logoutClean uses the default, true.
     */
    override fun logout(isRemoveCookies: Boolean?) {
        setLogoutState(isRemoveCookies)
    }

    fun logoutClean() {
        setLogoutState()
    }

    /**
     * Does nothing when the manager returns no intent.
     */
    fun startAccountCenter(context: Context) {
        AcAccountManager.getAccountSettingIntent(context)?.let {
            context.startActivity(it)
        }
    }

    /**
     * refreshToken only starts a background check, so setLogoutState runs without waiting for it.
     */
    fun tokenExpiredLogout() {
        refreshToken()
        setLogoutState()
    }

}
