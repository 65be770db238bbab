/*
 * Turns responses with code 389 or 399 into a RedirectRequest for the same URL and returns null
 * for any other code or a URL without a host. For 389 the host is saved to the HttpDns component's
 * white list when that component exists. For 399 the TAP-RETRY-IP response header is reduced to
 * one IP, which is sent back as a header and as the request's third argument, with MAX-RETRY set
 * to TRUE.
 */
package com.heytap.httpdns.webkit.extension.api

import android.net.Uri
import com.heytap.common.Logger
import com.heytap.common.iinterface.HttpDns
import com.heytap.common.util.MathUtils
import com.heytap.common.util.default_
import com.heytap.common.util.isValidIP
import com.heytap.nearx.taphttp.core.HeyCenter

class RedirectFollowUpHandlerImpl(private val heyCenter: HeyCenter): RedirectFollowUpHandler {

    private val logger: Logger by lazy { heyCenter.logger }

    companion object {
        private const val TAG = "RedirectFollowUpHandlerNearX"
    }

    private fun getRetryIp(ipHeaderValue: String?): String? {
        return if (ipHeaderValue.isNullOrEmpty()) {
            null
        } else {
            // Pieces are not trimmed before isValidIP, and empty pieces from input such as "a,,b"
            // are dropped.
            val ips = ipHeaderValue.split(",")
                .filter { it.isValidIP() && it.trim().isNotEmpty() }.toList()
            // Null here makes the caller leave out the retry header.
            if (ips.isEmpty()) {
                null
            } else {
                // pick one of the offered retry ips at random
                ips[MathUtils.random(ips.size)]
            }
        }
    }

    override fun redirect(url: String, rspCode: Int, rspHeader: Map<String,
            String>): RedirectRequest? {
        val httpDns = heyCenter.getComponent(HttpDns::class.java)
        val parsedUri: Uri = Uri.parse(url)
        val host = parsedUri.host
        if (host.isNullOrEmpty()) {
            logger.e(TAG, "Parsed host is null")
            return null
        }
        when (rspCode) {
            389 -> {
                if (httpDns != null) {
                    httpDns.saveWhiteList(host)
                }
                // A 389 response repeats the URL with no extra headers and an empty third
                // argument.
                return RedirectRequest(url, emptyMap(), "")
            }
            399 -> {
                val retryIpValue = rspHeader.get("TAP-RETRY-IP")
                val tapIpValue = getRetryIp(retryIpValue)
                val headers = mutableMapOf<String, String>()
                if (!tapIpValue.isNullOrEmpty()) {
                    headers.put("TAP-RETRY-IP", tapIpValue)
                }
                // MAX-RETRY is added even when no retry IP survived.
                headers.put("MAX-RETRY", "TRUE")
                return RedirectRequest(url, headers, tapIpValue.default_())
            }
            else -> return null
        }
    }
}
