/*
 * Picks the HTTP-DNS base URL in this order: the system property if it is present, then the
 * regional release host for a release environment, otherwise the fixed local test host.
 * HttpDnsPath holds the request paths of that server.
 */
package com.heytap.httpdns.serverHost

import com.heytap.httpdns.env.ApiEnv
import com.heytap.httpdns.env.isRelease
import com.heytap.taphttp.env.tapHttpDnsHostRls

/**
 * Where the HTTP-DNS server is: the `heytap.sdk.host` setting when it is set (the stand-in server sets it), else the
 * release host of the region, or this machine for the debug environments.
 */
object ServerConstants {
    const val HOST_KEY = "heytap.sdk.host"
    private const val DEFAULT_TEST_HOST = "http://127.0.0.1:8090"

    fun httpDnsHost(env: ApiEnv, region: String): String =
        System.getProperty(HOST_KEY) ?: if (env.isRelease()) tapHttpDnsHostRls(region) else DEFAULT_TEST_HOST

    object HttpDnsPath {
        const val GET_HTTPDNS_SERVER_LIST = "/getHttpDnsServerList"
        const val GET_SET_AND_IP = "/v2/getDnsSetAndIp"
        const val DN_LIST = "/getDnList"
    }
}
