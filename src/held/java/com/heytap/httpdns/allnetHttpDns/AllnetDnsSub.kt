/*
 * Resolves one host to IP addresses through an external HTTP DNS service and caches the results
 * per host and carrier. A public lookup first increments a work counter, then holds the instance
 * lock while it runs. The lookup loads stored entries from the database once and answers from the
 * in-memory map when it can. Otherwise, at most once per 60 seconds, it sends a signed request and
 * parses the JSON reply into IpInfo entries. Fresh results replace the in-memory entry and are
 * written to the database on the IO executor, and isWorking reports whether any lookup is running
 * or waiting.
 */
package com.heytap.httpdns.allnetHttpDns

import com.heytap.common.bean.DnsType
import com.heytap.common.iinterface.IUrlParse
import com.heytap.common.util.calcMD5
import com.heytap.common.util.default
import com.heytap.common.util.timeMillis
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.EnvironmentVariant
import com.heytap.httpdns.serverHost.DnsServerClient
import com.heytap.httpdns.serverHost.DnsServerHostGet
import com.heytap.httpdns.serverHost.DnsServerRequest
import com.heytap.httpdns.serverHost.ServerConstants
import com.heytap.nearx.taphttp.core.HeyCenter
import java.util.Collections
import okhttp3.httpdns.IpInfo
import org.json.JSONObject

