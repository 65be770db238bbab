/*
 * Fetches web view cache metadata and downloads files through the service proxy. The metadata
 * request turns success or any exception into a Result and logs failures, while the download runs
 * synchronously and lets IOException reach the caller.
 */
package com.oplus.community.webview.net.repository

import com.oplus.community.common.result.Result
import com.oplus.community.gateway.OrbitServer
import com.oplus.community.logger.LogUtils
import com.oplus.community.webview.net.entity.CacheInfo
import java.io.IOException
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * WebView缓存仓库的默认实现
 */
class DefaultWebViewCacheRepository @Inject constructor() : WebViewCacheRepository {
    private val webViewCacheService = OrbitServer.use(WebViewCacheService::class.java)

    override suspend fun checkWebViewCacheInfos(specUrl: String): Result<List<CacheInfo>> {
        return try {
            Result.Success(webViewCacheService.service.checkWebViewCacheInfo(specUrl))
        } catch (e: Exception) {
            LogUtils.e(TAG, "checkWebViewCacheInfos error.", e)
            Result.Error(e)
        }
    }

    @Throws(IOException::class)
    override suspend fun downloadFile(url: String): Response<ResponseBody> {
        // execute() blocks this thread, hence the worker-thread rule; with @Streaming the body is
        // not buffered, so the caller must close it.
        return webViewCacheService.service.downloadFile(url).execute()
    }

    private companion object {
        private const val TAG = "DefaultWebViewCacheRepository"
    }
}
