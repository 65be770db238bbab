/*
 * Keeps one process-wide view of the signed-in account on top of the AcAccountManager SDK and
 * publishes it through dataBehavior and loginStatusBehavior. initAccount(env) must run first. It
 * sets the app credentials, wires the throttled login and logout streams, initialises the SDK with
 * either the native or the open (H5) config, switches environment and then starts auto-login and
 * fetches the account info. Login and logout signals come from notifyLoginListener,
 * notifyLogoutListener or the SDK logout callback and end in LiveEventBus posts. Logout swaps in
 * an empty account info and clears cookies through the optional IUserService. The flags
 * appIsLogin, isOpenAccount and lastLoginStatus are shared, and isLogin and the refresh paths both
 * read and write them.
 */
package com.oplus.member.user

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.core.util.Consumer
import com.heytap.usercenter.accountsdk.AccountAgent
import com.heytap.usercenter.accountsdk.AccountSDKConfig
import com.heytap.usercenter.accountsdk.http.AccountNameTask
import com.heytap.usercenter.accountsdk.model.SignInAccount
import com.oplus.member.user.utils.LocalUserUtils
import com.platform.usercenter.account.ams.AcAccountConfig
import com.platform.usercenter.account.ams.AcAccountManager
import com.platform.usercenter.account.ams.AcOpenAccountConfig
import com.platform.usercenter.account.ams.apis.AcCallback
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse
import com.platform.usercenter.account.ams.clients.IAcAccountClient
import com.platform.usercenter.account.ams.ipc.AcAccountInfo
import com.platform.usercenter.common.constants.AccountLoginStatus
import com.platform.usercenter.liveeventbus.LiveEventBus
import com.platform.usercenter.mcbasic.doAsync
import com.platform.usercenter.mcbasic.isFalse
import com.platform.usercenter.mcbasic.provider.EnvManager
import com.platform.usercenter.mctools.AppUtils
import com.platform.usercenter.mctools.McBaseApp
import com.platform.usercenter.mctools.device.McDeviceInfoUtil
import com.platform.usercenter.mctools.log.McLogUtil
import io.reactivex.rxjava3.core.Emitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Singleton: the private constructor leaves get() as the only way to obtain an instance.
 */
class LocalUser

