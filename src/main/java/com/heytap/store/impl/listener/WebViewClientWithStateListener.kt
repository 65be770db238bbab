/*
 * Forwards WebViewClient events to an optional IPageStateListener and serves resources from two
 * sources. Every resource request is first offered to WebViewManager, then to the offline package
 * matched against originalUrl. Counters and the start time are kept per navigation. onPageFinished
 * reports load time and the offline hit count to OfflinePkgHelper. The request-based navigation
 * hook resets the counters and updates originalUrl, so later offline lookups use the new page.
 */
package com.heytap.store.impl.listener

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.heytap.store.businessbase.common.WebViewManager
import com.heytap.store.impl.R
import com.heytap.store.offlinepkg.helper.OfflinePkgHelper

open class WebViewClientWithStateListener(originalUrl: String) : WebViewClient() {
    /**
     * Mutable because each request-based navigation replaces it; offline lookups use the current
     * value.
     */
    var originalUrl = originalUrl
    var pageStateListener: IPageStateListener? = null
    var loadStartTime: Long = 0
    var loadEndTime: Long = 0
    //总的资源请求数量
    private var loadResourceTotalCount = 0
    //离线包命中数量
    private var offlineResourceCount = 0

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Errors from subresources such as images or scripts are ignored, so only main-frame
        // failures reach the listener.
        if (request?.isForMainFrame != true) return
        pageStateListener?.onError(
            error?.errorCode,
            error?.description.toString(),
            request.url.toString()
        )
    }

    /**
     * This string overload only consults WebViewManager. It does not count requests or look in
     * offline packages.
     */
    override fun shouldInterceptRequest(webView: WebView?, url: String?): WebResourceResponse? {
        val interceptResponse = WebViewManager.interceptRequest(url ?: "")
        if (interceptResponse != null) return interceptResponse
        return super.shouldInterceptRequest(webView, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return pageStateListener?.shouldOverrideUrlLoading(view, url) ?: false
    }


    /**
     * The counters are cleared before the next page starts loading. The default super
     * implementation delegates to the string overload above, so the listener still decides whether
     * to override.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        loadResourceTotalCount = 0
        offlineResourceCount = 0
        originalUrl = request.url.toString()
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        pageStateListener?.onError(errorCode, description, failingUrl)
    }

    override fun shouldInterceptRequest(
        webView: WebView,
        webResourceRequest: WebResourceRequest
    ): WebResourceResponse? {
        // Counted before any lookup, so the total includes requests served by WebViewManager,
        // offline hits and network loads.
        loadResourceTotalCount++
        val interceptResponse: WebResourceResponse? =
            WebViewManager.interceptRequest(webResourceRequest.url.toString())
        if (interceptResponse != null) return interceptResponse
        //离线包
        val response = OfflinePkgHelper.getOfflineResponse(webResourceRequest, originalUrl)
        return if (response != null) {
            offlineResourceCount++
            response
        } else {
            // The default implementation delegates to the string overload, which checks
            // WebViewManager once more before falling back to a normal load.
            super.shouldInterceptRequest(webView, webResourceRequest)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A zero start time means onPageStarted never ran. Otherwise loadEndTime stores the
        // elapsed time, not a timestamp: a start of 1000 and a finish of 1350 give 350.
        if (loadStartTime != 0L) {
            val loadEndTime = System.currentTimeMillis()
            this.loadEndTime = loadEndTime - loadStartTime
        }
        //日志记录离线包命中情况和页面耗时
        OfflinePkgHelper.webLoadTimeReport(
            url,
            loadStartTime,
            offlineResourceCount > 0,
            offlineResourceCount,
            view?.getTag(R.id.init_webview_time_key) ?: ""
        )
        pageStateListener?.onFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Reset on every page start, so redirects measure only from the last start.
        loadStartTime = System.currentTimeMillis()
        pageStateListener?.onStarted(url, favicon)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The default super cancels the load, and the listener receives only the error, not the
        // handler, so it cannot resume the load.
        super.onReceivedSslError(view, handler, error)
        pageStateListener?.onSLLError(error)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // Without a listener, the default super result is returned.
        return pageStateListener?.onRenderProcessGone(view, detail) ?: super.onRenderProcessGone(
            view,
            detail
        )
    }
}
