/*
 * Declares Retrofit multipart POST calls that book an activity, cancel a booking and query booking
 * status, each returning an RxJava Observable. Each body defaults to HttpParameterHelper's default
 * parameters, built again on each call that omits it. The helper is called directly, with no null
 * fallback.
 */
package com.heytap.usercenter.api

import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.businessbase.bean.HttpAmpResponse
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.usercenter.api.response.SubscriptionStatusResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The two booking calls return HttpAmpResponse, while the status query returns HttpMallResponse.
 */
interface SubscriptionService {

    /**
     * 预约接口
     */
    @POST("api/rest/amp/partake/activity/engine")
    @Multipart
    fun subscribeActivity(
        @Part("biz_content") bizContent: RequestBody = HttpParameterHelper.createDefaultParameters()
    ): Observable<HttpAmpResponse<Any>>

    /**
     * 取消预约
     */
    @POST("api/rest/amp/unsubscribe")
    @Multipart
    fun unsubscribe(
        @Part("biz_content") bizContent: RequestBody = HttpParameterHelper.createDefaultParameters()
    ): Observable<HttpAmpResponse<Any>>

    /**
     * 查询预约状态
     */
    @POST("api/rest/mall/subscribe/info/fetch")
    @Multipart
    fun querySubscriptionStatus(
        @Part("biz_content") bizContent: RequestBody = HttpParameterHelper.createDefaultParameters()
    ): Observable<HttpMallResponse<SubscriptionStatusResponse>>

    /**
     * Joining API_REST with a route gives the annotation path, for example "api/rest" +
     * "/amp/unsubscribe" = "api/rest/amp/unsubscribe".
     */
    companion object {

        const val API_REST = "api/rest"

        /**
         * 预约
         */
        const val SUBSCRIBE_ACTIVITY = "/amp/partake/activity/engine"

        /**
         * 取消预约
         */
        const val UNSUBSCRIBE = "/amp/unsubscribe"

        /**
         * 查询预约状态
         */
        const val QUERY_SUBSCRIPTION_STATUS = "/mall/subscribe/info/fetch"
    }
}
