/*
 * Collects string names for HTTP header fields and related keys as const values, which the
 * compiler inlines at each use site.
 */
package com.heytap.httpdns.env

object HeaderField {
    const val HEYTAP_APP = "TAP-APP"

    const val HEYTAP_GSLB = "TAP-GSLB"

    const val ROUTE_DATA = "Route-Data"

    const val HEYTAP_RETRY_IP = "TAP-RETRY-IP"

    const val HEADER_DN_UNIT_SET = "TAP-SET"

    const val PACKAGE_NAME = "Package-Name"

    const val LAST_IP = "Last-Ip"

    const val MAX_RETRY = "MAX-RETRY"

    /**
     * Written in lowercase unlike most names here; HTTP header names compare case-insensitively,
     * so case matters only where keys match exactly.
     */
    const val KEY_HEADER_REQUEST_ID = "t-request-id"

    const val HTTP_DNS_SERVER_PORT_DEBUG = "httpdns_debug_port"

    const val HTTPDNS_SIGNATURE = "httpdns-signature"

    const val LEVEL = "level"

    const val FORCE_HTTPS = "forceHttps"

    const val TRACE_ID = "traceId"

    const val TAP_GSLB_KEY = "TAP-GSLB-KEY"

    const val GSLB_OKHTTP = "GSLB-OKHTTP"

    const val LOCAL_DNS = "LOCAL-DNS"

    /**
     * default key gslb_force_local_dns_
     */
    const val KEY_GSLB_FORCE_LOCAL_DNS = "gslb_force_local_dns_"

}
