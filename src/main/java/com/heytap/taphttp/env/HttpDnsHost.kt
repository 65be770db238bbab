/*
 * Builds the HTTP DNS base URL from Constants.HTTPDNS_URL bytes on first access.
 */
package com.heytap.taphttp.env

internal object HttpDnsHost {
    val HOST_RLS_IN = "http://${byte2utf8(Constants.HTTPDNS_URL)}.com"
}
