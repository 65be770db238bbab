/*
 * Holds the data-bound state of a notify-me form and sends its subscribe request. The phone
 * prefix, hint, option labels and error text are filled once, at construction, from the AppService
 * found through the alias router. The bound view sets and reads the other fields.
 * subscribeObservable takes its values as arguments rather than reading these fields, so the
 * caller must pass them in.
 */
package com.heytap.store.home.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.binaryfork.spanny.Spanny
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.http.api.HomeService
import com.heytap.store.home.http.response.SubscribeResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotifyMeVModel : BaseViewModel() {
    val title = ObservableField<String>()
    val subTitle = ObservableField<String>()
    val sureButtonText = ObservableField<String>()
    val prefix = ObservableField<String>()
    val hintTip = ObservableField<String>()
    val inputText = ObservableField<String>()
    val protocol = ObservableField<Spanny>()
    val errorTip = ObservableField<String>()
    val smsCheckedText = ObservableField<String>()
    val emailCheckedText = ObservableField<String>()
    /**
     * SMS starts checked and email unchecked; nothing here keeps the two options exclusive.
     */
    val smsChecked = ObservableBoolean(true)
    val emailChecked = ObservableBoolean(false)
    /**
     * Resolved on first use, which is the init block; if the router finds no service, every field
     * set there stays null.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(
            AppService::class.java)
    }
    var reservationId = ObservableField<String>()

    init {
        prefix.set(appService?.currentStorePrefix)
        hintTip.set(appService?.localString?.enterPhoneNumber)
        emailCheckedText.set(appService?.localString?.email)
        smsCheckedText.set(appService?.localString?.sms)
        errorTip.set(appService?.localString?.invalidSms)
    }

    /**
     * A null email, mobile, calling code or promo id is sent as an empty string, and source is
     * always APP. The request runs on the IO scheduler and its result arrives on the main thread.
     * Nothing is sent until the returned Observable is subscribed.
     */
    fun subscribeObservable(email: String?, subscribeType: String, mobile: String?, countryCallingCode: String?, promoId: String?): Observable<HttpMallResponse<SubscribeResponse>> {
        return RetrofitManager.getApiService(HomeService::class.java)
                .subscribe(bizContent = HttpParameterHelper.createParameters("email" to (email
                        ?: ""), "source" to "APP", "subscribeType" to subscribeType, "mobile" to (mobile
                        ?: ""), "countryCallingCode" to (countryCallingCode
                        ?: ""), "promoId" to (promoId ?: "")))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map { it }
    }
}
