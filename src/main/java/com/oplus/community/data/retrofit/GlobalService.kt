/*
 * Declares Retrofit calls for app-wide data: user agreements, notices, global and user settings,
 * credit and task info, message counts, check-in reminders, logout and file download. Every call
 * except downloadFile is a suspend call returning a Response wrapper. POSTs without a Body
 * parameter, such as agreeUserAgreement, send an empty body, which Retrofit supplies for POST.
 */
package com.oplus.community.data.retrofit

import com.oplus.community.common.entity.CreditConfig
import com.oplus.community.common.entity.GlobalNoticeInfo
import com.oplus.community.common.entity.NewMessageCount
import com.oplus.community.common.entity.UserAgreementInfo
import com.oplus.community.common.entity.UserIndex
import com.oplus.community.common.entity.UserSettings
import com.oplus.community.common.entity.UserTaskDto
import com.oplus.community.common.net.entity.GlobalSettingInfo
import com.oplus.community.common.net.entity.Response
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * downloadFile returns a plain Call that the caller must execute or enqueue; its Url argument
 * takes the place of a path annotation and is resolved against the base URL when relative.
 * Streaming leaves the ResponseBody unbuffered, so it must be read as a stream and closed.
 * getNewMessageCount is overloaded: passing a map body selects the POST to message/queryNew, which
 * has no leading slash and so resolves under the base URL's path, while the no-argument GET uses
 * /msg/api/index/v1/num from the host root, like the other calls here. getUserSettings sends uid
 * as a query parameter.
 */
interface GlobalService {

    /**
     * 同意base的用户协议
     */
    @POST("/msg/api/push/v1/agreement/basic")
    suspend fun agreeBasicUserAgreement(): Response<Long>

    /**
     * 同意所有用户协议
     */
    @POST("/msg/api/push/v1/agreement/all")
    suspend fun agreeUserAgreement(): Response<Long>

    /**
     * 取消签到定时通知
     */
    @POST("/task/api/sign/v1/reminder/cancel")
    suspend fun cancelReminderForCheckIn(): Response<Boolean>

    /**
     * 下载文件的API
     *
     * @return 文件流
     */
    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>

    /**
     * 获取全局广播
     */
    @GET("/operate/api/notice/v1/list")
    suspend fun getGlobalNotices(): Response<List<GlobalNoticeInfo>>

    /**
     * 获取全局配置信息
     */
    @GET("/operate/api/settings/v2/get")
    suspend fun getGlobalSetting(): Response<GlobalSettingInfo>

    /**
     * 获取最新的用户协议信息
     */
    @GET("/operate/api/privacy/v1/get")
    suspend fun getLatestUserAgreement(): Response<UserAgreementInfo>

    /**
     * 获取新消息数
     */
    @POST("message/queryNew")
    suspend fun getNewMessageCount(@Body body: HashMap<String, Any>): Response<NewMessageCount>

    /**
     * 获取新消息数
     */
    @GET("/msg/api/index/v1/num")
    suspend fun getNewMessageCount(): Response<NewMessageCount>


    /**
     * 获取用户积分配置信息
     */
    @GET("/user/api/credit/v2/userCredit")
    suspend fun getUserCreditConfig(): Response<CreditConfig>


    /**
     * 获取用户设置
     *
     * @param uid 用户id
     */
    @GET("/user/api/settings/v1/list")
    suspend fun getUserSettings(@Query("uid") uid: Long): Response<UserSettings>

    /**
     * 获取用户任务列表接口
     */
    @GET("/task/api/task/v1/appPush/task/list")
    suspend fun getUserTaskList(): Response<List<UserTaskDto>>

    /**
     * 主动退登接口
     */
    @POST("/user/api/user/v1/logout")
    suspend fun logout(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * 打开推送
     */
    @POST("/user/api/settings/v1/update")
    suspend fun openPush(@Body body: HashMap<String, Any>): Response<Boolean>

    /**
     * 查询用户国家码
     */
    @POST("/user/api/credit/v1/userCountryCode")
    suspend fun queryUserCountryCode(): Response<Boolean>

    /**
     * 开启签到定时通知
     */
    @POST("/task/api/sign/v1/reminder")
    suspend fun reminderForCheckIn(): Response<Boolean>

    /**
     * 同意激励金币条款
     */
    @POST("/user/api/credit/v1/creditAgreement")
    suspend fun setAcceptedRedCoinsTerms(): Response<Boolean>

    /**
     * 撤销同意用户协议
     */
    @POST("/msg/api/push/v1/agreement/cancel")
    suspend fun undoAgreeUserAgreement(): Response<Unit>

    /**
     * 用户首页接口
     */
    @POST("/user/api/user/v1/index")
    suspend fun userIndex(@Body body: HashMap<String, Any>): Response<UserIndex>
}
