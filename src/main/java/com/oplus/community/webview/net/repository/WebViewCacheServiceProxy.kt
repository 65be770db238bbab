/*
 * Wraps the Retrofit WebViewCacheService from ServiceCreatorHelper; the OrbitServer extension
 * below returns a new proxy on every call and ignores its class argument.
 */
package com.oplus.community.webview.net.repository

import com.oplus.community.common.net.helper.ServiceCreatorHelper
import com.oplus.community.gateway.OrbitServer
import com.oplus.community.gateway.services.OrbitServiceProxy

/**
 * WebView 缓存服务代理类，扩展自 OrbitServiceProxy 接口。
 */
class WebViewCacheServiceProxy : OrbitServiceProxy {
    /**
     * Built once, when the proxy is constructed.
     */
    val service: WebViewCacheService = ServiceCreatorHelper.serviceCreator
        .createService(WebViewCacheService::class.java)
}

/**
 * 使用 WebViewCacheService 的方法，返回 WebViewCacheServiceProxy 类型。
 */
fun OrbitServer.use(cls: Class<out WebViewCacheService>): WebViewCacheServiceProxy = WebViewCacheServiceProxy()
