package com.platform.usercenter.account.ams.apis

import com.platform.account.net.netrequest.annotation.NoDynamicHost
import com.platform.account.net.netrequest.annotation.NoIntercept
import com.platform.account.net.netrequest.uc.CoreResponse
import com.platform.account.net.netrequest.uc.SecurityRequestInterceptor
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 日志上传Api<br>
 *
 */
interface LogUploadApi {

    /**
     * 上传日志（动态域名）
     *
     * @param timestamp  时间戳
     * @param ran        随机数
     * @param pkg        包名
     * @param sign       签名
     * @param list       日志信息
     * @return 上传请求
     */
    @NoIntercept(SecurityRequestInterceptor::class)
    @POST("log/upload")
    fun uploadByDynamicHost(
        @Header("Timestamp") timestamp: Long, @Header("Random-Number") ran: Int,
        @Header("Package") pkg: String, @Header("Sign") sign: String, @Body list: List<String>
    ): Call<CoreResponse<Any?>?>

    /**
     * 上传日志（非动态域名）
     *
     * @param timestamp  时间戳
     * @param ran        随机数
     * @param pkg        包名
     * @param sign       签名
     * @param list       日志信息
     * @return 上传请求
     */
    @NoDynamicHost
    @NoIntercept(SecurityRequestInterceptor::class)
    @POST("log/upload")
    fun uploadByNoDynamicHost(
        @Header("Timestamp") timestamp: Long, @Header("Random-Number") ran: Int,
        @Header("Package") pkg: String, @Header("Sign") sign: String, @Body list: List<String>
    ): Call<CoreResponse<Any?>?>
}
