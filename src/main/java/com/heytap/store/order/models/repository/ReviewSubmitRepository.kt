/*
 * Performs review submission over the network. requestImageUrls and uploadReviews send parameter
 * maps built by HttpParameterHelper to OrderService. uploadImg sends a file's bytes to a
 * caller-supplied url. Each returned Observable subscribes on the io scheduler. The calls do not
 * depend on each other here, so ordering them is up to the caller.
 */
package com.heytap.store.order.models.repository

import com.heytap.store.businessbase.bean.BaseResponse
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.order.models.api.OrderService
import com.heytap.store.order.models.bean.Review
import com.heytap.store.platform.network.RetrofitManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

class ReviewSubmitRepository : IOrderReviewSubmit {

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .callTimeout(3000, TimeUnit.MICROSECONDS)
            .build()
    }

    /**
     * The file names are sent under objectKeyList; the returned list of strings is whatever the
     * server answers for them.
     */
    override fun requestImageUrls(fileNames: List<String>): Observable<BaseResponse<List<String>>> {
        return RetrofitManager.getApiService(OrderService::class.java)
            .getImageUploadUrls(HttpParameterHelper.createParameters("objectKeyList" to fileNames))
            .subscribeOn(Schedulers.io())
    }

    /**
     * The file becomes the request body labelled image/jpeg whatever its real format. The result
     * is a raw Retrofit Response<ResponseBody>, so callers must check the HTTP status themselves.
     */
    override fun uploadImg(file: File, url: String): Observable<Response<ResponseBody>> {
        return RetrofitManager.getApiService(OrderService::class.java, "http://www.dummy.com/")
            .uploadImage(url, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
            .subscribeOn(Schedulers.io())
    }

    override fun uploadReviews(reviews: List<Review>): Observable<BaseResponse<Any>> {
        return RetrofitManager.getApiService(OrderService::class.java)
            .uploadReviews(HttpParameterHelper.createParameters("reviews" to reviews))
            .subscribeOn(Schedulers.io())
    }


}
