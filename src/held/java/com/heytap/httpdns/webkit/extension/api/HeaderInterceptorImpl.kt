/*
 * Runs the HeyCenter's header interceptors for a URL. Response headers are only offered to each
 * response interceptor through a lookup by name. Request headers are copied, then each request
 * interceptor's result is applied in the collection's order, so a later interceptor can override
 * or remove what an earlier one set.
 */
package com.heytap.httpdns.webkit.extension.api

import com.heytap.common.Logger
import com.heytap.nearx.taphttp.core.HeyCenter
import java.net.MalformedURLException

class HeaderInterceptorImpl(private val heyCenter: HeyCenter): HeaderInterceptorNearX {

    private val logger: Logger by lazy { heyCenter.logger }

    companion object {
        private const val TAG = "HeaderInterceptorNearX"
    }

    @Throws(MalformedURLException::class)
    override fun handleResponseHeader(
        url: String,
        rspHeader: Map<String, String>
    ) {
        heyCenter.rspHeaderInterceptors.forEach {
            // A name missing from rspHeader reaches the interceptor as null.
            it.handleRspHeader(url) { headerName ->
                rspHeader[headerName]
            }
        }
    }

    /**
     * 处理Header
     */
    override fun handlerRequestHeader(
        url: String,
        oldHeader: Map<String, String>
    ): Map<String, String> {
        val reqHeaders = heyCenter.reqHeaderInterceptors
        return if (!reqHeaders.isNullOrEmpty()) {
            logger.i(TAG, "old header size: ${oldHeader.size}")
            // Working on a copy leaves the caller's oldHeader unchanged; for example, old {A:1}
            // and an interceptor returning {A:"", B:2} give {B:2}.
            val headers = mutableMapOf<String, String>()
            headers.putAll(oldHeader)
            reqHeaders.forEach {
                val header = it.addRequestHeader(url)
                header.forEach { (headerName, headerValue) ->
                    // an empty value removes the header
                    if (headerValue.isEmpty()) {
                        headers.remove(headerName)
                    } else {
                        headers[headerName] = headerValue
                    }
                }
            }
            logger.i(TAG, "new header size: ${headers.size}")
            headers
        } else {
            logger.i(TAG, "No request header interceptor")
            // With no interceptors the caller's own map is returned, not a copy.
            oldHeader
        }
    }
}
