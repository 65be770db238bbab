/*
 * Resolves hosts through an HTTP DNS server that returns a domain unit set and an ip list in one
 * response, and keeps both in memory caches and the database. combineLookup is the entry point: it
 * reads the local unit set, asks dnsIpServiceProceed for cached ips that match, and from the
 * returned state refreshes in the foreground, in the background, or not at all. A refresh runs
 * refreshDnUnitAndDnsList, then refreshForResult, then combineRequest, and handleDnUnit and
 * handleIpList store the parsed result. flyingRequest is shared by all refresh paths and skips a
 * refresh while one for the same host and carrier key is in flight.
 */
package com.heytap.httpdns.dns

import com.heytap.common.Logger
import com.heytap.common.bean.DnsType
import com.heytap.common.manager.DeviceInfo
import com.heytap.common.util.default_
import com.heytap.common.util.MathUtils
import com.heytap.common.util.randomWeight
import com.heytap.common.util.isIpv4
import com.heytap.common.util.isValidIpv6
import com.heytap.common.util.isValidIP
import com.heytap.common.util.textToByteV4
import com.heytap.common.util.timeMillis
import com.heytap.httpdns.GlobalDnsEventDispatcher
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.dnsList.AddressInfo
import com.heytap.httpdns.dnsList.DnsIPServiceLogic
import com.heytap.httpdns.dnsList.DnsIndex
import com.heytap.httpdns.domainUnit.DomainUnitEntity
import com.heytap.httpdns.domainUnit.DomainUnitLogic
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.EnvironmentVariant
import com.heytap.httpdns.env.HttpDnsConfig
import com.heytap.httpdns.serverHost.DnsServerClient
import com.heytap.httpdns.serverHost.DnsServerRequest
import com.heytap.httpdns.serverHost.ServerConstants
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import okhttp3.httpdns.IpInfo
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A integrated logic of DnsUnit storage & DnsService ip pool.
 *
 * 1. [DomainUnitLogic]
 *
 * 2. [DnsIPServiceLogic]
 *
 */
