/*
 * Adapts HeyCenter lookups to the DnsNearX contract by turning each returned IP record's resolved
 * addresses into DnsInfo entries. Both public lookups build a DnsIndex and share one private
 * lookup, which returns an empty list when HeyCenter gives null or nothing.
 */
package com.heytap.httpdns.webkit.extension.api

import com.heytap.common.Logger
import com.heytap.common.util.isValidIP
import com.heytap.httpdns.dnsList.DnsIndex
import com.heytap.nearx.taphttp.core.HeyCenter
import java.net.UnknownHostException

class DnsImpl(private val heyCenter: HeyCenter): DnsNearX {

    private val logger: Logger by lazy { heyCenter.logger }

    companion object {
        const val TAG = "DnsNearX"
    }

    @Throws(UnknownHostException::class)
    override fun lookup(host: String, port: Int): List<DnsInfo> =
        lookup(DnsIndex(host, port))

    @Throws(UnknownHostException::class)
    override fun lookup(host: String): List<DnsInfo> = lookup(DnsIndex(host))

    @Throws(UnknownHostException::class)
    private fun lookup(dnsIndex: DnsIndex): List<DnsInfo> {
        val ipInfos = heyCenter.lookup(dnsIndex.host,
            dnsIndex.port
        ) {
            logger.i(TAG, "fall back to local dns")
            emptyList()
        }

        return if (!ipInfos.isNullOrEmpty()) {
            logger.i(TAG, "http dns lookup size: ${ipInfos.size}")
            val dnsInfos = ArrayList<DnsInfo>()
            ipInfos.forEach {
                // ttl is only kept for entries whose ip is a valid address
                val ttl = if (it.ip.isValidIP()) {
                    it.ttl
                } else {
                    0L
                }
                // One record can expand into several entries, one per address with a non-null host
                // address, all sharing the record's ttl, weight and port; a record with a null
                // address list adds nothing.
                it.inetAddressList?.forEach { address ->
                    address.hostAddress?.let { add ->
                        dnsInfos.add(
                            DnsInfo(ip = add, ttl = ttl,
                                weight = it.weight, port = it.port)
                        )
                    }
                }
            }
            dnsInfos
        } else {
            logger.i(TAG, "http dns lookup is empty")
            emptyList()
        }
    }
}
