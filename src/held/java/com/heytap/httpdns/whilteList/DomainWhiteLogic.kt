/*
 * Answers whether a host is on a domain whitelist, keeping the list in a shared cache backed by
 * memory, the database and a server request. inDnList reads through databaseLoader, which loads
 * the database into memory under one key. When no pull time is recorded or the list is empty, it
 * starts the network loader in the background. requestNetList and refreshWhiteList share the
 * isRequestFlying flag, so only one of them sends a request at a time. A non-empty result is
 * written to the database and stamps the pull time in shared preferences, which
 * isWhiteDomainDataExpire checks against a seven-day window.
 */
package com.heytap.httpdns.whilteList

import com.heytap.common.HeyUnionCache
import com.heytap.common.iinterface.IApkInfo
import com.heytap.common.util.dateWithFormat
import com.heytap.common.util.default
import com.heytap.common.util.timeMillis
import com.heytap.httpdns.GlobalDnsEventDispatcher
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.dnsList.DnsIPServiceLogic
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.EnvironmentVariant
import com.heytap.httpdns.env.HttpDnsConfig
import com.heytap.httpdns.serverHost.DnsServerClient
import com.heytap.httpdns.serverHost.DnsServerRequest
import com.heytap.httpdns.serverHost.ServerConstants
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 白名单
 */
