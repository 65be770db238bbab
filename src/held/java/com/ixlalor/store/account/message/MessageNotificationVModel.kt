/*
 * Reads and sets the user's marketing-notification switch through AccountService. Both methods
 * build the same request body from the app service: the user id when logged in with a real id,
 * plus the FCM token. Each sends its request and adds the subscription to one shared
 * CompositeDisposable. onCleared disposes that container, which stops pending requests.
 */
package com.ixlalor.store.account.message

import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.businessbase.bean.getAppService
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.heytap.usercenter.api.AccountService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

class MessageNotificationVModel : BaseViewModel() {

    /**
     * Holds every request subscription. Once disposed in onCleared, any subscription added later
     * is disposed right away.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * The callback gets true only when the first marketing type's switch equals 1. On a request
     * error it is never called, because the error only goes to errorPrint.
     */
    fun queryNoticeConfig(callback: ((Boolean) -> Unit)?) {
        val param = mutableListOf<Pair<String, Any>>()
        val userId: String = getAppService()?.userId ?: ""
        // The userId is only sent for a logged-in user with a real id
        if (getAppService()?.isLogin == true && userId.isNotEmpty() && userId != "0") {
            param.add(Pair("userId", userId))
        }
        param.add(Pair("fcmToken", getAppService()?.fcmToken ?: ""))

        val disposable = RetrofitManager.getApiService(AccountService::class.java)
            .queryNoticeConfig(body = HttpParameterHelper.createRequestBody(*param.toTypedArray()))
            .subscribeOn(io.reactivex.d0.a_2.b())
            .observeOn(io.reactivex.x.b.a_2.a())
            .doOnNext { response ->
                val isOn = response?.data?.marketingTypes?.getOrNull(0)?.marketingSwitch == 1
                // For example, marketingTypes [{marketingSwitch: 1}] gives true, while a switch of
                // 0, an empty list or missing data gives false.
                callback?.invoke(isOn)
            }
            .subscribe(Functions.g(), RxAction.errorPrint("queryNoticeConfig"))
        disposable.addTo(disposables)
    }

    /**
     * The outcome is only logged, so the caller learns neither success nor failure.
     */
    fun toggleSwitchOperationNotice(isOn: Boolean) {
        val param = mutableListOf<Pair<String, Any>>()
        val userId: String = getAppService()?.userId ?: ""
        // The userId is only sent for a logged-in user with a real id
        if (getAppService()?.isLogin == true && userId.isNotEmpty() && userId != "0") {
            param.add(Pair("userId", userId))
        }
        param.add(Pair("fcmToken", getAppService()?.fcmToken ?: ""))
        // These indexed keys set entry 0, the same element queryNoticeConfig reads back.
        param.add(Pair("marketingTypes[0].marketingName", "marketing"))
        param.add(Pair("marketingTypes[0].marketingSwitch", if (isOn) 1 else 0))
        val disposable = RetrofitManager.getApiService(AccountService::class.java)
            .turnOnOperationNotice(body = HttpParameterHelper.createRequestBody(*param.toTypedArray()))
            .subscribeOn(io.reactivex.d0.a_2.b())
            .observeOn(io.reactivex.x.b.a_2.a())
            .doOnNext { response ->
                LogUtils.d("toggleSwitchOperationNotice", response.data.toString())
            }
            .subscribe(Functions.g(), RxAction.errorPrint("closeOperationNotice"))
        disposable.addTo(disposables)
    }
}
