package com.oplus.community.webview.net.repository

import com.oplus.community.webview.net.entity.CacheInfo
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * WebView缓存服务
 */
interface WebViewCacheService {

    /**
     * 检查WebView缓存信息
     * @param specUrl 指定URL
     * @return 缓存信息列表
     */
    @GET
    suspend fun checkWebViewCacheInfo(@Url specUrl: String): List<CacheInfo>

    /**
     * 下载文件
     * @param fileUrl 文件URL
     * @return 文件响应
     */
    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>
}
