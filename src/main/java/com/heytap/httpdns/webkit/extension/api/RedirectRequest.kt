package com.heytap.httpdns.webkit.extension.api

/**
 * @ClassName RedirectRequest
 * @description HttpDns重定向请求类，包括url，header以及ip
 */
data class RedirectRequest(
    val url: String,
    val attachHeader: Map<String, String>,
    val ip: String
)