internal class AllnetDnsSub(
    private val host: String,
    private val env: EnvironmentVariant,
    private val deviceResource: DeviceResource,
    private val database: HttpDnsDao
) {

    /**
     * Counts callers inside getDnsListLocked, including those still blocked on the instance lock;
     * it is guarded by COUNT_LOCK, not by this.
     */
    private var mWorkCount = 0
    /**
     * Time the last server attempt finished; starting at 0 lets the first request through.
     */
    private var mLastReqTime = 0L

    private val COUNT_LOCK = Any()
    /**
     * Keyed by host concatenated with the carrier name, with no separator.
     */
    private val mMap = mutableMapOf<String, MutableList<IpInfo>>()

    /**
     * Set before the database read, so the read happens once per instance, even after release
     * clears mMap.
     */
    private var mInited = false

    /**
     * Built on the first server request only, so cache-only lookups never create the client.
     */
    private val requestClient by lazy {
        DnsServerClient(
            env, logger, null, DnsServerHostGet.extDnsServerHost(env), deviceResource
        )
    }

    private val logger by lazy { deviceResource.logger }
    private val ioExecutor by lazy { deviceResource.ioExecutor }
    private val deviceInfo by lazy { deviceResource.deviceInfo }
    private val httpUrl by lazy { HeyCenter.getService(IUrlParse::class.java) }

    private fun getDnsListImpl(
        url: String,
        onlyCache: Boolean,
        appId: String,
        appSecret: String
    ): List<IpInfo>? {
        // Read on every call, so a carrier change selects a different key and can lead to a fresh
        // request.
        val carrier = deviceInfo.carrierName
        if (!mInited) {
            mInited = true
            val dbList = database.queryIpInfoByType(DnsType.TYPE_HTTP_ALLNET)
            mMap.putAll(dbList)
            logger.d(
                TAG,
                "getDnsListImpl. read from db to cache. host:$host,$dbList,carrier:${carrier}"
            )
        }

        // a copy of the cached entry, so callers never see later updates
        val cache = mMap["$host${carrier}"]?.toMutableList()
        if (!cache.isNullOrEmpty()) {
            logger.d(TAG, "getDnsListImpl. got ram cache for host:$host, carrier:${carrier}")
            return cache
        }

        if (onlyCache) {
            logger.d(TAG, "getDnsListImpl. return for only cache. host:$host, carrier:carrier")
            return null
        }
        val now = timeMillis()
        // Throttle per instance: a server attempt at t=10 000 followed by a call at t=50 000 gives
        // 40 000 < 60 000, so the call returns null even with an empty cache.
        if (now - mLastReqTime < 60_000) {
            logger.d(
                TAG,
                "getDnsListImpl. return for req gap less than 60_000 ms. host:$host, carrier:${carrier}"
            )
            return null
        }
        logger.d(TAG, "getDnsListImpl. request from server. host:$host, carrier:${carrier}")
        val list = requestClient.call(getRequest(url, host, appId, appSecret))
        // Set whether the call succeeded or returned nothing, so a failed attempt also blocks
        // retries for a minute.
        mLastReqTime = timeMillis()
        if (!list.isNullOrEmpty()) {
            logger.d(TAG, "getDnsListImpl. store to ram. host:$host, carrier:${carrier}")
            val ramList = cache ?: ArrayList<IpInfo>().also {
                mMap["$host${carrier}"] = it
            }
            ramList.let {
                it.clear()
                it.addAll(list)
            }
            logger.d(TAG, "getDnsListImpl. store to db. host:$host, carrier:carrier")

            // The database write runs asynchronously, so the caller returns without waiting for
            // it.
            ioExecutor.execute {
                database.insertOrReplaceIpInfo(list)
            }
        }
        // Null only when the client gives null; an empty server answer comes back as an empty
        // read-only list.
        return list?.let { Collections.unmodifiableList(it) }
    }

    fun getDnsListLocked(
        url: String,
        onlyCache: Boolean,
        appId: String,
        appSecret: String
    ): List<IpInfo>? {
        // The count rises before waiting for the instance lock, so isWorking is already true for a
        // queued caller.
        return synchronized(COUNT_LOCK) {
            mWorkCount++
        }.let {
            try {
                // The whole lookup, network call included, runs under this lock, so concurrent
                // calls for this host run one at a time and later ones can find the cache filled.
                synchronized(this) {
                    logger.d(TAG, "getDnsListImpl. start lookup url:$url, onlyCache:$onlyCache")
                    val list = getDnsListImpl(url, onlyCache, appId, appSecret)
                    logger.d(TAG, "getDnsListImpl. lookup over. url:$url, onlyCache:$onlyCache")
                    return@let list
                }
            } finally {
                // In finally, so the count drops even when the lookup throws.
                synchronized(COUNT_LOCK) {
                    mWorkCount--
                }
            }
        }
    }

    fun isWorking(): Boolean {
        // Uses COUNT_LOCK rather than this, so it does not wait behind a running network call.
        synchronized(COUNT_LOCK) {
            return mWorkCount > 0
        }
    }

    /**
     * Clears memory only; mInited stays true, so the database is not read again.
     */
    fun release() {
        mMap.clear()
    }


    private fun getRequest(
        url: String,
        host: String,
        appId: String,
        appSecret: String
    ): DnsServerRequest<List<IpInfo>> {
        val uri = httpUrl?.parse(url)?.run {
            val portStr = if (scheme == "http" && port == 80) {
                ""
            } else if (scheme == "https" && port == 443) {
                ""
            } else {
                ":$port"
            }
            "$scheme://$host${portStr}"
        }.default()
        val request = DnsServerRequest<List<IpInfo>>(
            ServerConstants.ExtDnsPath.HTTPDNS_GET, false, useExtDns = true
        )
        request.check { it != null }
        return request
            .parse<List<IpInfo>> {
                // A null or unsuccessful response becomes an empty list rather than an exception.
                if (it == null || !it.success) {
                    return@parse emptyList()
                }
                val result = parseData(host, it.bodyText)
                if (result.success()) {
                    return@parse result.list
                }
                return@parse emptyList()
            }.apply {
                // One ts value is both sent and signed, so the server can recompute the same
                // digest.
                val ts = timeMillis().toString()
                param("dn", host)
                param("ts", ts)
                param("appId", appId)
                // The digest covers appId, appSecret, dn and ts in that order; the secret itself
                // is never sent as a parameter.
                param(
                    "sign",
                    (("appId=$appId&appSecret=$appSecret&dn=$host&ts=$ts")).calcMD5()
                )
                param("uri", uri)
                param("f", "json")
            }
    }

    private fun parseData(
        domain: String,
        json: String?
    ): ExtDnsResult {
        // ret starts at -1, so an empty body counts as a failure.
        val result = ExtDnsResult()
        if (json.isNullOrEmpty()) {
            result.msg = "empty body"
            return result
        }
        try {
            val obj = JSONObject(json)
            // getInt throws when the key is missing; the catch below then sets ret to -1.
            result.ret = obj.getInt(KEY_RET)
            result.version = obj.getInt(KEY_VERSION)
            if (obj.has(KEY_ERRMSG)) {
                result.msg = obj.getString(KEY_ERRMSG)
            }
            if (obj.has(KEY_RESULT)) {
                val dnsObj = obj.getJSONObject(KEY_RESULT)
                val ttl = dnsObj.getInt(KEY_TTL)
                // A ttl of 0 or less throws here, and the catch below discards every IP of this
                // reply.
                require(ttl > 0) { "Error: ttl <= 0" }
                val ips: String? = if (dnsObj.has(KEY_IP)) dnsObj.getString(KEY_IP) else null
                // "a,b," splits to [a, b]: dropLastWhile removes only trailing empty pieces, and
                // empty pieces in the middle are skipped below.
                val hosts =
                    ips?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                if (hosts != null && domain.isNotEmpty()) {
                    for (ip in hosts) {
                        val ipInfo = IpInfo(
                            domain, DnsType.TYPE_HTTP_ALLNET.value(), ttl, deviceInfo.carrierName, ip
                        )
                        // Each entry carries the parsed ttl and the current carrier, and it is
                        // dropped when the string is empty or the IpInfo already reports itself
                        // expired.
                        if (ip.isNotEmpty() && !ipInfo.isExpire) {
                            result.list.add(ipInfo)
                        }
                    }
                }
                if (dnsObj.has(KEY_WHITE)) {
                    result.white = dnsObj.getBoolean(KEY_WHITE)
                }
                if (dnsObj.has(KEY_BLACK)) {
                    result.black = dnsObj.getBoolean(KEY_BLACK)
                }
                if (dnsObj.has(KEY_EC_FILTER)) {
                    result.ecFilter = dnsObj.getBoolean(KEY_EC_FILTER)
                }
            }
        } catch (e: Throwable) {
            // Any parse failure leaves success() false, so the caller receives an empty list.
            result.ret = -1
            result.msg = e.message
            logger.e(TAG, "parse ext dns data $result")
        }
        return result
    }

    private data class ExtDnsResult(
        var ret: Int = -1,
        var msg: String? = null,
        var version: Int = 0,
        val list: MutableList<IpInfo> = ArrayList(),
        var white: Boolean = false,
        var black: Boolean = false,
        var ecFilter: Boolean = false
    ) {
        /**
         * Only 200 counts; any other ret yields an empty list even if IPs were parsed.
         */
        internal fun success() = ret == 200
    }


    companion object {

        private const val KEY_RET = "ret"
        private const val KEY_ERRMSG = "errmsg"
        private const val KEY_VERSION = "version"
        private const val KEY_RESULT = "result"
        private const val KEY_IP = "ip"
        private const val KEY_TTL = "ttl"
        private const val KEY_WHITE = "white"
        private const val KEY_BLACK = "black"
        private const val KEY_EC_FILTER = "ecFilter"
        internal val TAG = "AllnetDnsSub"
    }
}
