/*
 * Chooses whether WebViewCacheInterceptor answers requests from local files.
 */
package com.oplus.community.webview.cache

enum class CacheType {
    /**
     * 不拦截请求，直接走网络加载资源
     */
    NORMAL,

    /**
     * 强制使用本地缓存
     */
    FORCE
}
