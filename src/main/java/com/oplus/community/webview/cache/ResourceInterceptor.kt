package com.oplus.community.webview.cache

/**
 *  web page resource interceptor, consulted by WebViewCacheInterceptor.checkUrl.
 *  Returning false keeps the url from being served from the cache.
 */
interface ResourceInterceptor {
    /**
     * Returning false makes checkUrl reject the url; returning true lets the remaining extension
     * checks decide.
     */
    fun interceptor(url:String?):Boolean
}
