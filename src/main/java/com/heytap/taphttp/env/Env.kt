/*
 * Maps a region code to the HTTP DNS host and lists every known host.
 */
package com.heytap.taphttp.env

import java.util.Locale

internal fun byte2utf8(by: ByteArray): String = String(by, charset("utf-8"))

fun tapHttpDnsHostRls(region: String): String {
    // Uppercased first, so lowercase input such as "ph" matches; any unlisted region yields an
    // empty string.
    return when (region.uppercase(Locale.getDefault())) {
        "PH", "ID", "IN", "VN", "TH", "MY", "TW" -> HttpDnsHost.HOST_RLS_IN
        else -> ""
    }
}

fun tapHttpDnsHostRlsAll(): List<String> {
    return listOf(HttpDnsHost.HOST_RLS_IN)
}
