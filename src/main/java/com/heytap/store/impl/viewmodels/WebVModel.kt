/*
 * Backs a web page screen: it holds bindable title-bar strings, loads a notification guide config
 * and reports what the user did with a guide. The back-button label is set once at construction
 * from the app service. Both network calls run on the IO scheduler and deliver on the main thread.
 * fetchGuideConfig hands its stream to the caller, while uploadGuideAction subscribes itself and
 * keeps no handle.
 */
package com.heytap.store.impl.viewmodels

import androidx.databinding.ObservableField
import com.blankj.utilcode.util.BarUtils
import com.heytap.store.api.StoreService
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.businessbase.bean.CommonNotificationGuideConfigResponse
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class WebVModel : BaseViewModel() {

    var title = ObservableField<String>()
    var backButton = ObservableField<String>()
    var rightTitle = ObservableField<String>()

    /**
     * Resolved on first use, which is the init block; if no AppService is found, backButton stays
     * unset.
     */
    private val appService by lazy { HTAliasRouter.getInstance().getService(AppService::class.java) }

    init {
         backButton.set(appService?.localString?.back)
    }

    fun fetchGuideConfig(): Observable<CommonNotificationGuideConfigResponse> {
        val parameters = HttpParameterHelper.createParameters(
            Pair("guideScene", "STORE_DEEP_LINK_ENTRY"),
            Pair("guideType", "ALERT"),
            Pair("channel", "APP"),
            Pair("businessLine", "MALL")
        )
        // Only the first entry of data is emitted, and a null or empty list makes the stream
        // complete with no onNext. The flatMap comes after observeOn, so it runs on the main
        // thread.
        return RetrofitManager.getApiService(StoreService::class.java)
            .getGuideConfig(parameters)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { config ->
                val first = config.data?.getOrNull(0) as CommonNotificationGuideConfigResponse?
                if (first != null) Observable.just(first) else Observable.empty<CommonNotificationGuideConfigResponse>()
            }
    }

    fun uploadGuideAction(guideId: String, userAction: String) {
        val parameters = HttpParameterHelper.createParameters(
            Pair("guideChannel", "APP"),
            Pair("guideId", guideId),
            Pair("userAction", userAction)
        )
        // Success values are dropped, and errors are only printed under the uploadGuideAction tag.
        RetrofitManager.getApiService(StoreService::class.java)
            .uploadGuideAction(parameters)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("uploadGuideAction"))
    }

    fun getPaddingTop(): Int {
        return BarUtils.getStatusBarHeight()
    }
}
