package com.heytap.httpdns.serverHost

import com.heytap.httpdns.env.ApiEnv
import com.heytap.httpdns.env.isRelease
import com.heytap.taphttp.env.tapHttpDnsHostRls

/**
 * Where the HTTP-DNS server is: the release host of the region, or, for the debug environments, the
 * `heytap.sdk.host` setting (this machine's stand-in server unless set otherwise).
 */
object ServerConstants {
    const val HOST_KEY = "heytap.sdk.host"
    private const val DEFAULT_TEST_HOST = "http://127.0.0.1:8090"

    fun httpDnsHost(env: ApiEnv, region: String): String =
        if (env.isRelease()) tapHttpDnsHostRls(region) else System.getProperty(HOST_KEY) ?: DEFAULT_TEST_HOST

    object HttpDnsPath {
        const val GET_HTTPDNS_SERVER_LIST = "/getHttpDnsServerList"
        const val GET_SET_AND_IP = "/v2/getDnsSetAndIp"
        const val DN_LIST = "/getDnList"
    }
}
