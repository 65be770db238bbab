/*
 * Backs the notification settings screen with requests for the marketing-notice switch and for
 * event subscriptions. The two switch methods first ask the routed AppService for the login state
 * asynchronously and build a body from the user id and the FCM token. They then send the request
 * on the io scheduler and subscribe internally, keeping each subscription in a CompositeDisposable
 * that onCleared disposes. The subscription methods instead return Observables on io with no
 * main-thread delivery, so the caller subscribes and owns disposal.
 */
package com.heytap.usercenter.message

import android.content.Context
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.heytap.usercenter.api.AccountService
import com.heytap.usercenter.api.SubscriptionService
import com.heytap.usercenter.api.response.SubscriptionStatusResponse
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.usercenter.data.MessageNoticeResponse
import com.heytap.usercenter.helper.SubscriptionRequestHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class MessageNotificationVModel : BaseViewModel() {
    /**
     * Holds only the requests this view model subscribes to itself; the returned Observables are
     * never added here.
     */
    private val lifecycleComposite = CompositeDisposable()

    override fun onCleared() {
        lifecycleComposite.dispose()
        super.onCleared()
    }

    /**
     * Resolved once on first access; when it is null the switch methods return without sending
     * anything or calling back.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /**
     * 查询运营通知开关状态
     */
    fun queryNoticeConfig(callback: ((Boolean) -> Unit)?) {
        appService?.isLoginAsync { isLogin ->
            val params = mutableListOf<Pair<String, Any>>()
            val userId = appService?.userId ?: ""
            // The user id is sent only for a logged-in user with a non-empty id other than "0";
            // otherwise the body carries just the token, sent as an empty string when absent.
            if (isLogin && userId.isNotEmpty() && userId != "0") {
                params.add(Pair("userId", userId))
            }
            params.add(Pair("fcmToken", appService?.fcmToken ?: ""))
            val body = HttpParameterHelper.createParameters(*params.toTypedArray())
            RetrofitManager
                .getApiService(AccountService::class.java)
                .queryNoticeConfig(bizContent = body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { message: HttpMallResponse<MessageNoticeResponse> ->
                    callback?.let { callback ->
                        val data = message.data
                        // Only the first marketing type is read: missing data, an empty list, or
                        // any switch value other than 1 all report false, e.g. marketingSwitch 0
                        // or null gives false.
                        val marketingType =
                            data?.marketingTypes?.getOrNull(index = 0)
                        val marketingSwitch = marketingType?.marketingSwitch
                        callback(marketingSwitch == 1)
                    }
                }
                .subscribe(
                    Functions.emptyConsumer(),
                    RxAction.errorPrint("queryNoticeConfig")
                )
                .addTo(lifecycleComposite)
        }
    }

    /**
     * 查询订阅状态
     */
    fun querySubscriptionStatus(): Observable<SubscriptionStatusResponse> {
        val body =
            HttpParameterHelper.createParameters()
        return RetrofitManager
            .getApiService(SubscriptionService::class.java)
            .querySubscriptionStatus(bizContent = body)
            .subscribeOn(Schedulers.io())
            .map { response -> response.data as SubscriptionStatusResponse }
    }

    /**
     * 订阅接口
     */
    fun subscribe(
        eventCode: String,
        context: Context
    ): Observable<SubscriptionActionResult> {
        // The parameter body is built asynchronously on io first, and each body it emits triggers
        // one subscribeActivity request.
        return SubscriptionRequestHelper
            .createSubscribeParams(eventCode, context)
            .subscribeOn(Schedulers.io())
            .flatMap { body ->
                RetrofitManager
                    .getApiService(SubscriptionService::class.java)
                    .subscribeActivity(body)
                    .subscribeOn(Schedulers.io())
                    .map { it.toActionResult() }
            }
    }

    /**
     * 打开/关闭运营通知开关
     */
    fun toggleSwitchOperationNotice(isOpen: Boolean) {
        appService?.isLoginAsync { isLogin ->
            val params = mutableListOf<Pair<String, Any>>()
            val userId = appService?.userId ?: ""
            if (isLogin && userId.isNotEmpty() && userId != "0") {
                params.add(Pair("userId", userId))
            }
            params.add(Pair("fcmToken", appService?.fcmToken ?: ""))
            // Indexed keys describe a one-element marketingTypes list, e.g. isOpen false sends
            // marketingName "marketing" with marketingSwitch 0.
            params.add(Pair("marketingTypes[0].marketingName", "marketing"))
            params.add(Pair("marketingTypes[0].marketingSwitch", if (isOpen) 1 else 0))
            val body = HttpParameterHelper.createParameters(*params.toTypedArray())
            RetrofitManager
                .getApiService(AccountService::class.java)
                .turnOnOperationNotice(bizContent = body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { message ->
                    LogUtils.d("toggleSwitchOperationNotice", message.data.toString())
                }
                .subscribe(
                    Functions.emptyConsumer(),
                    RxAction.errorPrint("closeOperationNotice")
                )
                .addTo(lifecycleComposite)
        }
    }

    /**
     * 取消订阅接口
     */
    fun unsubscribe(
        eventCode: String,
        subscribeType: Int
    ): Observable<SubscriptionActionResult> {
        // Only the event code and subscription type are passed; no user id or token is added here,
        // unlike the switch requests.
        val body = HttpParameterHelper.createParameters(
            Pair("eventCode", eventCode),
            Pair("subscribeType", subscribeType),
        )
        return RetrofitManager
            .getApiService(SubscriptionService::class.java)
            .unsubscribe(bizContent = body)
            .subscribeOn(Schedulers.io())
            .map { it.toActionResult() }
    }
}
