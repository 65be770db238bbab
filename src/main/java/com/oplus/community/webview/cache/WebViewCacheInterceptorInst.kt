/*
 * Process-wide singleton that hands WebView request interception, cache clearing and the force
 * switch to an interceptor built from a WebViewCacheInterceptor.Builder. Before init, every
 * request returns null, so the WebView loads it normally, and the clear and force calls do
 * nothing.
 */
package com.oplus.community.webview.cache

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

/**
 * The one web cache interceptor of the app: built by WebViewCacheInitializer, asked by the web
 * pages' WebViewClient. Until it is built it intercepts nothing.
 */
class WebViewCacheInterceptorInst private constructor() : WebViewRequestInterceptor {
    private var interceptor: WebViewRequestInterceptor? = null

    /**
     * Calling init again replaces the interceptor; a call that has already read the old one keeps
     * using it.
     */
    fun init(builder: WebViewCacheInterceptor.Builder) {
        interceptor = builder.build()
    }

    override fun interceptRequest(request: WebResourceRequest): WebResourceResponse? =
        interceptor?.interceptRequest(request)

    override fun interceptRequest(url: String): WebResourceResponse? = interceptor?.interceptRequest(url)

    override fun clearCache() {
        interceptor?.clearCache()
    }

    override fun enableForce(force: Boolean) {
        interceptor?.enableForce(force)
    }

    companion object {
        /**
         * Created together with the companion, so getInstance never returns null.
         */
        private val instance = WebViewCacheInterceptorInst()

        @JvmStatic
        fun getInstance(): WebViewCacheInterceptorInst = instance
    }
}
