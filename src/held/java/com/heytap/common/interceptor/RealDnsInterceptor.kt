/*
 * Resolves a host through the injected lookup function as the fallback step of an interceptor
 * chain. On a root RealDnsChain it uses the lookup directly; otherwise it proceeds downstream and
 * keeps that response only if it succeeded with addresses.
 */
package com.heytap.common.interceptor

import com.heytap.common.Logger
import com.heytap.common.bean.DnsRequest
import com.heytap.common.bean.DnsResponse
import com.heytap.common.bean.DnsType
import okhttp3.httpdns.IpInfo
import java.net.UnknownHostException

/**
 * [RealDnsInterceptor] ends the call by lookup default dns list.
 */
class RealDnsInterceptor(val lookup:(host: String) -> List<IpInfo>, val logger: Logger? = null): ICommonInterceptor {


    /**
     * Build default result, typically use default dns list lookup by [okhttp3.Dns].
     */
    private fun buildDefaultResult(unit: DnsRequest): DnsResponse{
        logger?.d(TAG, "start use default local dns lookup ${unit.dnsIndex.host}")
        return DnsResponse.Builder(unit).run {
            // Each looked-up entry becomes a local-type IpInfo keyed by the requested host,
            // keeping its ip and resolved addresses; an empty lookup yields an empty list that is
            // still coded 101.
            this.ipList(lookup.invoke(unit.dnsIndex.host).map {
                IpInfo(unit.dnsIndex.host, DnsType.TYPE_LOCAL.value(), ip = it.ip).apply {
                    inetAddress = it.inetAddress
                    inetAddressList = it.inetAddressList
                    logger?.d(TAG, "use default local dns lookup $host:$this")
                }
            }.toMutableList())
            this.code(101)
            this.buildDnsResult()
        }
    }

    @Throws(UnknownHostException::class)
    override fun intercept(chain: ICommonInterceptor.Chain): DnsResponse {
        val unit = chain.request()
        if (chain is RealDnsChain && chain.isRoot()){
            return buildDefaultResult(unit)
        }
        val response = chain.proceed(unit)
        // A null or empty address list counts as failure even when isSuccess is true, so the local
        // lookup runs instead.
        if (!response.ipInfoList.isNullOrEmpty() && response.isSuccess()){
            return response.newBuilder().code(100).buildDnsResult()
        }
        return buildDefaultResult(unit)
    }

    companion object {
        const val TAG = "RealDnsInterceptor"
    }
}
