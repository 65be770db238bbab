/*
 * Keeps a homepage module's title, button text, action and activity code for the newbie component,
 * and builds the request that loads its detail data.
 */
package com.heytap.store.home.component.newbie

import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.home.http.api.HomeService
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.http.response.NewBieDetailResponse
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class NewBieVModule(item: HomepageModuleResponse) : BaseViewModel() {
    var title: String = ""
    var buttonText: String = ""
    var activityCode: String? = ""
    var action: ActionResponse? = null

    /**
     * Null title and button text become empty strings, while action and activityCode are copied as
     * they are and may stay null.
     */
    init {
        title = item.title ?: ""
        buttonText = item.buttonText ?: ""
        action = item.action
        activityCode = item.activityCode
    }

    /**
     * Sends the code as the only "activityCode" entry of bizContent and subscribes upstream on the
     * io scheduler, so the caller picks the observing thread; the map passes each response through
     * unchanged.
     */
    fun getNewBieDetail(activityCode: String): Observable<HttpMallResponse<NewBieDetailResponse>>?{
        return RetrofitManager.getApiService(HomeService::class.java).getNewBieDetail(
            bizContent = HttpParameterHelper.createParameters(
                "activityCode" to activityCode
            )
        ).subscribeOn(Schedulers.io()).map { it }
    }
}
