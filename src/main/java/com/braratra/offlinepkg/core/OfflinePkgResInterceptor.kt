/*
 * Looks up a cached resource for an app id and url in OfflinePkgCacheManager and wraps its file in
 * an OfflinePkgResInputStream inside a WebResourceResponse. useOriginalLinkForMatching is passed
 * unchanged to that lookup. A null return means no offline copy is served.
 */
package com.braratra.offlinepkg.core

import android.text.TextUtils
import android.webkit.WebResourceResponse
import com.braratra.offlinepkg.entity.ResourceCache
import com.braratra.offlinepkg.monitor.OfflinePkgReportUtil
import com.braratra.offlinepkg.service.ServerContainer
import java.io.File

// Serves intercepted web resource requests from offline package files
class OfflinePkgResInterceptor(var useOriginalLinkForMatching: Boolean) {
    companion object {
        private const val TAG = "OfflinePkgResInterceptor"
    }

    fun getWebResponse(resourceAppId: String, url: String) : WebResourceResponse? {
        var webResponse: WebResourceResponse
        // No cache match or an empty path returns null without a report; only a failure while
        // building the response is reported.
        val resource: ResourceCache = OfflinePkgCacheManager.getInstance().getUrlPath(resourceAppId, url, useOriginalLinkForMatching) ?: return null
        if (TextUtils.isEmpty(resource.path)) {
            ServerContainer.logger.e(TAG, "getWebResponse, file not found! resource path is null! url:$url")
            return null
        }
        try {
            // Opening the file throws here if it is missing, which lands in the catch below and
            // yields null.
            val bufferedInputStream = OfflinePkgResInputStream(resource.path?.let { File(it) }, url)
            // The content type comes from the cache entry and the charset is fixed to UTF-8;
            // status and headers are set after construction.
            webResponse = WebResourceResponse(resource.type, "UTF-8", bufferedInputStream)
            webResponse.setStatusCodeAndReasonPhrase(200, "success")
            webResponse.responseHeaders = resource.headers
            ServerContainer.logger.i(TAG, "getWebResponse, intercept success! url:$url")
            return webResponse
        } catch (e: Exception) {
            // A missing pkgId is reported as 0.
            OfflinePkgReportUtil.reportInterceptResult(url, resource.pkgId ?:0, OfflinePkgReportUtil.CODE_FAIL, e.toString())
            ServerContainer.logger.w(TAG, "getWebResponse, preloadResInterceptorFailed url is $url, error is ${e.message}")
        }
        return null

    }
}
