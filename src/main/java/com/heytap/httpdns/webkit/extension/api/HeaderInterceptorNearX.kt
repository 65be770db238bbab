/*
 * Declares one hook that inspects a URL's response headers and one that returns a possibly changed
 * request header map.
 */
package com.heytap.httpdns.webkit.extension.api

import java.net.MalformedURLException

interface HeaderInterceptorNearX {

    @Throws(MalformedURLException::class)
    fun handleResponseHeader(url: String, rspHeader: Map<String, String>)

    fun handlerRequestHeader(url: String, oldHeader: Map<String, String>): Map<String, String>
}
