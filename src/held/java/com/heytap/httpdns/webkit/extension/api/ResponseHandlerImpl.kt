/*
 * Reports the result of a business request back to the HttpDns component, so that the IP used for
 * that host and port is marked as working or failed. The status code alone decides success. The
 * report is skipped when the device or HttpDns component is missing, or when the device is
 * offline.
 */
package com.heytap.httpdns.webkit.extension.api

import android.net.Uri
import com.heytap.common.Logger
import com.heytap.common.iinterface.HttpDns
import com.heytap.common.iinterface.IDevice
import com.heytap.common.util.default_
import com.heytap.httpdns.webkit.extension.internal.HttpUrlParse
import com.heytap.nearx.taphttp.core.HeyCenter

/**
 *
 * @ClassName ResponseHandlerImpl
 * @description 继承HttpDns对外暴露 ResponseHandler. 对业务请求的结果上抛
 */
class ResponseHandlerImpl(private val heyCenter: HeyCenter) : ResponseHandlerNearX {
    private val logger: Logger by lazy {
        heyCenter.logger
    }
    override fun markResponse(url: String, ip: String, rspCode: Int, rspHeader: Map<String, String>) {
        logger.i(TAG, "url: $url, ip: $ip, rspCode: $rspCode")
        var success = false
        val iDevice = heyCenter.getComponent(IDevice::class.java)
        val httpDns = heyCenter.getComponent(HttpDns::class.java)
        // 这些响应码视为失败
        when (rspCode) {
            // Only 399 and 501 to 504 count as failure; for example, 404 or 500 fall to the else
            // branch and are reported as success.
            399 -> success = false
            501, 502, 503, 504 -> success = false
            else -> success = true
        }
        val port = HttpUrlParse().parse(url)?.port
        if (iDevice != null && iDevice.isConnectNet && httpDns != null) {
            httpDns.markResponseResult(Uri.parse(url).host.default_(), port, ip, success, "rsp code $rspCode")
        }
    }

    companion object {
        private const val TAG = "ResponseHandlerNearX"
    }
}
