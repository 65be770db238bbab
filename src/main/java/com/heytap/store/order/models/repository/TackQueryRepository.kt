/*
 * Queries TackInfo data through OrderService.taskQueryV2 with fixed parameters: activityType 43
 * and an appId. queryReviewedTack only delegates to queryTack, which is public and can also be
 * called directly. The Observable subscribes on the io scheduler.
 */
package com.heytap.store.order.models.repository

import com.heytap.store.businessbase.bean.BaseResponse
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.order.models.api.OrderService
import com.heytap.store.order.models.bean.TackInfo
import com.heytap.store.platform.network.RetrofitManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class TackQueryRepository : ITackQuery {

    override fun queryReviewedTack(): Observable<BaseResponse<ArrayList<TackInfo>>> {
        return queryTack()
    }

    /**
     * The parameters are constants, so every call sends an identical request and only the server's
     * state can change the result.
     */
    fun queryTack(): Observable<BaseResponse<ArrayList<TackInfo>>> = RetrofitManager.getApiService(OrderService::class.java)
        .taskQueryV2(
            HttpParameterHelper.createParameters(
                Pair("activityType", 43), Pair("appId", "YOUR_APP_ID")
            )
        )
        .subscribeOn(Schedulers.io())
}
