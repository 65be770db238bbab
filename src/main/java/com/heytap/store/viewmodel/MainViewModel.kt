/*
 * Runs a one-time auto-subscribe flow after login and also sends guide-action reports. The trigger
 * method checks the store type and the login state, then starts two independent RxJava chains: a
 * privacy-agreement upload and, once remote config is ready, a subscription-status query that may
 * lead to a subscribe call. Shared state is the in-memory hasTriggered flag and a persisted
 * per-user upload flag in EasyDataStore. Every chain runs its network work on io schedulers,
 * discards its result and only logs errors.
 */
package com.heytap.store.viewmodel

import android.annotation.SuppressLint
import android.content.Context

import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.businessbase.config.AppRemoteConfigManager
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.context.AppContext
import com.heytap.store.home.http.api.HomeService
import com.heytap.store.home.http.response.SubscriptionStatusResponse
import com.heytap.store.http.helper.HttpParameterHelper
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.heytap.user.UserService
import com.heytap.usercenter.api.AccountService
import com.heytap.usercenter.api.SubscriptionService
import com.heytap.usercenter.helper.SubscriptionRequestHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class MainViewModel : BaseViewModel() {

    /**
     * This flag is read before the async login query and again inside its callback. It is written
     * from that callback, so it is volatile to keep writes visible across threads.
     */
    @Volatile
    private var hasTriggered = false

    /** 是否已上传过隐私协议，按 userId 隔离，每个用户只需上传一次 */
    private val hasPrivacyAgreementUploaded: Boolean
        get() = EasyDataStore.getBooleanData(privacyAgreementCacheKey(), false)

    /**
     * This flag is written only after a successful upload, so a failed upload leaves it unset.
     */
    private fun markPrivacyAgreementUploaded() {
        EasyDataStore.putBooleanData(privacyAgreementCacheKey(), true)
    }

    /**
     * The key embeds userId. If appService is null, the template renders "null", so all such cases
     * share one key.
     */
    private fun privacyAgreementCacheKey(): String =
        "auto_subscribe_privacy_uploaded_${appService?.userId}"

    /**
     * 上传隐私协议，已上传或接口返回成功时返回 true，成功后在本地记录已上传。
     */
    private fun uploadPrivacyAgreement(): Observable<Boolean> {
        // defer reads the cached flag at subscription time rather than when the Observable is
        // built, so a flag set in between is honoured.
        return Observable.defer {
            if (hasPrivacyAgreementUploaded) {
                Observable.just(true)
            } else {
                // The JSON is built inside the callable. If the default parameter string is not
                // valid JSON, the JSONObject constructor throws, and that reaches subscribers as
                // onError rather than as a crash.
                Observable.fromCallable {
                    val param = HttpParameterHelper.createDefaultParametersString()
                    val jsonObject = JSONObject(param).apply {
                        put("triggerAction", "click store privacy pop-up")
                    }
                    jsonObject.toString()
                }.flatMap { json ->
                    val body = json.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
                    RetrofitManager.getApiService(HomeService::class.java)
                        .uploadPrivacyAgreement(body)
                        .subscribeOn(Schedulers.io())
                }.map { response ->
                    val ok = response.success == true || response.ret == 1
                    // Either field counts as success. For example, success null with ret 1 gives
                    // true, while success false with ret 0 gives false and leaves the flag unset.
                    if (ok) markPrivacyAgreementUploaded()
                    ok
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * 查询订阅状态
     */
    fun querySubscriptionStatus(): Observable<SubscriptionStatusResponse> {
        // This uses the businessbase HttpParameterHelper, not the imported one that the privacy
        // upload uses.
        val params = com.heytap.store.businessbase.helpers.HttpParameterHelper.createParameters()
        // The map casts data directly, so data of another type fails the stream through onError.
        return RetrofitManager.getApiService(HomeService::class.java)
            .querySubscriptionStatus(params)
            .subscribeOn(Schedulers.io())
            .map { response -> response.data as SubscriptionStatusResponse }
    }

    /**
     * 调用订阅接口，返回接口是否成功
     */
    fun subscribe(eventCode: String, context: Context = AppContext.me()): Observable<Boolean> {
        // The parameters are built asynchronously first and the request is chained after them. A
        // null success field maps to false.
        return SubscriptionRequestHelper.createSubscribeParams(eventCode, context)
            .subscribeOn(Schedulers.io())
            .flatMap { params ->
                RetrofitManager.getApiService(SubscriptionService::class.java)
                    .subscribeActivity(params)
                    .subscribeOn(Schedulers.io())
                    .map { it.success == true }
            }
    }

    /**
     * 首页启动后触发自动订阅：
     * 1) 未上传过隐私协议时上传隐私协议
     * 2) 查询订阅状态 → 自动订阅去订阅（仅在 autoSubscriptSwitch && subscribeStatus == 2 时执行）
     * 仅在印度商城且已登录时执行，只执行一次，避免重复调用接口
     */
    @SuppressLint("CheckResult")
    fun triggerAutoSubscribeIfNeeded() {
        // The cheap in-memory check comes first, so repeat calls skip both the store-type check
        // and the login query.
        if (hasTriggered) return
        // A null appService gives null here, which is not true, so the flow does not start.
        if (appService?.isIndiaStoreApp() != true) return
        userService?.isLoginAsync { isLogin ->
            if (!isLogin || hasTriggered) return@isLoginAsync
            // The flag is set before any network call, so later calls on this instance return
            // early even if the calls below fail.
            hasTriggered = true

            // 隐私协议上传：失败则不重置 hasTriggered，下次启动自动重试
            if (!hasPrivacyAgreementUploaded) {
                uploadPrivacyAgreement()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { LogUtils.e("uploadPrivacyAgreement error: $it") }
                    .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("uploadPrivacyAgreement"))
            }

            // This chain starts without waiting for the privacy upload, so the two requests are
            // not ordered relative to each other.
            AppRemoteConfigManager.whenConfigReady { config ->
                if (!isLogin) {
                    hasTriggered = false
                    return@whenConfigReady
                }
                querySubscriptionStatus()
                    .observeOn(Schedulers.io())
                    .doOnNext { response ->
                        val shouldSubscribe =
                            response != null &&
                                    response.autoSubscriptSwitch == true &&
                                    (response.subscribeStatus ?: -1) == 2

                        // For example, switch true with status 2 subscribes. Switch true with
                        // status null becomes -1 and is skipped, and switch null is skipped too.
                        if (shouldSubscribe) {
                            val eventCode = config.autoSubscribeEventCode
                            // A blank event code from config skips the subscribe call without any
                            // logging.
                            if (eventCode.isNotBlank()) {
                                subscribe(eventCode)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnError { LogUtils.e("subscribe error: $it") }
                                    .subscribe(
                                        Functions.emptyConsumer(),
                                        RxAction.errorPrint("subscribe")
                                    )
                            }
                        }
                    }
                    .doOnError { LogUtils.e("querySubscriptionStatus error: $it") }
                    .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("querySubscriptionStatus"))
            }
        }
    }

    /**
     * This is a fire-and-forget report. The response is ignored and errors only go to
     * RxAction.errorPrint.
     */
    fun uploadGuideAction(guideId: String, userAction: String) {
        val params = com.heytap.store.businessbase.helpers.HttpParameterHelper.createParameters(
            "guideChannel" to "APP",
            "guideId" to guideId,
            "userAction" to userAction
        )
        RetrofitManager.getApiService(AccountService::class.java)
            .uploadGuideAction(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("uploadGuideAction"))
    }

    /**
     * The service is looked up from the router on first use and cached. If it is null,
     * isLoginAsync is never called, so the trigger does nothing.
     */
    private val userService: UserService? by lazy {
        HTAliasRouter.getInstance().getService(UserService::class.java)
    }

    /**
     * This lookup is also lazy and nullable, and it feeds both the store-type check and the userId
     * part of the cache key.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

}