class DomainWhiteLogic(
    val dnsEnv: EnvironmentVariant,
    val dnsConfig: HttpDnsConfig,
    val deviceResource: DeviceResource,
    val databaseHelper: HttpDnsDao,
    val dnsServiceClient: DnsServerClient?,
    val statHelper: HttpStatHelper?
) {

    companion object {
        const val TAG = "WhiteDnsLogic"

        const val KEY_DN_LIST_PULL_TIME = "dn_list_pull_time"

        const val WHITE_DOMAIN_IN_CACHE_KEY = "white_domain_cache_key"

        @Volatile
        private var SINGLE_CACHE: HeyUnionCache<DomainWhiteEntity>? = null

        /**
         * Double-checked locking on the volatile field gives every DomainWhiteLogic one shared
         * cache; the executor passed by the first caller is the one the cache keeps.
         */
        fun getCacheInstance(executor: ExecutorService): HeyUnionCache<DomainWhiteEntity> {
            if (SINGLE_CACHE == null) {
                synchronized(DomainWhiteLogic::class.java) {
                    if (SINGLE_CACHE == null) {
                        SINGLE_CACHE = HeyUnionCache.instance(executor)
                    }
                }
            }
            return SINGLE_CACHE!!
        }
    }

    private val logger by lazy {
        deviceResource.getLogger()
    }

    val cache by lazy {
        DomainWhiteLogic.getCacheInstance(deviceResource.ioExecutor)
    }

    /**
     * A second caller does not wait for the running request; it gets an empty list, or false from
     * refreshWhiteList.
     */
    private val isRequestFlying = AtomicBoolean(false)

    private val packageName by lazy {
        HeyCenter.getService(IApkInfo::class.java)?.packageName().default()
    }

    /**
     * get remote white request
     */
    internal val whiteRequest: DnsServerRequest<List<DomainWhiteEntity>> by lazy {
        // The check accepts every response. The parser reports success or failure to stats, then
        // splits the body on commas and drops blank pieces, so "a.com,,b.com" yields entities for
        // a.com and b.com. A null body yields null.
        val request = DnsServerRequest<List<DomainWhiteEntity>>(
            ServerConstants.HttpDnsPath.DN_LIST,
            true,
            mutableMapOf("TAP-APP" to packageName)
        ).run {
            this.check { true }
            parse(
                parse@{ it ->
                    val success = it?.success ?: false
                    if (success) {
                        reportDomainWhiteSuccess(path, "", it?.msg)
                    } else {
                        reportDomainWhiteFail(path, "", it?.msg)
                    }
                    return@parse it?.bodyText?.split(",")?.filter {
                        it.isNotBlank()
                    }?.map {
                        DomainWhiteEntity(it)
                    }
                })
        }
        return@lazy request
    }

    private fun reportDomainWhiteFail(path: String, host: String?, msg: String?) {
        statHelper?.reportHttpDns(
            false,
            path,
            host,
            dnsEnv.getRegion(),
            deviceResource.deviceInfo.adg(),
            dnsConfig.aug(),
            msg
        )
    }

    private fun reportDomainWhiteSuccess(path: String, host: String?, msg: String?) {
        statHelper?.reportHttpDns(
            true,
            path,
            host,
            dnsEnv.getRegion(),
            deviceResource.deviceInfo.adg(),
            dnsConfig.aug(),
            msg
        )
    }

    /**
     * Shares the instance monitor with isWhiteDomainDataExpire, so writing and reading the pull
     * time do not interleave.
     */
    @Synchronized
    private fun updateExpireTime() {
        deviceResource.getSpConfig().edit()
            .putLong(KEY_DN_LIST_PULL_TIME, timeMillis()).apply()
    }

    /**
     * Saves under WHITE_DOMAIN_IN_CACHE_KEY, the same memory key the network loader and
     * refreshWhiteList write, so all three update one entry.
     */
    private val databaseLoader by lazy {
        cache.database {
            val domainWhiteList = databaseHelper.getWhiteDomainList()
            return@database domainWhiteList
        }.saveInMem(WHITE_DOMAIN_IN_CACHE_KEY)
    }

    private val requestNetList by lazy {
        cache.http {
            val empty = emptyList<DomainWhiteEntity>()
            if (isRequestFlying.compareAndSet(false, true)) {
                logger.v(TAG, "send white list request.")
                val networkList = dnsServiceClient?.call(whiteRequest) ?: empty

                // An empty or failed result leaves the database and pull time untouched, so
                // inDnList keeps triggering requests.
                if (networkList.isNotEmpty()) {
                    databaseHelper.updateWhiteDomainList(networkList)
                    updateExpireTime()
                    logger.d(
                        TAG,
                        "get white list from net ,size is ${networkList.size},update time ${dateWithFormat()}"
                    )
                }

                isRequestFlying.set(false)
                return@http networkList
            } else {
                logger.v(TAG, "has already request white ..")
                return@http empty
            }
        }.expireIf {
            return@expireIf isWhiteDomainDataExpire()
        }.saveInMem(WHITE_DOMAIN_IN_CACHE_KEY)
    }

    /**
     * With host "a.com", carrier "cm" and a blank aug, the key is "a.comcm-1"; a null carrier
     * becomes the text "null" inside the key.
     */
    fun createCacheKey(host: String, carrier: String?): String {
        val aug = dnsConfig.aug()
        val augStr = if (aug.isNullOrBlank()) "-1" else aug
        return "$host$carrier$augStr"
    }

    fun inDnList(host: String): Boolean {
        val lastUpdateTime = deviceResource.getSpConfig().getLong(KEY_DN_LIST_PULL_TIME, 0L)
        val domainWhiteList = databaseLoader.get().map { it.host }
        if (domainWhiteList.contains(host)) {
            logger.d(TAG, "host:$host hit cache ,last update time is $lastUpdateTime")
            // A pull time of zero means no network pull has succeeded, so the listed host came
            // from a seeded or manually added list; it still returns true but refreshes in the
            // background.
            if (lastUpdateTime == 0L) {
                requestNetList.async()
            }
            return true
        }
        // A miss is trusted only after a successful pull left a non-empty list; otherwise it
        // returns false now and starts a background request.
        if (lastUpdateTime != 0L && domainWhiteList.isNotEmpty()) {
            logger.d(TAG, "host:$host cache not hit ,last update time is $lastUpdateTime")
            return false
        } else {
            logger.d(
                TAG,
                "host:$host not hit cache，local size is ${domainWhiteList.size},last update time is $lastUpdateTime and will send request "
            )
            requestNetList.async()
            return false
        }
    }

    fun init() {
        // It skips the network only when stored data exists and is under seven days old; otherwise
        // it loads through get rather than async.
        if (databaseLoader.get().isNotEmpty() && !isWhiteDomainDataExpire()) {
            return
        }
        requestNetList.get()
    }

    /**
     * Reads a per-host preference named "gslb_force_local_dns_" plus the host, defaulting to
     * false.
     */
    fun isForceLocalDns(host: String): Boolean {
        return deviceResource.getSpConfig()
            .getBoolean("gslb_force_local_dns_$host", false)
    }

    @Synchronized
    fun isWhiteDomainDataExpire(): Boolean {
        // 604800000 ms is 7 × 24 × 3600 × 1000; a missing pull time of 0 always counts as expired.
        val lastUpdateTime = deviceResource.getSpConfig().getLong(KEY_DN_LIST_PULL_TIME, 0L)
        // expires after 7 days
        return timeMillis() - lastUpdateTime >= 604800000L
    }

    /**
     * Returns true only when a non-empty list arrived; returns false if a request is already
     * running, the client is null or the list is empty.
     */
    fun refreshWhiteList(): Boolean {
        if (isRequestFlying.compareAndSet(false, true)) {
            logger.d(TAG, "resend white list request.")
            val refresh = dnsServiceClient?.call(whiteRequest)?.apply {
                logger.d(
                    TAG,
                    "refresh white list from net ,size is ${this.size},update time ${dateWithFormat()}"
                )
                if (this.isNotEmpty()) {
                    databaseHelper.updateWhiteDomainList(this)
                    updateExpireTime()
                    // Writes memory directly, so inDnList sees the new list without reloading from
                    // the database.
                    cache.memory().put(WHITE_DOMAIN_IN_CACHE_KEY, this)

                    GlobalDnsEventDispatcher.notifyWhiteListChange(this.map {
                        it.host
                    })
                    // For each whitelisted host, it clears latelyIp on IP entries cached under the
                    // key createCacheKey builds with the current carrier.
                    this.forEach {
                        val cKey = createCacheKey(it.host, deviceResource.deviceInfo.carrierName)
                        DnsIPServiceLogic.getCacheInstance(deviceResource.ioExecutor).memory()
                            .get(cKey)
                            .forEach {
                                it.latelyIp = null
                            }
                    }
                }
            }
            isRequestFlying.set(false)
            return refresh?.isNotEmpty() == true
        }
        return false
    }

    /**
     * The memory list gets the host appended without a duplicate check, and the pull time is not
     * changed.
     */
    fun saveInWhiteList(host: String) {
        databaseHelper.addWhiteList(listOf(DomainWhiteEntity(host)))
        cache.memory().apply {
            val currentList = this.get(WHITE_DOMAIN_IN_CACHE_KEY).toMutableList()
            currentList.add(DomainWhiteEntity(host))
            this.put(WHITE_DOMAIN_IN_CACHE_KEY, currentList)
        }
    }

    /**
     * 设置内置的白名单列表
     */
    fun setInnerWhiteList(dnList: List<String>?) {
        if (dnList == null) {
            return
        }
        //if database empty and lastUpdateTime == 0 default updateTime is 0
        val domainWhiteList = databaseHelper.getWhiteDomainList()
        val lastUpdateTime = deviceResource.getSpConfig().getLong(KEY_DN_LIST_PULL_TIME, 0L)
        // Seeds the database only before any pull and while it is empty. It does not set the pull
        // time, so inDnList still requests the server list.
        if (domainWhiteList.isEmpty() && lastUpdateTime == 0L) {
            logger.d(TAG, "setInnerWhiteList:$dnList")
            databaseHelper.updateWhiteDomainList(dnList.map { return@map DomainWhiteEntity(it) })
        }
    }

}
