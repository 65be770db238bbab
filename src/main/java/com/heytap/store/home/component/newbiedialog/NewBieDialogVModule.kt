/*
 * Requests the newcomer coupon for an activity code from the home API service, with the code
 * wrapped in the shared request parameters. The request is subscribed on the IO scheduler. It
 * returns null when the API service cannot be obtained.
 */
package com.heytap.store.home.component.newbiedialog

import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.home.http.api.HomeService
import com.heytap.store.home.http.response.NewbieReceiveResponse
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class NewBieDialogVModule:BaseViewModel() {

    /**
     * The caller subscribes and chooses the thread that observes the result.
     */
    fun getNewBieData(activityCode: String): Observable<HttpMallResponse<NewbieReceiveResponse>>?{
      return  RetrofitManager.getApiService(HomeService::class.java)?.let { api->
            api.getNewBieCoupon(bizContent = HttpParameterHelper.createParameters(Pair<String, Any>("activityCode", activityCode))).subscribeOn(
                Schedulers.io())?.map{
                t -> t}
        }

    }

}