private constructor() : AbstractLocalAccount<AcAccountInfo>() {

    // Lateinit, so getters guard reads with isInitialized; getUser returns an empty info rather
    // than throwing.
    override lateinit var account: AcAccountInfo
    private val application = McBaseApp.getContext()
    private var userService: IUserService? = null

    // Starts true and is cleared only by refreshToken on codes 4042 or 4043; refreshLoginInfo
    // restores it. While it is false, isLogin returns false whatever the SDK reports.
    private var appIsLogin: Boolean = true
    // Set only by initH5Account; isLogin and isTokenExist use it to choose between the open and
    // the native token checks.
    private var isOpenAccount = false
    // isInstalledAccount returns true as soon as any one of these packages is installed.
    private val accountAppList: Set<String> = setOf(
            "com.heytap.usercenter",
            "com.heytap.member",
            "com.heytap.vip",
            "com.oppo.usercenter",
            "com.oplus.vip",
            "com.oplus.account",
            "com.ixlalor.account",
            "com.ixlalor.member"
    )
    private var accountAppId: String = "YOUR_ACCOUNT_APP_ID"
    private var accountAppKey: String = "YOUR_ACCOUNT_APP_KEY"
    // Whether the user was last seen logged in; checkLoginStatus compares it with the current
    // isLogin to detect a logout that happened outside the app.
    var lastLoginStatus = false

    private var loginObserver: Disposable? = null
    // Captured when initLoginObservable subscribes; until then it is null, so notify calls made
    // before initAccount are dropped.
    private var loginEmitter: Emitter<Int>? = null
    private var logoutObserver: Disposable? = null
    private var logoutEmitter: Emitter<Int>? = null
    // Replays the latest login flag to new subscribers; updateLoginStatus reads its current value
    // to suppress repeats.
    private var loginStatusBehavior = BehaviorSubject.create<Boolean>()

    // A non-zero env selects the alternate credentials before any config is built. The streams are
    // wired before SDK init so that callbacks fired during init already find emitters. Any
    // exception in this block falls back to the open H5 config.
    fun initAccount(env: Int) {
        try {
            if (env != 0) {
                accountAppId = "YOUR_ALT_ACCOUNT_APP_ID"
                accountAppKey = "YOUR_ALT_ACCOUNT_APP_KEY"
            }
            initLogoutObservable()
            initLoginObservable()
            // The native config is used only when the device brand matches and an account package
            // is installed; otherwise the open config is used.
            if (isOppoBrand()) {
                if (isInstalledAccount()) {
                    AcAccountManager.init(application, getAcAccountConfig())
                } else {
                    initH5Account(application)
                }
            } else {
                initH5Account(application)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                initH5Account(application)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Runs after SDK init because getClient looks the client up by accountAppId. If no client
        // is registered, the safe call skips switchEnv without an error.
        if (env != 0 && EnvManager.getInstance().isDebugApk) {
            EnvManager.getInstance().initTestAccount(application)
            getClient()?.switchEnv(AccountSDKConfig.ENV.ENV_TEST_1.ordinal, null)
        } else {
            getClient()?.switchEnv(AccountSDKConfig.ENV.ENV_RELEASE.ordinal, null)
        }
        // Chains into the no-argument overload, which refreshes the token and starts auto-login.
        initAccount()
    }

    override fun getUser(): AcAccountInfo {
        return if (this::account.isInitialized) {
            account
        } else {
            McLogUtil.e("Account is Not Login!!!")
            LocalUserUtils.emptyAccountInfo()
        }
    }

    private fun getAcAccountConfig(): AcAccountConfig {
        return AcAccountConfig.Builder()
                .setAppId(accountAppId)
                .setAppKey(accountAppKey)
                .create()
    }

    // Builds the open config from the same credentials plus the current region, the brand choice
    // and a timeout value of 3000.
    private fun getAcOpenAccountConfig(): AcOpenAccountConfig {
        McLogUtil.i("CurrentCountryCode=${McDeviceInfoUtil.getCurRegion()}")
        return AcOpenAccountConfig.Builder().setAppId(accountAppId).setAppKey(accountAppKey).setBrand(getAccountConfigBrand())
                .setCountry(McDeviceInfoUtil.getCurRegion())
                .setTimeout(3000)
                .create()
    }

    private fun getAccountConfigBrand(): AcOpenAccountConfig.Brand {
        return if (isOppoBrand()) {
            AcOpenAccountConfig.Brand.BRAND_OPPO
        } else {
            AcOpenAccountConfig.Brand.BRAND_OTHER
        }
    }

    // Returns null when the SDK has no client for accountAppId, so every caller's safe call turns
    // the operation into a no-op.
    private fun getClient(): IAcAccountClient? {
        val result = AcAccountManager.getClient(accountAppId)
        if (result != null) {
            return result
        }
        return null
    }

    private fun initH5Account(app: Application) {
        this.isOpenAccount = true
        AcAccountManager.init(app, getAcOpenAccountConfig())
    }

    // throttleFirst passes the first event and drops the others for 300 ms. For example, calls at
    // 0, 100 and 350 ms post twice, at 0 and at 350. onErrorComplete ends the stream quietly on
    // error.
    private fun initLoginObservable() {
        loginObserver = Observable.create<Int> { emitter ->
            loginEmitter = emitter
        }.throttleFirst(300L, TimeUnit.MILLISECONDS).onErrorComplete().subscribeOn(Schedulers.io()).subscribe {
            LiveEventBus.get("usercenter_account_login_event", Boolean::class.java).post(true)
            McLogUtil.d("user login result status:$it")
        }
    }

    // Same throttling as the login stream. Each event that passes runs setLogoutState(false,
    // true), so it always removes cookies.
    private fun initLogoutObservable() {
        logoutObserver = Observable.create<Int> { emitter ->
            logoutEmitter = emitter
        }.throttleFirst(300L, TimeUnit.MILLISECONDS).onErrorComplete().subscribeOn(Schedulers.io()).subscribe {
            setLogoutState(false, true)
            McLogUtil.d("user logout result status:$it")
        }
    }

    private fun isInstalledAccount(): Boolean {
        for (i in accountAppList) {
            if (AppUtils.isAppInstalled(i)) {
                return true
            }
        }
        return false
    }

    // Uppercasing with Locale.ROOT keeps the comparison free of locale-specific case rules, so
    // "oppo" and "Oppo" both match.
    private fun isOppoBrand(): Boolean {
        return McDeviceInfoUtil.getBrand().uppercase(Locale.ROOT) == BRAND_OPPO_NAME
    }

    // Any exception counts as no token, so isLogin reports logged out rather than throwing.
    private fun isTokenExist(): Boolean {
        return try {
            if (isOpenAccount) {
                getToken(McBaseApp.getContext()).isNotEmpty()
            } else {
                getClient()?.isTokenExist() == true
            }
        } catch (e: Exception) {
            false
        }
    }

    private fun refreshCookies() {
        userService?.refreshCookies()
    }

    // Sets appIsLogin back to true so that an earlier 4042/4043 response no longer blocks isLogin,
    // then refetches the account and the session.
    private fun refreshLoginInfo(context: Context) {
        appIsLogin = true
        lastLoginStatus = true
        refreshAccount()
        userService?.refreshSession(context, false)
    }

    // The optional callback receives the new access token, or "" when the response carries no
    // data.
    private fun refreshOldToken(callback: ((String) -> Unit)? = null) {
        AcAccountManager.refreshOldToken(object : AcCallback<AcApiResponse<AcAccountToken>> {
            override fun call(it: AcApiResponse<AcAccountToken>) {
                callback?.invoke(it.data?.accessToken ?: "")
            }
        })
    }

    private fun refreshToken() {
        if (isLogin()) {
            getClient()?.refreshToken(object : AcCallback<AcApiResponse<AcAccountToken>> {
                override fun call(it: AcApiResponse<AcAccountToken>) {
                    // Either code clears appIsLogin, and isLogin stays false until a later login
                    // runs refreshLoginInfo.
                    if (4042 == it.code || 4043 == it.code) {
                        appIsLogin = false
                    }
                }
            })
        }
    }

    // Routes the SDK logout notice through the throttled logout stream with status 1.
    private fun registerLogoutCallback() {
        AcAccountManager.registerLogoutCallback {
            McLogUtil.e("registerLogout")
            notifyLogoutListener(1)
        }
    }

    private fun resetAccount() {
        updateAccountInfo(LocalUserUtils.emptyAccountInfo())
    }

    // Clears the account and emits the empty info and false synchronously; the cookie work runs
    // later on doAsync. Passing null for isRemoveCookies keeps the cookies, just as false does.
    private fun setLogoutState(isLogin: Boolean?, isRemoveCookies: Boolean? = true) {
        account = LocalUserUtils.emptyAccountInfo()
        dataBehavior.onNext(account)
        loginStatusBehavior.onNext(false)
        doAsync {
            refreshCookies()
            if (isRemoveCookies == true) {
                userService?.removeCookies()
            }
        }
        updateLoginStatus(false)
        if (isFalse(isLogin)) {
            LiveEventBus.get("usercenter_account_logout_event", Boolean::class.java).post(true)
        }
    }

    // Emits the login flag even when it is unchanged and leaves lastLoginStatus alone; the default
    // false means resetAccount publishes a logged-out state.
    private fun updateAccountInfo(account: AcAccountInfo, isLoginSuccess: Boolean = false) {
        this.account = account
        dataBehavior.onNext(this.account)
        if (isLoginSuccess) {
            loginStatusBehavior.onNext(true)
        } else {
            loginStatusBehavior.onNext(false)
        }
        refreshCookies()
    }

    // Emits and records a value only when it changes. If the subject holds true and status is
    // true, nothing happens.
    private fun updateLoginStatus(status: Boolean) {
        if (loginStatusBehavior.value != status) {
            loginStatusBehavior.onNext(status)
            lastLoginStatus = status
        }
    }

    // The flag is cleared before notifying, so a second check after the same logout does not
    // notify again. In every other case the account and the session are refreshed.
    fun checkLoginStatus(context: Context) {
        autoLogin(context) {
            if (!isLogin() && lastLoginStatus) {
                lastLoginStatus = false
                notifyLogoutListener(1)
            } else {
                refreshAccount()
                userService?.refreshSession(context, false)
            }
        }
    }

    // Returns "" when logged out, when account is unset, or when country is null.
    fun getAccountCountry(): String {
        if (isLogin()) {
            return if (this::account.isInitialized) {
                account.country.orEmpty()
            } else {
                ""
            }
        }
        return ""
    }

    // A null callback returns at once and a null context yields "". A remote refresh happens only
    // when the stored token is empty and the user is logged in. The 4-second timeout with
    // onErrorReturnItem means the callback gets "" if the refresh has not answered in time or an
    // error occurs.
    @SuppressLint("CheckResult")
    fun getAccountTokenAsync(context: Context?, callback: ((String) -> Unit)?) {
        if (callback == null) return
        if (context == null) {
            callback("")
            return
        }
        Single.create<String> { emitter ->
            var token = AcAccountManager.getOldToken(context).orEmpty()
            if (token.isEmpty() && isLogin()) {
                refreshOldToken {
                    emitter.onSuccess(it)
                }
            } else {
                emitter.onSuccess(token)
            }
        }
                .timeout(4, TimeUnit.SECONDS, Schedulers.io())
                .onErrorReturnItem("")
                .subscribeOn(Schedulers.io())
                .subscribe { token ->
                    callback(token)
                }
    }

    // Reads the device id from the client's cached token data; returns "" when logged out or when
    // the client or data is missing.
    fun getDeviceId(): String {
        return if (isLogin()) {
            getClient()?.accountToken?.data?.deviceId.orEmpty()
        } else {
            ""
        }
    }

    fun getSsoid(): String {
        return if (isLogin() && this::account.isInitialized) {
            account.ssoid
        } else {
            ""
        }
    }

    // Synchronous read of the stored token; exceptions become "".
    override fun getToken(context: Context): String {
        return try {
            AcAccountManager.getOldToken(context).orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    override fun getTokenAsync(context: Context, callback: Consumer<String>?) {
        getAccountTokenAsync(context) {
            callback?.accept(it)
        }
    }

    fun getUserId(): String {
        return if (isLogin() && this::account.isInitialized) {
            getSsoid()
        } else {
            ""
        }
    }

    fun getUserName(): String {
        return if (isLogin() && this::account.isInitialized) {
            account.userName
        } else {
            ""
        }
    }

    // Open accounts need only a stored token. Native accounts need both the SDK status LOGIN and a
    // token. Each call queries the SDK afresh.
    override fun isLogin(): Boolean {
        if (appIsLogin) {
            if (isOpenAccount) {
                return isTokenExist()
            } else {
                if (AccountLoginStatus.LOGIN == AcAccountManager.getAccountLoginStatus() && isTokenExist()) {
                    return true
                }
            }
        }
        return false
    }

    // Runs isLogin off the calling thread via doAsync and hands the result to callback there.
    fun isLoginAsync(callback: ((Boolean) -> Unit)) {
        doAsync {
            callback(isLogin())
        }
    }

    // Checks the SDK status alone, ignoring appIsLogin and the token.
    fun isLoginStatus(): Boolean {
        return AccountLoginStatus.LOGIN == AcAccountManager.getAccountLoginStatus()
    }

    // Stores module and sourceFrom in the companion, then calls the client with true where
    // autoLogin passes false. After a successful login with no stored token, the callback waits
    // for refreshReqSignInAccount.
    override fun login(context: Context, module: String, sourceFrom: String, callback: ((AcApiResponse<AcAccountToken>) -> Unit)) {
        LocalUser.module = module
        LocalUser.sourceFrom = sourceFrom
        getClient()?.login(context, true, object : AcCallback<AcApiResponse<AcAccountToken>> {
            override fun call(it: AcApiResponse<AcAccountToken>) {
                McLogUtil.e("LocalUser login it=$it")
                if (it.isSuccess()) {
                    if (getToken(context).isNotEmpty()) {
                        refreshLoginInfo(context)
                        callback.invoke(it)
                    } else {
                        refreshReqSignInAccount(context) {
                            refreshLoginInfo(context)
                            callback.invoke(it)
                        }
                    }
                } else {
                    callback.invoke(it)
                }
            }
        })
    }

    override fun logout(isRemoveCookies: Boolean?) {
        setLogoutState(false, isRemoveCookies)
    }

    // Feeds the throttled login stream, which posts the login event on LiveEventBus; this does
    // nothing before initAccount.
    fun notifyLoginListener(status: Int) {
        McLogUtil.d("user login status:$status")
        loginEmitter?.onNext(status)
    }

    // Feeds the throttled logout stream; this does nothing before initAccount.
    fun notifyLogoutListener(status: Int) {
        McLogUtil.d("user logout status:$status")
        logoutEmitter?.onNext(status)
    }

    // When the response has data, it publishes the account and marks the user logged in. Without
    // data, it resets only if isLogin is now false.
    fun refreshAccount() {
        getAccountInfo { response ->
            McLogUtil.e("refreshAccount response=$response")
            response.data?.run {
                this@LocalUser.account = this
                dataBehavior.onNext(this@LocalUser.account)
                updateLoginStatus(true)
                refreshCookies()
            } ?: run {
                if (!isLogin()) {
                    resetAccount()
                }
            }
        }
    }

    // callback runs only when the user is logged in and no token is stored at that moment; in any
    // other case it is never invoked.
    fun refreshReqSignInAccount(context: Context, callback: (() -> Unit)?) {
        isLoginAsync {
            if (it && getToken(context).isEmpty()) {
                AccountAgent.reqSignInAccount(application, "",
                        object : AccountNameTask.onReqAccountCallback<SignInAccount?> {
                            override fun onReqFinish(signInAccount: SignInAccount?) {
                                McLogUtil.d("SignInAccount=$signInAccount")
                                callback?.invoke()
                            }

                            override fun onReqStart() {}
                            override fun onReqLoading() {}
                        }
                )
            }
        }
    }

    fun setIUserService(iUserService: IUserService) {
        userService = iUserService
    }

    // Opens the account settings screen when the SDK supplies an intent; a failure to start it is
    // logged and not rethrown.
    fun startAccountCenter(context: Context) {
        try {
            AcAccountManager.getAccountSettingIntent(context)?.run {
                context.startActivity(this)
            }
        } catch (e: Exception) {
            McLogUtil.e("startAccountCenter failed : $e")
        }
    }

    // Passes null at once when already logged in or when no token is stored. Otherwise it attempts
    // a login with false, and the callback runs before lastLoginStatus is updated.
    private fun autoLogin(context: Context, callback: ((AcApiResponse<AcAccountToken>?) -> Unit)?) {
        if (isLogin()) {
            callback?.invoke(null)
            return
        }
        getTokenAsync(context) { token ->
            if (token.isNotEmpty()) {
                getClient()?.login(context, false, object : AcCallback<AcApiResponse<AcAccountToken>> {
                    override fun call(it: AcApiResponse<AcAccountToken>) {
                        callback?.invoke(it)
                        if (it.isSuccess()) {
                            if (getToken(context).isNotEmpty()) {
                                lastLoginStatus = true
                            } else {
                                refreshReqSignInAccount(context) {
                                    lastLoginStatus = true
                                }
                            }
                        }
                    }
                })
            } else {
                callback?.invoke(null)
            }
        }
    }

    // Overload used by initAccount: a successful response with data replaces the account and
    // publishes a logged-in state.
    private fun getAccountInfo() {
        McLogUtil.d("getAccountInfo")
        getAccountInfo { response ->
            McLogUtil.d("LocalUser getAccountInfo AccountToken=$response")
            if (response.isSuccess()) {
                response.data?.run {
                    updateAccountInfo(this, true)
                }
            }
        }
    }

    // Does nothing when logged out or when no client exists. Failed responses are dropped, so
    // callback sees only successes.
    fun getAccountInfo(callback: ((AcApiResponse<AcAccountInfo>) -> Unit)?) {
        if (isLogin()) {
            getClient()?.run {
                getAccountInfo(object : AcCallback<AcApiResponse<AcAccountInfo>> {
                    override fun call(it: AcApiResponse<AcAccountInfo>) {
                        McLogUtil.d("LocalUser getAccountInfo response=$it")
                        if (it.isSuccess()) {
                            callback?.invoke(it)
                        }
                    }
                })
            }
        }
    }

    // Refreshes the token first so that 4042/4043 can clear appIsLogin before auto-login checks
    // isLogin. The logout callback is registered even when application is null.
    override fun initAccount() {
        application?.run {
            refreshToken()
            autoLogin(this) {
                if (isLogin()) {
                    refreshOldToken()
                    getAccountInfo()
                } else {
                    resetAccount()
                }
            }
        }
        registerLogoutCallback()
    }

    companion object {
        /**
         * Created on first get(); the SYNCHRONIZED lazy builds only one instance across threads.
         */
        private val INSTANCE: LocalUser by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LocalUser() }

        @JvmStatic
        fun get(): LocalUser {
            return INSTANCE
        }

        /**
         * Overwritten on every login call; shared by all callers.
         */
        var module = ""
        var sourceFrom = ""
        private const val BRAND_OPPO_NAME = "OPPO"
    }
}
