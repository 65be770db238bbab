/*
 * Fetches the app version from AccountService on an IO thread and hands its versionCode to the
 * listener on the main thread. Each subscription is added to lifecycleComposite.
 */
package com.heytap.usercenter.viewmodel

import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.usercenter.api.AccountService
import com.heytap.usercenter.listener.ISettingResp
import com.heytap.store.base.core.rx.RxAction

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

class SettingVModel(private var listener: ISettingResp?) : BaseViewModel() {

    private val lifecycleComposite = CompositeDisposable()

    private fun getSettingParam(isOpen: Int): RequestBody = HttpParameterHelper.createParameters(
        "receiveMessage" to isOpen
    )

    fun getVersion() {
        RetrofitManager.getApiService(AccountService::class.java).fetchVersion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { httpResponse ->
                httpResponse.data?.let {
                    // The listener is called only when the response carries data; a response
                    // without data is silently ignored.
                    listener?.onVersion(it.versionCode)
                }
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getVersion"))
            .addTo(lifecycleComposite)
    }


}