class DnsCombineLogic(
    val dnsEnv: EnvironmentVariant,
    val dnsConfig: HttpDnsConfig,
    val deviceResource: DeviceResource,
    val databaseHelper: HttpDnsDao,
    val dnsServiceClient: DnsServerClient?,
    val statHelper: HttpStatHelper?,
) {
    /**
     * Resolved on first use from the shared device resource.
     */
    private val logger: Logger by lazy { deviceResource.logger }

    /**
     * Both logic objects share this class's config, device resource and database helper, so cache
     * entries written here are the ones they read back.
     */
    val dnUnitLogic = DomainUnitLogic(dnsConfig, deviceResource, databaseHelper, statHelper)
    val dnsIPServiceLogic = DnsIPServiceLogic(dnsConfig, deviceResource, databaseHelper)
    /**
     * Holds the cache keys (host plus carrier) of refreshes that are running now, across caller
     * and io threads.
     */
    private val flyingRequest = ConcurrentSkipListSet<String>()

    /**
     * Resolves the host to its stored AddressInfo, or a new one with the device carrier, before
     * refreshing.
     */
    fun refreshDnUnitAndDnsList(
        host: String,
        sleep: Boolean,
        sync: Boolean,
        refreshSet: Boolean,
        actionBefore: () -> Unit = {}
    ): Boolean {
        return refreshDnUnitAndDnsList(hostToAddressInfo(host), sleep, sync, refreshSet, actionBefore)
    }

    fun refreshForResult(
        host: String,
        sleep: Boolean,
        refreshSet: Boolean
    ): Pair<String?, List<IpInfo>?>? {
        return refreshForResult(hostToAddressInfo(host), sleep, refreshSet)
    }

    /**
     * With sync the caller runs actionBefore and the request on its own thread and gets true only
     * when a non-null unit set and a non-empty ip list came back. Otherwise both run on the io
     * executor, the result is dropped and false is returned at once. actionBefore runs before the
     * request in both cases.
     */
    fun refreshDnUnitAndDnsList(
        addressInfo: AddressInfo,
        sleep: Boolean,
        sync: Boolean,
        refreshSet: Boolean,
        actionBefore: () -> Unit = {}
    ): Boolean {
        val function = {
            val pair = refreshForResult(addressInfo, sleep, refreshSet)
            pair != null && pair.first != null && !pair.second.isNullOrEmpty()
        }
        if (sync) {
            actionBefore()
            return function()
        }
        deviceResource.ioExecutor.execute {
            actionBefore()
            function()
        }
        return false
    }

    /**
     * Returns null when a refresh for the same key is already in flight or the request gave no
     * result; otherwise the stored unit set (null when blank) and the stored ip list. The key is
     * built from the carrier before the request, and handleIpList stores under this same key even
     * if parsing replaced addressInfo.carrier with the gslb key.
     */
    fun refreshForResult(
        addressInfo: AddressInfo,
        sleep: Boolean,
        refreshSet: Boolean
    ): Pair<String?, List<IpInfo>?>? {
        val key = dnsIPServiceLogic.createCacheKey(addressInfo.host, addressInfo.carrier)
        if (flyingRequest.contains(key)) {
            return null
        }
        flyingRequest.add(key)
        try {
            val result = combineRequest(addressInfo, sleep, refreshSet)?.let {
                val dnUnitSet = handleDnUnit(addressInfo, it.first)
                val list = handleIpList(key, addressInfo, it.second)
                Pair(dnUnitSet, list)
            }
            return result
        } finally {
            // The key is released even when combineRequest or the handlers throw, so later
            // refreshes for it are not blocked.
            flyingRequest.remove(key)
        }
    }

    /**
     * Stops at the first entry whose conversion returns true, which only a resolved domain does;
     * literal ips return false, so every literal before it is converted.
     */
    private fun createAddressSocket(ipInfoList: List<IpInfo>?) {
        ipInfoList?.forEach { ipInfo ->
            if (ipInfo.createAddressSocket()) {
                return
            }
        }
    }

    /**
     * Http request to get DnUnit & Ip list by host.
     */
    private fun combineRequest(
        addressInfo: AddressInfo,
        sleep: Boolean,
        refreshSet: Boolean
    ): Pair<DomainUnitEntity, List<IpInfo>>? {
        // Read before sleeping; on wifi it may be replaced inside parse by the TAP-GSLB-KEY
        // header, and then every parsed ip is tagged with that value.
        var carrier = deviceResource.deviceInfo.carrierName
        // The background refresh from combineLookup passes sleep = true, so it waits one second
        // before the request.
        if (sleep) {
            Thread.sleep(1000)
        }

        val host = addressInfo.host
        val path = ServerConstants.HttpDnsPath.GET_SET_AND_IP
        val response =
            DnsServerRequest<Pair<DomainUnitEntity, List<IpInfo>>?>(path, true)
                .check {
                    // A result counts as valid only with a unit entity and at least one ip.
                    it != null && it.first != null && !it.second.isNullOrEmpty()
                }
                .parse { response ->
                    val gslbKey = response?.header?.get("TAP-GSLB-KEY")
                    if (carrier == DeviceInfo.WIFI) {
                        if (!gslbKey.isNullOrEmpty()) {
                            carrier = gslbKey
                            addressInfo.carrier = gslbKey
                        }
                    }
                    // Report the request result to the statistics helper.
                    if (response != null && response.success) {
                        reportDnUnitSuccess(path, addressInfo.host, response.msg)
                    } else {
                        reportDnUnitFail(path, addressInfo.host, response?.msg)
                    }
                    val responseText = response?.bodyText
                    if (responseText == null) {
                        logger.w(TAG, "response is empty")
                        return@parse null
                    }
                    val responseLines = responseText.lines()
                    // A body of only blank lines is treated like no body, so nothing is stored and
                    // the caller gets null.
                    if (responseLines.filter { it.isNotBlank() }.isEmpty()) {
                        logger.d(TAG, "body is empty")
                        logger.w(TAG, "response is empty")
                        return@parse null
                    }
                    // The first line holds the dn unit set, the following lines hold the ips.
                    val domainUnitEntity = parseDnUnit(host, responseLines[0])
                    val ipInfoStringList = responseLines.filterIndexed { index, _ -> index > 0 }
                    val ipInfoList =
                        ipInfoStringList.mapNotNull { parseIpInfo(host, carrier.default_(), it, domainUnitEntity.dnUnitSet) }.map {
                            if (!dnsConfig.isEnableDnUnitSet) it.dnUnitSet = DomainUnitLogic.DISABLE_DN_UNITSET_VALUE
                            it
                        }
                    domainUnitEntity to ipInfoList
                }

        response.param("dn", host.default_())
        response.param("region", dnsEnv.region)
        response.param("adg", deviceResource.deviceInfo.adg())
        // Sends the locally stored set, or the disable value when there is none.
        val dnUnitSet =
            if (!dnUnitLogic.getDnUnitLocal(host.default_()).isNullOrEmpty()) dnUnitLogic.getDnUnitLocal(
                host.default_()
            ).toString()
            else DomainUnitLogic.DISABLE_DN_UNITSET_VALUE
        response.param("set", dnUnitSet)
        response.param("refreshSet", refreshSet.toString())
        // aug is sent only when non-empty.
        dnsConfig.aug().takeIf { it.isNotEmpty() }?.let {
            response.param("aug", it)
        }
        // With no server client no request is made and the refresh yields null.
        return dnsServiceClient?.call(response)
    }

    /**
     * Returns the lookup state, the ip list and the action to run before a refresh:
     * [STATE_SYNC] the ip list is empty and has to be refreshed now,
     * [STATE_ASYNC] the ip list is usable but has expired,
     * [STATE_DEFAULT] the ip list is valid.
     */
    private fun dnsIpServiceProceed(dnsIndex: DnsIndex, dnUnitSet: String): Triple<Int, List<IpInfo>, () -> Unit> {
        // Stays an empty action unless every matching ip has expired; the caller then runs it
        // before the background refresh to persist the pruned list.
        var action: () -> Unit = {}
        var status = STATE_DEFAULT

        val ipCacheList = mutableListOf<IpInfo>()
        val carrier = deviceResource.deviceInfo.carrierName
        val addressInfo = getLocalAddressInfo(dnsIndex.host)
            ?: AddressInfo(dnsIndex.host, DnsType.TYPE_HTTP.value(), carrier.default_())

        /**
         * 1. lately ip exist
         */
        if (addressInfo.latelyIp?.match(
                dnsIndex.port ?: 80,
                dnUnitSet,
                carrier
            ) == true) {
            // The latest ip is returned alone, without going through filterAddress, and only while
            // it has not expired; an expired one falls through to the full list.
            addressInfo.latelyIp?.apply { ipCacheList.add(this) }
            addressInfo.latelyIp?.takeIf { !it.isExpire && ipCacheList.isNotEmpty() }?.let {
                logger.d(TAG, "late Ip cache hit :$ipCacheList")
                return Triple(first = STATE_DEFAULT, second = ipCacheList, action)
            }
        }

        ipCacheList.clear()
        //2. add match
        val newList = mutableListOf<IpInfo>()
        addressInfo.ipList.forEach { ip ->
            if (ip.match(0, dnUnitSet, carrier)) {
                val newIp = IpInfo(
                    host = ip.host,
                    dnsType = ip.dnsType,
                    ttl = ip.ttl,
                    carrier = ip.carrier,
                    ip = ip.ip,
                    port = dnsIndex.port ?: 80,
                    weight = ip.weight,
                    dnUnitSet = ip.dnUnitSet,
                    failCount = ip.failCount,
                    failTime = ip.failTime,
                    failMsg = ip.failMsg,
                    expire = ip.expire,
                    inetAddress = ip.inetAddress,
                    inetAddressList = ip.inetAddressList
                )
                newList.add(newIp)
                addressInfo.ipList.forEach {
                    if (it.matchFail(ip.ip, dnsIndex.port ?: 80, dnUnitSet, carrier)) {
                        newList.remove(newIp)
                    }
                }
            }
        }
        // The copies are written to both the database and the memory cache so later lookups find
        // them by port directly.
        if (newList.isNotEmpty()) {
            addressInfo.ipList.addAll(newList)
            databaseHelper.updateAddressInfos(addressInfo)
            // update memory.
            dnsIPServiceLogic.cache.memory()
                .put(dnsIPServiceLogic.createCacheKey(addressInfo.host, addressInfo.carrier), listOf(addressInfo))
        }

        // 3. Get ip work well
        val matchIpList = mutableListOf<IpInfo>()
        for (ip in addressInfo.ipList) {
            if (ip.match(dnsIndex.port ?: 80, dnUnitSet, carrier)) {
                matchIpList.add(ip)
            }
        }
        // available list
        val availableIpList = matchIpList.filterNot { it.isExpire }
        // the ip random by weight,if null,output first
        var selectIpInfo = if (availableIpList.isNotEmpty()) {
            MathUtils.randomByWeight(availableIpList) ?: availableIpList.first()
        } else if (matchIpList.isNotEmpty()) {
            MathUtils.randomByWeight(matchIpList) ?: matchIpList.first()
        } else {
            null
        }
        // The chosen ip goes first and the other matches follow in stored order.
        selectIpInfo?.let {
            ipCacheList.add(it)
            matchIpList.forEach { mip ->
                if (it != mip) {
                    ipCacheList.add(mip)
                }
            }
        }

        if (ipCacheList.isNotEmpty() && availableIpList.isEmpty()) {
            // need asnc update ip pool for all the ips are expire.
            logger.d(TAG, "all match ip expire:$matchIpList")
            val expireIpList = mutableListOf<IpInfo>()
            // Iterates over a copy so the removal below does not alter the list being read. Only
            // the memory cache changes now; the database write is deferred to the returned action.
            addressInfo.ipList.toMutableList().forEach { ip ->
                if (ip.expire < timeMillis()) {
                    expireIpList.add(ip)
                }
            }
            addressInfo.ipList.removeAll(expireIpList)
            dnsIPServiceLogic.cache.memory().put(
                dnsIPServiceLogic.createCacheKey(addressInfo.host, addressInfo.carrier),
                listOf(addressInfo)
            )
            action = { databaseHelper.updateAddressInfos(addressInfo) }
            status = STATE_ASYNC
        }

        if (ipCacheList.isNotEmpty()) {
            logger.d(TAG, "ip list cache hit :ip info $ipCacheList")

            /**
             * ipList may contain cname, so need to parsed to ip.
             */
            val resultIpList = filterAddress(ipCacheList)
            if (resultIpList.isEmpty()) {
                logger.d(TAG, "cname list can not be explained")
            }
            // status is STATE_DEFAULT here unless the expiry branch above set STATE_ASYNC; the
            // list may be empty if no entry could be converted to an address.
            return Triple(status, resultIpList, action)
        }
        logger.d(TAG, "ip list cache not hit")
        // Nothing matched, so the caller has to refresh before it has any ip.
        return Triple(STATE_SYNC, emptyList(), action)
    }

    private fun filterAddress(resultAddress: List<IpInfo>): List<IpInfo> {
        if (resultAddress.isEmpty()) return resultAddress
        // filter address(A/AAAA) first.
        val filterRestAddressList = resultAddress.filter { isValidIP(it.ip) }.toMutableList()
        val randomCnames = resultAddress.filterNot { isValidIP(it.ip) }.toMutableList()
        filterRestAddressList.addAll(randomCnames.randomWeight())
        // Add all ip info to InetAddress to skip parse ip from string
        createAddressSocket(filterRestAddressList)
        return filterRestAddressList.filter { !it.inetAddressList.isNullOrEmpty() }
    }

    /**
     * A null entity leaves caches and database untouched and returns null. Otherwise the memory
     * entry is always removed and put back only for a non-blank set, and a blank set also clears
     * the stored set for this host and aug.
     */
    private fun handleDnUnit(addressInfo: AddressInfo, domainUnitEntity: DomainUnitEntity?): String? {
        if (domainUnitEntity != null) {
            val key = dnUnitLogic.createCacheKey(addressInfo.host)
            dnUnitLogic.cache.memory().apply {
                remove(key)
                if (domainUnitEntity.dnUnitSet.isNotBlank()) {
                    put(key, listOf(domainUnitEntity))
                }
            }
            if (domainUnitEntity.dnUnitSet.isBlank()) {
                databaseHelper.clearDnUnitSet(addressInfo.host, dnsConfig.aug())
            } else {
                databaseHelper.updateDnUnitSet(domainUnitEntity)
            }
        }
        return if (domainUnitEntity?.dnUnitSet.isNullOrBlank()) null else domainUnitEntity?.dnUnitSet
    }

    /**
     * A null or empty list changes nothing and is returned as given.
     */
    private fun handleIpList(key: String, addressInfo: AddressInfo, ipList: List<IpInfo>?): List<IpInfo>? {
        if (!ipList.isNullOrEmpty()) {
            val recentFailedIpList = mutableListOf<IpInfo>()
            val memoCache = dnsIPServiceLogic.cache.memory()
            val addressInfo0 = memoCache.get(key).firstOrNull() as AddressInfo?
            addressInfo0?.apply {
                // A cached ip that failed recently and is present again in the new list keeps its
                // failure record with the new expire and weight, and is appended after the new
                // entries, so that ip then appears twice.
                this.ipList?.forEach { cachedIp ->
                    if (cachedIp.isFailedRecently()) {
                        // keep these record
                        ipList.forEach {
                            if (it.ip == cachedIp.ip) {
                                cachedIp.expire = it.expire
                                cachedIp.weight = it.weight
                                // extend expire time
                                recentFailedIpList.add(cachedIp)
                            }
                        }
                    }
                }
            }
            val newList = ipList.toMutableList()
            newList.addAll(recentFailedIpList)
            addressInfo.ipList.clear()
            addressInfo.ipList.addAll(newList)
            // Cleared so the next lookup picks from the new list instead of an ip from the old
            // one.
            addressInfo.latelyIp = null
            memoCache.put(key, listOf(addressInfo))
            databaseHelper.updateAddressInfos(addressInfo)
            logger.d(TAG, "notify ${addressInfo.host} ip list change to client for evict the connection ")
            // Listeners get only the ips from the server, not the kept failure records.
            GlobalDnsEventDispatcher.notifyIPListChange(addressInfo.host, ipList.map { it.ip })
            return addressInfo.ipList
        }
        return ipList
    }

    /**
     * The new AddressInfo is typed as an HTTP lookup and uses the device carrier, or default_ when
     * that is null.
     */
    private fun hostToAddressInfo(host: String): AddressInfo {
        val carrier = deviceResource.deviceInfo.carrierName
        return getLocalAddressInfo(host) ?: AddressInfo(host, DnsType.TYPE_HTTP.value(), carrier.default_())
    }

    /**
     * Returns true only when a domain name resolved to at least one address. Literal ips are
     * wrapped without a lookup, and inetAddress and inetAddressList are filled only where still
     * null; a resolved domain overwrites both. An UnknownHostException is logged and gives false.
     */
    private fun IpInfo.createAddressSocket(): Boolean {
        try {
            when {
                isIpv4(ip) -> {
                    /**
                     * IPv4
                     */
                    InetAddress.getByAddress(host, textToByteV4(ip)).apply {
                        if (null == inetAddress) {
                            inetAddress = this
                        }
                        if (null == inetAddressList) {
                            inetAddressList = CopyOnWriteArrayList(listOf(this))
                        }
                    }
                }
                isValidIpv6(ip) -> {
                    /**
                     * IPv6
                     */
                    InetAddress.getByName(ip).apply {
                        if (null == inetAddress) {
                            inetAddress = this
                        }
                        if (null == inetAddressList) {
                            // An ipv6 literal is wrapped without a lookup; fields already set are
                            // kept.
                            inetAddressList = CopyOnWriteArrayList(listOf(this))
                        }
                    }
                }
                else -> {
                    /**
                     * Domain
                     */
                    InetAddress.getAllByName(ip)?.let {
                        it.toMutableList().let { curInetAddressList ->
                            if (curInetAddressList.isNotEmpty()) {
                                inetAddress = curInetAddressList.first()
                                inetAddressList = CopyOnWriteArrayList(curInetAddressList)
                                return true
                            }
                        }
                    }
                }
            }
        } catch (e: UnknownHostException) {
            logger.e(TAG, "create inetAddress fail $ip")
        }
        return false
    }

    /**
     * Rejects entries that failed within MAX_FAIL_TIME, on another port or for another carrier
     * (case-insensitive). An empty requested set or an entry without a set matches any set;
     * otherwise sets compare case-insensitively, so an entry set "s1" matches a request for "S1".
     */
    private fun IpInfo.match(port: Int, unitSet: String?, carrier: String?): Boolean {
        if (isFailedRecently(MAX_FAIL_TIME)) return false
        if (port != this.port) return false
        if (!this.carrier.equals(carrier.default_(), ignoreCase = true)) return false
        if (unitSet.isNullOrEmpty() || this.dnUnitSet.isNullOrBlank()) return true
        return this.dnUnitSet.default_().equals(unitSet, ignoreCase = true)
    }

    /**
     * Same rules as match plus equal ip, but with no recent-failure check, so a failed entry still
     * counts as existing and blocks a duplicate copy.
     */
    private fun IpInfo.matchFail(ip: String?, port: Int, unitSet: String?, carrier: String?): Boolean {
        if (ip != this.ip) return false
        if (port != this.port) return false
        if (!this.carrier.equals(carrier.default_(), ignoreCase = true)) return false
        if (unitSet.isNullOrEmpty() || this.dnUnitSet.isNullOrBlank()) return true
        return this.dnUnitSet.default_().equals(unitSet, ignoreCase = true)
    }

    /**
     * dnsId is always 0 for entities built from a server response.
     */
    private fun parseDnUnit(host: String, dnUnitLine: String): DomainUnitEntity {
        logger.i(TAG, "requestDnUnitSetThread success. host:$host, dnUnitSet:$dnUnitLine")
        return DomainUnitEntity(
            dnUnitSet = dnUnitLine,
            dnsId = 0,
            host = host,
            aug = dnsConfig.aug(),
            adg = deviceResource.deviceInfo.adg()
        )
    }

    private fun parseIpInfo(host: String, carrier: String, dnsLine: String, dnUnitSet: String?): IpInfo? {
        if (dnsLine.isEmpty()) {
            logger.d(TAG, "parseIpInfo empty line.")
            return null
        }
        val data = dnsLine.trim { it <= ' ' }.split(",")
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        if (data.isEmpty()) {
            return null
        }
        if (data.size < 5) {
            // only the ip is taken from a short line
            val ip = data[0]
            return if (ip.isEmpty()) null else IpInfo(
                host = host,
                dnsType = DnsType.TYPE_HTTP.value(),
                ttl = 3600,
                carrier = carrier,
                ip = data[0]
            )
        } else {
            // A non-numeric ttl or weight is logged and the line is skipped by returning null.
            try {
                val ip = data[0]
                val ttl = data[1].toLong()
                val weight = data[2].toInt()
                val info = IpInfo(
                    host = host,
                    dnsType = DnsType.TYPE_HTTP.value(),
                    ttl = ttl,
                    carrier = carrier,
                    ip = ip,
                    weight = weight,
                    dnUnitSet = dnUnitSet
                )
                logger.d(TAG, "parseIpInfo--line:$dnsLine, info:$info")
                return info
            } catch (e: Throwable) {
                logger.e(TAG, "parseIpInfo--Exception:", e)
            }
        }
        return null
    }

    /**
     * Both reports carry the region, adg and aug in effect at the time of the call.
     */
    private fun reportDnUnitFail(path: String, host: String, msg: String?) {
        statHelper?.reportHttpDns(false, path, host, dnsEnv.region, deviceResource.deviceInfo.adg(), dnsConfig.aug(), msg)
    }

    private fun reportDnUnitSuccess(path: String, host: String, msg: String?) {
        statHelper?.reportHttpDns(true, path, host, dnsEnv.region, deviceResource.deviceInfo.adg(), dnsConfig.aug(), msg)
    }

    /**
     * With a stored set it returns cached ips: on STATE_ASYNC it refreshes in the background after
     * a one-second sleep and returns the expired list now; on STATE_SYNC it refreshes in the
     * foreground and looks up again. Without a stored set it refreshes in the foreground and looks
     * up with the new set, or with "" when none was stored, which matches ips of any set.
     */
    fun combineLookup(dnsIndex: DnsIndex): Pair<String, List<IpInfo>> {
        val dnUnitSet = getDnUnitLocal(dnsIndex.host)

        /**
         * dnUnitSet hit at cache.
         */
        if (dnUnitSet != null) {
            logger.i(TAG, "dns unit cache hit $this for ${dnsIndex.host}" + ", start lookup from cache")
            var (status, ipList, action) = dnsIpServiceProceed(dnsIndex, dnUnitSet)
            when (status) {
                STATE_ASYNC -> {
                    logger.d(TAG, "ip list async refresh")
                    // The action runs before the background request, persisting the pruned ip list
                    // first.
                    refreshDnUnitAndDnsList(dnsIndex.host, true, false, false, action)
                }
                STATE_SYNC -> {
                    logger.d(TAG, "ip list refresh now")
                    refreshDnUnitAndDnsList(dnsIndex.host, false, true, true)
                    ipList = dnsIpServiceProceed(dnsIndex, dnUnitSet).second
                }
            }
            return Pair(dnUnitSet, ipList)
        }

        refreshDnUnitAndDnsList(dnsIndex.host, false, true, true)
        logger.i(TAG, "pull dns unit and ip list sync")
        // If dnUnitSet is null, use ""
        val dnUnitSet0 = getDnUnitLocal(dnsIndex.host) ?: ""
        val ipList = dnsIpServiceProceed(dnsIndex, dnUnitSet0).second
        return Pair(dnUnitSet0, ipList)
    }

    /**
     * Delegates to the unit logic; this class adds nothing to the save.
     */
    fun directSave(
        host: String,
        dnUnitSet: String,
        expiredTime: Long,
        type: String,
        sync: Boolean
    ): Boolean {
        return dnUnitLogic.directSave(host, dnUnitSet, expiredTime, type, sync)
    }

    fun getDnUnitLocal(host: String): String? {
        return dnUnitLogic.getDnUnitLocal(host)
    }

    fun getLocalAddressInfo(host: String): AddressInfo? {
        return dnsIPServiceLogic.getLocalAddressInfo(host)
    }

    companion object {
        private const val TAG = "DnsUnionLogic"

        // 30 minute
        private const val MAX_FAIL_TIME = 1000 * 60 * 30L

        const val ANONYMOUS_AUG = "-1"

        /**
         * Only dnsIpServiceProceed produces these states and only combineLookup reads them;
         * STATE_DEFAULT returns the cached list without a refresh.
         */
        private const val STATE_DEFAULT = 0
        private const val STATE_SYNC = 1
        private const val STATE_ASYNC = 2
    }

}
