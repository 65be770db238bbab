/*
 * Declares the Retrofit endpoints for guide configuration, guide action upload, product list
 * prices and task point completion. Each call is a multipart POST that carries its payload in a
 * biz_content part. Each reply is wrapped in HttpMallResponse and returned as an RxJava
 * Observable, so no request is sent until a caller subscribes.
 */
package com.heytap.store.api

import com.heytap.store.businessbase.bean.CommonNotificationGuideConfigResponse
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.http.response.HttpMallResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface StoreService {

    @Multipart
    @POST("api/rest/basex/guide/config/v2")
    fun getGuideConfig(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<List<CommonNotificationGuideConfigResponse>>>

    @Multipart
    @POST("api/rest/mall/user/guide/action/upload")
    fun uploadGuideAction(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<Any>>

    /**
     * The headers default to an empty map. The method part defaults to
     * MALL_PRODUCT_PAGE_LIST_PRICE, sent as a plain request body, so callers usually pass only
     * bizContent.
     */
    @Multipart
    @POST("api/rest/mall/product/page/list/price")
    fun getProductListPrice(
        @HeaderMap headers: Map<String, String> = mapOf(),
        @Part("method") method: RequestBody = MALL_PRODUCT_PAGE_LIST_PRICE.toRequestBody(),
        @Part("biz_content") bizContent: RequestBody,
    ): Observable<HttpMallResponse<Any>>

    /**
     * When no body is given, biz_content is filled with the result of
     * HttpParameterHelper.createDefaultParameters().
     */
    @Multipart
    @POST("api/rest/levin/user/task/point/finish")
    fun getTaskActivityFinishV2(@Part("biz_content") bizContent: RequestBody = HttpParameterHelper.createDefaultParameters()): Observable<HttpMallResponse<Any>>

    companion object {

        // Matches the path of getTaskActivityFinishV2 without the api/rest prefix.
        const val LEVIN_USER_TASK_POINT_FINISH = "levin/user/task/point/finish"

        private const val GUIDE_CONFIG = "/basex/guide/config/v2"

        private const val GUIDE_ACTION_UPLOAD = "/mall/user/guide/action/upload"

        const val MALL_PRODUCT_PAGE_LIST_PRICE = "/mall/product/page/list/price"

    }
}
