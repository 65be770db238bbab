/*
 * Declares one Retrofit call that posts a multipart biz_content part to api/rest plus the
 * translation path and emits LocalResponse entries wrapped in HttpMallResponse through an RxJava
 * Observable.
 */
package com.heytap.store.http.api.service

import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.http.helper.HttpParameterHelper
import com.heytap.store.http.response.LocalResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface LocalStringService {
    /**
     * 获取本地语言
     */
    @Multipart
    @POST("api/rest" + LOCAL_STRING)
    fun getLocalString(@Part("biz_content")
                       bizContent:RequestBody =HttpParameterHelper.createDefaultParameters()) :
            Observable<HttpMallResponse<MutableList<LocalResponse>>>
    companion object{

        // Starts with a slash so it joins directly onto the api/rest prefix in the POST
        // annotation.
        const val LOCAL_STRING = "/mallapp/commmon/country/translate/get"
    }
}
