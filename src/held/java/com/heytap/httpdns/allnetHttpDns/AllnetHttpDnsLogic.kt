/*
 * Resolves host names through a per-host AllnetDnsSub and reports connection outcomes to
 * callbacks, all behind one process-wide instance that init creates. The companion functions
 * forward to that instance, so lookups, retry counts and reports do nothing (null, a fallback
 * value, no call) until init has run with a non-null context. A lookup first passes the region,
 * empty-host, global-switch and IP-literal filters in getDnsList. getDnsListInner then reuses or
 * creates a sub keyed by host in subMap, drops it once it stops working, and fills InetAddress
 * fields into each returned IpInfo. Reports run on the device IO executor and go to an optional
 * per-call callback, then to the global one.
 */
package com.heytap.httpdns.allnetHttpDns

import android.content.Context
import com.heytap.common.Logger
import com.heytap.common.util.default
import com.heytap.common.util.isIpv4
import com.heytap.common.util.isValidIP
import com.heytap.common.util.isValidIpv6
import com.heytap.common.util.textToByteV4
import com.heytap.httpdns.ConnectResult
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.env.ApiEnv
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.EnvironmentVariant
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import okhttp3.httpdns.IpInfo

class AllnetHttpDnsLogic(
    val envVariant: EnvironmentVariant,
    val httpDnsDao: HttpDnsDao,
    val deviceResource: DeviceResource,
    val allnetDnsConfig: AllnetDnsConfig
) {
    /**
     * Resolved on first use; the application context, not the caller's context, is what the stat
     * callbacks receive.
     */
    private val mAppContext: Context by lazy {
        deviceResource.context.applicationContext
    }
    private val logger: Logger by lazy {
        deviceResource.logger
    }

    private val threadExecutor: ExecutorService by lazy {
        deviceResource.ioExecutor
    }

    /**
     * Holds one sub per host between lookups; an entry is added on the first lookup of a host and
     * removed as soon as its sub stops working.
     */
    private val subMap: ConcurrentHashMap<String, AllnetDnsSub> = ConcurrentHashMap()

    /**
     * Fixed at construction from the environment's region. When false, lookups return null,
     * maxRetry gives 0 and reports are dropped, whatever globalEnabled says.
     */
    private val isExtDnsSupport: Boolean

    /**
     * Construction throws IllegalArgumentException when appId or appSecret is empty, since both
     * are passed to every sub lookup.
     */
    init {
        require(allnetDnsConfig.appId.isNotEmpty()) { "appId cannot be null" }
        require(allnetDnsConfig.appSecret.isNotEmpty()) { "appSecret cannot be null" }
        logger.d(TAG, "init. appId:${allnetDnsConfig.appId}")
        isExtDnsSupport = envVariant.isRegionCN()
    }
    /**
     * Fills inetAddress and inetAddressList in place from the textual ip. For IPv4 the bytes are
     * parsed locally and the host name is attached, so no system DNS query happens; an IPv6
     * literal goes through getByName. Any other ip string leaves both fields unchanged, and a
     * parse failure is only logged.
     */
    private fun createAddressSocket(ipInfo: IpInfo) {
        try {
            if (ipInfo.ip.isIpv4()) {
                val address = InetAddress.getByAddress(ipInfo.host, ipInfo.ip.textToByteV4())
                ipInfo.inetAddress = address
                ipInfo.inetAddressList = CopyOnWriteArrayList(listOf(address))
            } else if (ipInfo.ip.isValidIpv6()) {
                val address = InetAddress.getByName(ipInfo.ip)
                ipInfo.inetAddress = address
                ipInfo.inetAddressList = CopyOnWriteArrayList(listOf(address))
            }
        } catch (unx: UnknownHostException) {
            logger.e(TAG, "create inetAddress fail ${ipInfo.ip}")
        }
    }
    /**
     * Null means this path has no answer: the region is unsupported, the host is empty, the global
     * switch is off, or the host is already an IP literal with nothing to resolve.
     */
    private fun getDnsList(host: String, url: String, onlyCache: Boolean): List<IpInfo>? {
        if (!isExtDnsSupport) {
            return null
        }
        if (host.isEmpty()) {
            logger.v(TAG, "ignore empty host. url:$url")
            return null
        }
        if (!globalEnabled) {
            logger.d(TAG, "allnet global disabled. ignore host:$host")
            return null
        }

        if (host.isValidIP()) {
            logger.v(TAG, "ignore ip. host($host)")
            return null
        }
        return getDnsListInner(host, url, onlyCache)?.also {
            it.forEach { ipInfo ->
                // Build the InetAddress objects from the textual ip
                createAddressSocket(ipInfo)
            }

            if (it.size.default() > 0) {
                logger.i(TAG, "lookup ext dns $it")
            }
        }
    }
    /**
     * globalEnabled is read again here because the companion can change it between calls.
     */
    private fun getDnsListInner(host: String, url: String, onlyCache: Boolean): List<IpInfo>? {
        if (!globalEnabled) {
            return null
        }
        val sub: AllnetDnsSub
        // Reuses the sub cached for this host, or creates and stores a new one, so repeated
        // lookups of one host share a single sub.
        if (subMap.containsKey(host)) {
            sub = subMap[host]!!
            logger.d(TAG, "get exist sub($host)")
        } else {
            sub = AllnetDnsSub(host, envVariant, deviceResource, httpDnsDao)
            subMap[host] = sub
            logger.d(TAG, "create sub($host)")
        }
        // The lookup runs before the working check, so a sub that is released just afterwards
        // still yields its result.
        val result =
            sub.getDnsListLocked(url, onlyCache, allnetDnsConfig.appId, allnetDnsConfig.appSecret)
        // A sub that is no longer working is released and removed, so the next lookup of the same
        // host starts with a fresh sub.
        return if (sub.isWorking()) {
            logger.d(TAG, "sub($host) still in the cache")
            result
        } else {
            sub.release()
            subMap.remove(host)
            logger.d(TAG, "sub ($host) cache release")
            result
        }
    }

    /**
     * One retry is allowed only while the region is supported and the global switch is on;
     * otherwise 0.
     */
    private fun getMaxRetryTimes(): Int {
        return if (isExtDnsSupport && globalEnabled) 1 else 0
    }

    private fun reportAllnetDnsResult(
        privateCallback: AllnetHttpDnsCallback?,
        url: String,
        ip: String,
        result: ConnectResult
    ) {
        if (!isExtDnsSupport) {
            return
        }
        // Reports without a url are dropped before anything is queued.
        if (url.isEmpty()) {
            return
        }
        reportExtDnsResultInner(privateCallback, url, ip, result)
    }

    private fun reportExtDnsResultInner(
        privateCallback: AllnetHttpDnsCallback?,
        url: String,
        ip: String,
        result: ConnectResult
    ) {
        // The callbacks run on the IO executor, not the caller's thread. The per-call callback, if
        // any, fires before the global one, and a null msg is passed through default().
        threadExecutor.execute {
            privateCallback?.onAllnetHttpDnsStat(
                mAppContext,
                url,
                ip,
                result.socketSucc,
                result.tlsSucc,
                result.msg.default()
            )
            globalCallback?.onAllnetHttpDnsStat(
                mAppContext,
                url,
                ip,
                result.socketSucc,
                result.tlsSucc,
                result.msg.default()
            )
        }
    }
    companion object {
        private const val TAG = "AllnetHttpDnsLogic"
        /**
         * Set once by init. Until then every forwarding function in the companion does nothing or
         * returns a fallback.
         */
        private var sSimpleInstance: AllnetHttpDnsLogic? = null

        /**
         * Written by setRegion with the raw region string. The "CN" check is case-sensitive,
         * unlike the uppercased region given to EnvironmentVariant.
         */
        private var regionForExtDns: String = ""
        private fun isSupport(): Boolean {
            return regionForExtDns == "CN"
        }

        fun setRegion(region: String){
            regionForExtDns = region
        }

        private var globalCallback: AllnetHttpDnsCallback? = null
        private var globalEnabled: Boolean = true

        /**
         * Returns false when no global callback is set; otherwise returns the callback's answer.
         */
        fun forbidHttpdns(context: Context?, host: String?, port: Int?, url: String?): Boolean {
            return if (globalCallback != null) {
                globalCallback!!.forbidHttpdns(context, host, port, url)
            } else false
        }

        /**
         * Ignored unless the region is "CN", so a call made before init has set the region has no
         * effect.
         */
        fun setGlobalCallback(callback: AllnetHttpDnsCallback) {
            if (!isSupport()) {
                return
            }
            globalCallback = callback
        }

        /**
         * Ignored unless the region is "CN". Turning it off makes lookups return null and maxRetry
         * return 0.
         */
        fun setGlobalEnabled(enabled: Boolean) {
            if (!isSupport()) {
                return
            }
            globalEnabled = enabled
        }

        /**
         * Returns null for a null context. Only the first call with a context builds the instance,
         * under double-checked locking on the class; later calls return that same instance and
         * ignore their arguments, including region.
         */
        fun init(
            context: Context?,
            region: String,
            appId: String,
            appSecret: String,
            executor: ExecutorService,
            deviceResource: DeviceResource
        ): AllnetHttpDnsLogic? {
            if (context == null) {
                return null
            }
            if (sSimpleInstance == null) {
                synchronized(AllnetHttpDnsLogic::class.java) {
                    if (sSimpleInstance == null) {
                        setRegion(region)
                        // The environment gets the uppercased region, while regionForExtDns keeps
                        // the raw one.
                        val envVariant = EnvironmentVariant(ApiEnv.RELEASE, region.uppercase(Locale.getDefault()))
                        val httpDnsDao = HttpDnsDao.getDataBase(context)
                        context.getSharedPreferences(
                            "allnetHttpDnsInstance",
                            Context.MODE_PRIVATE
                        )
                        val allnetDnsConfig = AllnetDnsConfig(true, region, appId, appSecret)
                        sSimpleInstance =
                            AllnetHttpDnsLogic(envVariant, httpDnsDao, deviceResource, allnetDnsConfig)
                    }
                }
            }
            return sSimpleInstance
        }


        fun getDnsList(host: String, url: String, onlyCache: Boolean): List<IpInfo>? {
            return sSimpleInstance?.getDnsList(host, url, onlyCache)
        }

        /**
         * With no instance, the result comes from default() applied to a null Int.
         */
        fun maxRetry(): Int {
            return sSimpleInstance?.getMaxRetryTimes().default()
        }

        fun reportAllnetDnsResult(
            privateCallback: AllnetHttpDnsCallback?,
            url: String,
            ip: String,
            result: ConnectResult
        ) {
            sSimpleInstance?.reportAllnetDnsResult(privateCallback, url, ip, result)
        }
    }
}
