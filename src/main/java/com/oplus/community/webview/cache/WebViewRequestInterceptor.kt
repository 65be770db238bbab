/*
 * Contract for serving WebView requests from a local cache: look up by request or url, clear
 * stored files, and toggle force mode.
 */
package com.oplus.community.webview.cache

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

interface WebViewRequestInterceptor {

    fun interceptRequest(request: WebResourceRequest): WebResourceResponse?

    fun interceptRequest(url: String): WebResourceResponse?

    fun clearCache()

    fun enableForce(force: Boolean)
}
