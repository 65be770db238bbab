/*
 * Declares Retrofit endpoints, each returning an RxJava Observable: listing orders, fetching order
 * items by order number, submitting reviews, getting image upload strings, uploading an image by
 * PUT, and querying user task points. Every POST is multipart and sends its payload as a single
 * "biz_content" part. When the caller passes no payload, that part defaults to
 * HttpParameterHelper.createDefaultParameters(). All endpoints except uploadImage wrap their data
 * in BaseResponse.
 */
package com.heytap.store.order.models.api

import com.heytap.store.businessbase.bean.BaseResponse
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.order.models.bean.OrderItem
import com.heytap.store.order.models.bean.OrderResponseInfo
import com.heytap.store.order.models.bean.TackInfo
import io.reactivex.Observable
import java.util.ArrayList
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * The interface Order service.
 */
interface OrderService {
    companion object {
        const val MALL_ORDER_LIST = "review/order/list"
        const val MALL_REVIEW_STATUS = "review/order/status"
        const val MALL_UPLOAD_REVIEW = "review/submit/list"

        const val MALL_GET_IMAGE_UPLOAD_URL = "review/image/pre/make"

        const val LEVIN_TASK_FETCH = "levin/user/task/point/query"

        /**
         * Unlike the path constants above, these values are not combined with "api/rest/" by any
         * annotation in this interface.
         */
        const val OBJECT_KEY_LIST = "objectKeyList"

        const val REVIEW_UPLOAD_KEY = "reviews"

        const val ORDER_NOs = "orderNos"

        //订单类型
        const val ORDER_TYPE = "type"

        //当前需要记载的页数；
        const val CURRENT_PAGE = "currentPage"

        //活动类别
        const val ACTIVITY_TYPE = "activityType"
    }

    /**
     *
     * Method [getOrders].
     *
     * @param orderListPart Part("biz_content") orderListPart
     *
     * @return Observable<BaseResponse<OrderResponseInfo>>
     *
     */
    @Multipart
    @POST("api/rest/" + MALL_ORDER_LIST)
    fun getOrders(@Part(value = "biz_content")
                  orderListPart: RequestBody = HttpParameterHelper.createDefaultParameters()):
            Observable<BaseResponse<OrderResponseInfo>>

    /**
     *
     * Method [getOrderByOrderNo].
     *
     * @param orderListPart Part("biz_content") orderListPart
     *
     * @return Observable<BaseResponse<Map<String, List<OrderItem>>>>
     *
     */
    @Multipart
    @POST("api/rest/" + MALL_REVIEW_STATUS)
    fun getOrderByOrderNo(@Part(value = "biz_content")
                          orderListPart: RequestBody = HttpParameterHelper.createDefaultParameters()):
            Observable<BaseResponse<Map<String, List<OrderItem>>>>


    /**
     *
     * Method [uploadReviews].
     *
     * @param uploadReviewRequest Part("biz_content") uploadReviewRequest
     *
     * @return Observable<BaseResponse<Any>>
     *
     */
    @Multipart
    @POST("api/rest/" + MALL_UPLOAD_REVIEW)
    fun uploadReviews(@Part(value = "biz_content")
                      uploadReviewRequest: RequestBody = HttpParameterHelper.createDefaultParameters())
            : Observable<BaseResponse<Any>>


    /**
     * Sends the biz_content part and gets back a list of strings inside BaseResponse.
     */
    @Multipart
    @POST("api/rest/" + MALL_GET_IMAGE_UPLOAD_URL)
    fun getImageUploadUrls(@Part(value = "biz_content")
                           uploadImageTokensRequest: RequestBody = HttpParameterHelper.createDefaultParameters())
            : Observable<BaseResponse<List<String>>>


    @PUT
    fun uploadImage(@Url url: String, @Body imgRequestBody: RequestBody): Observable<Response<ResponseBody>>


    /**
     * Same multipart pattern as the other POSTs, but the data arrives as an ArrayList<TackInfo>.
     */
    @Multipart
    @POST("api/rest/" + LEVIN_TASK_FETCH)
    fun taskQueryV2(@Part(value = "biz_content")
                    body: RequestBody =
                            HttpParameterHelper.createDefaultParameters())
            : Observable<BaseResponse<ArrayList<TackInfo>>>
}
