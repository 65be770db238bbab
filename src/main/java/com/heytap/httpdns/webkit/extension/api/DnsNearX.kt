/*
 * Declares host lookups, with or without a port, that return DnsInfo lists and may throw
 * UnknownHostException.
 */
package com.heytap.httpdns.webkit.extension.api

import java.net.UnknownHostException

interface DnsNearX {

    @Throws(UnknownHostException::class)
    fun lookup(host: String, port: Int): List<DnsInfo>

    @Throws(UnknownHostException::class)
    fun lookup(host: String): List<DnsInfo>
}
