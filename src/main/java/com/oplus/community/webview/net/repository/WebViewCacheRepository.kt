package com.oplus.community.webview.net.repository

import androidx.annotation.WorkerThread
import com.oplus.community.common.result.Result
import com.oplus.community.webview.net.entity.CacheInfo
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * WebView缓存仓库
 */
interface WebViewCacheRepository {
    /**
     * 检查WebView缓存信息
     * @param specUrl 指定URL
     * @return 缓存信息列表
     */
    suspend fun checkWebViewCacheInfos(specUrl: String): Result<List<CacheInfo>>

    /**
     * 下载文件
     * @param url 文件URL
     * @return 文件响应
     * @note 注意，此方法必须在工作线程调用
     */
    @WorkerThread
    @Throws(IOException::class)
    suspend fun downloadFile(url: String): Response<ResponseBody>
}
