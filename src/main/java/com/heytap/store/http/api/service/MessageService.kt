/*
 * Declares Retrofit endpoints for uploading push-message tokens and fetching subscribed topic
 * names. The three FCM calls post a multipart biz_content part to paths joined onto api/rest and
 * expect HttpMallResponse. The OPush call instead form-encodes its fields to a full URL built from
 * ParameterValue.VIP_HOST and expects HttpMallVIPResponse. Each method returns an RxJava
 * Observable, so no request is sent until it is subscribed.
 */
package com.heytap.store.http.api.service

import com.heytap.store.businessbase.helpers.ParameterValue
import com.heytap.store.http.helper.HttpParameterHelper
import com.heytap.store.http.response.mall.HttpMallResponse
import com.heytap.store.http.response.mall.HttpMallVIPResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface MessageService {
    /**
     * 上传FCM Token 到oms
     *
     * @param bizContent token信息
     * @return Observable<HttpMallResponse<Any>>
     */
    @Multipart
    @POST("api/rest" + ACCOUNT_FCM_TOKEN)
    fun uploadFcmToken(@Part("biz_content")
                       bizContent:RequestBody =HttpParameterHelper.createDefaultParameters()): Observable<HttpMallResponse<Any>>

    /**
     * 上传FCM Token 到 to用户系统
     *
     * @param bizContent token信息
     * @return Observable<HttpMallResponse<Any>>
     */
    @Multipart
    @POST("api/rest" + ACCOUNT_FCM_TOKEN_NEW)
    fun uploadFcmTokenNew(@Part("biz_content")
                       bizContent:RequestBody =HttpParameterHelper.createDefaultParameters()): Observable<HttpMallResponse<Any>>

    /**
     * 获取FCM的订阅的主题列表
     *
     * @return Observable<HttpMallResponse<List<String>>>
     */
    @Multipart
    @POST("api/rest" + ACCOUNT_FCM_TOPIC)
    fun getFcmTopics(@Part("biz_content")
                       bizContent:RequestBody =HttpParameterHelper.createDefaultParameters()): Observable<HttpMallResponse<List<String>>>

    /**
     * 上传OPUSH Token 信息到商城的VIP
     *
     * @return Observable<HttpMallVIPResponse<Any>>
     */
    @FormUrlEncoded
    @POST
    fun uploadOPushInfo(@Url url:String= ParameterValue.VIP_HOST+"/api/2.0/user/regid/bind",
                        @Field("regId") registerId:String,
                        @Field("regionCode") regionCode:String,
                        @Field("merchantCode") merchantCode:String,
                        @Field("appId") appId:String,
                        @Field("packageName") packageName:String,
                        @Field("openId[GUID]")guid:String,
                        @Field("openId[OUID]") ouid:String,
                        @Field("openId[DUID]") duid:String): Observable<HttpMallVIPResponse<Any>>

    /**
     * These paths are private, so only this interface's annotations can use them. Each one starts
     * with a slash so it joins onto the api/rest prefix.
     */
    companion object {
        /**
         * 上传FCM TOKEN到OMS的path
         */
        private const val ACCOUNT_FCM_TOKEN = "/mallapp/fcm/token/push"
        // Same shape as ACCOUNT_FCM_TOKEN but under a different first segment. uploadFcmToken and
        // uploadFcmTokenNew take the same parameter type and return the same response type.
        private const val ACCOUNT_FCM_TOKEN_NEW = "/basex/fcm/token/push"
        // Used by getFcmTopics, whose response wraps a List<String> of topic names.
        private const val ACCOUNT_FCM_TOPIC = "/mallapp/account/message/topics/fetch"


    }
}
