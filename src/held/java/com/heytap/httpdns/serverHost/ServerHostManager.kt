/*
 * Keeps, for each preset host, a list of HTTP DNS server entries in a memory-plus-database union
 * cache and refreshes it from a remote server-list endpoint. getServerHostList reads the cached
 * entries for a URL and filters them through selectValidIps. It adds their hosts to
 * WhiteHttpPolicy and schedules a background refresh when only expired entries or none remain. The
 * refresh runs updateServerHost on the io executor, guarded by updatingHost. It parses the
 * response lines, writes memory and database, and stores the next refresh time in
 * SharedPreferences. init preloads memory from the database, grouped by preset host.
 */
package com.heytap.httpdns.serverHost

import android.content.SharedPreferences
import android.text.TextUtils
import com.heytap.common.CacheAsyncCallback
import com.heytap.common.HeyUnionCache
import com.heytap.common.Logger
import com.heytap.common.bean.ListWithExpired
import com.heytap.common.iinterface.IApkInfo
import com.heytap.common.iinterface.IDevice
import com.heytap.common.iinterface.IRequestHandler
import com.heytap.common.manager.DeviceInfo
import com.heytap.common.util.default_
import com.heytap.common.util.timeMillis
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.EnvironmentVariant
import com.heytap.httpdns.env.HttpDnsConfig
import com.heytap.httpdns.env.WhiteHttpPolicy
import com.heytap.nearx.net.IRequest
import com.heytap.nearx.net.IResponse
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet

class ServerHostManager(
    private val envariant: EnvironmentVariant,
    val dnsConfig: HttpDnsConfig,
    private val deviceResource: DeviceResource,
    private val databaseHelper: HttpDnsDao,
    val statHelper: HttpStatHelper?
) {
    companion object {
        private const val TAG = "DnsServerHost.Manager"
        /**
         * Passed as all three timeout arguments of every server-list request, in milliseconds.
         */
        val TIME_OUT_MILL = 3000
        /**
         * A cached entry whose host equals this value makes getServerHostList return null.
         */
        private const val SPECIAL_IP = "-"

        /**
         * Prefix only; the preset host is appended, and the stored value is the epoch millis
         * before which checkUpdateServerHost schedules no refresh.
         */
        const val KEY_SERVER_HOST_EXPIRED_AT = "server_host.expired_at"
    }

    /**
     * Preset hosts whose refresh is in progress, shared between io-executor threads.
     */
    private val updatingHost = CopyOnWriteArraySet<String>()

    private val spConfig: SharedPreferences by lazy {
        deviceResource.spConfig
    }

    private val logger: Logger by lazy {
        deviceResource.logger
    }

    private val deviceInfo: IDevice by lazy {
        deviceResource.deviceInfo
    }

    val cacheLoader: HeyUnionCache<ServerHostInfo> by lazy {
        HeyUnionCache.instance<ServerHostInfo>()
    }

    /**
     * A missing key reads as 0, so the first lookup for a preset host always schedules a refresh.
     * The carrier is read on the calling thread before the hand-off.
     */
    private fun checkUpdateServerHost(presetHost: String) {
        val expiredAt =
            spConfig.getLong(KEY_SERVER_HOST_EXPIRED_AT + presetHost, 0)
        if (expiredAt < timeMillis()) {
            val carrier = deviceInfo.getCarrierName()
            deviceResource.ioExecutor.execute {
                updateServerHostThread(presetHost, carrier)
            }
        }
    }

    private fun parseServerHostLine(
        presetHost: String,
        carrierName: String,
        line: String
    ): ServerHostInfo? {
        if (line.length == 0)
            return null

        // Trailing empty fields are dropped, so "a,60,1," still has three fields. An empty middle
        // field stays and then fails toInt.
        val fieldArray = line.split(",").dropLastWhile {item-> item.isEmpty() }.toTypedArray()
        if (fieldArray.size < 3)
            return null

        val info = ServerHostInfo(presetHost, carrierName)
        info.host = fieldArray[0]

        try {
            val expiredSeconds: Int = fieldArray[1].toInt()
            if (expiredSeconds <= 0)
                return null
            info.expiredAt = timeMillis() + expiredSeconds * 1000
            info.scheme = if (fieldArray[2].toInt() == 1) "https" else "http"
        } catch (e: Throwable) {
            return null
        }

        info.port = if ("https" == info.scheme) 443 else 80
        info.weight = 1
        return info
    }

    /**
     * Reports only when a stat helper was supplied; the success variant below differs only in the
     * flag.
     */
    private fun reportServerHostFail(path: String, ipItem: String, message: String?) {
        statHelper?.reportHttpDns(
            false,
            path,
            ipItem,
            envariant.getRegion(),
            deviceResource.deviceInfo.adg(),
            dnsConfig.aug(),
            message
        )
    }

    private fun reportServerHostSuccess(path: String, ipItem: String?, message: String?) {
        statHelper?.reportHttpDns(
            true,
            path,
            ipItem,
            envariant.getRegion(),
            deviceResource.deviceInfo.adg(),
            dnsConfig.aug(),
            message
        )
    }

    /**
     * Skips entries that don't match the URL and carrier and removes invalid ones from the given
     * list. It returns the unexpired entries if any exist, otherwise the expired ones flagged
     * expired. A null or empty input returns a new ListWithExpired with its fields untouched.
     */
    private fun selectValidIps(
        requestUrl: String,
        carrierName: String,
        ips: MutableList<ServerHostInfo>?
    ): ListWithExpired<ServerHostInfo> {
        val result = ListWithExpired<ServerHostInfo>()
        if (ips == null || ips.isEmpty())
            return result

        val notExpiredItems: MutableList<ServerHostInfo> = ArrayList()
        val expiredItems: MutableList<ServerHostInfo> = ArrayList()
        val invalidItems: MutableList<ServerHostInfo> = ArrayList()

        for (info in ips) {
            if (!info.isMatched(requestUrl, carrierName))
                continue

            if (!info.isValid()) {
                invalidItems.add(info)
            } else if (info.isExpired()) {
                expiredItems.add(info)
            } else {
                notExpiredItems.add(info)
            }
        }

        // This only changes the list passed in; getServerHostList passes a copy.
        for (ipItem in invalidItems) {
            ips.remove(ipItem)
        }

        // Example: two unexpired and three expired matches return the two with expired false. Zero
        // unexpired returns the three with expired true.
        if (!notExpiredItems.isEmpty()) {
            result.list = notExpiredItems
            result.expired = false
        } else {
            result.list = expiredItems
            result.expired = true
        }

        return result

    }

    /**
     * Returns the parsed entries only after a successful response with at least one valid line,
     * and null otherwise. Entries are keyed by the preset host and the possibly replaced carrier.
     */
    private fun updateServerHost(presetHost: String, outCarrier: String?): List<ServerHostInfo>? {
        var carrier = outCarrier
        val url =
            (ServerConstants.httpDnsHost(envariant) + ServerConstants.HttpDnsPath.GET_HTTPDNS_SERVER_LIST + "?region="
                    + envariant.getRegion())
        val builder = IRequest.Builder().url(url)
        builder.setTimeOut(TIME_OUT_MILL, TIME_OUT_MILL, TIME_OUT_MILL)
        builder.addHeader("Connection", "Close")
        builder.addHeader(
            ServerConstants.SecuritySign.SECURITY_HEADER_KEY,
            ServerConstants.SecuritySign.SECURITY_HEADER_VALUE
        )

        val apkInfo = HeyCenter.getService(IApkInfo::class.java)!!
        builder.addHeader("Package-Name", apkInfo.packageName())
        builder.addHeader("TAP-GSLB-KEY", deviceResource.tapGslbKey())

        // Case-insensitive match on the preset host's scheme.
        if (presetHost.startsWith("https:", true)) {
            builder.addHeader("forceHttps", "1")
        }

        logger.d(TAG, "request host server. url:$url ,header:${builder.header}")

        var debugForcePort: Int? = null
        val resp = try {
            val response = builder.build().sendRequest()
            val tapGslbKey: String? = response.header?.get("TAP-GSLB-KEY")
            // On Wi-Fi a non-empty TAP-GSLB-KEY response header replaces the carrier, so Wi-Fi
            // entries are stored under that key. Other carriers stay unchanged.
            carrier = if (carrier == DeviceInfo.WIFI) {
                if (TextUtils.isEmpty(tapGslbKey)) carrier else tapGslbKey
            } else {
                carrier
            }
            deviceResource.saveTapGslbKey(tapGslbKey)
            // Parsed here but applied to entries only outside the release environment.
            val debugPortString  = response.header["httpdns_debug_port"]
            debugForcePort = debugPortString?.toIntOrNull()
            // Its result becomes resp. Any exception becomes a failed response whose message is
            // the exception text.
            ServerHostResponse.checkResponseValid(TAG, url, response, true, envariant, logger)
        } catch (ex: Exception) {
            logger.e("DnsServerHost.Client", "request server ip failed", ex)
            ServerHostResponse(null, false, null, ex.toString())
        }

        if (resp.success) {
            reportServerHostSuccess(
                ServerConstants.HttpDnsPath.GET_HTTPDNS_SERVER_LIST,
                "",
                resp.msg.default_()
            )

            val responseText = resp.bodyText
            // Once the body is non-empty, refreshes are held off for five minutes even if no line
            // parses.
            if (resp.bodyText != null && responseText?.isNotEmpty() == true) {
                val nowMills = timeMillis()

                // hold off the next update for five minutes
                spConfig.edit()
                    .putLong( KEY_SERVER_HOST_EXPIRED_AT + presetHost, nowMills + 300000)
                    .apply()
                // Starts at Long.MAX_VALUE so any entry lowers it. It stays there only when
                // nothing was added.
                var earliestExpiredAt = Long.MAX_VALUE

                val list: MutableList<ServerHostInfo> = ArrayList()
                // Splits on LF or CRLF line endings.
                for (line in responseText.split("\\r?\\n".toRegex())) {
                    val hostInfo = parseServerHostLine(presetHost, carrier.default_(), line)
                    if (hostInfo != null && hostInfo.isValid()) {
                        if (!envariant.isReleaseEnv()
                            && debugForcePort != null) {
                            hostInfo.port = debugForcePort
                        }
                        list.add(hostInfo)
                        if (earliestExpiredAt > hostInfo.expiredAt) {
                            earliestExpiredAt = hostInfo.expiredAt
                        }
                    }
                }
                // Memory is written first and the database second. An empty result leaves both
                // untouched.
                if (!list.isEmpty()) {
                    cacheLoader.memory().put(presetHost, list)
                    databaseHelper.updateServerHostList(
                        presetHost,
                        carrier,
                        list
                    )

                    // The minimum includes every stored entry, not just this preset host. Example:
                    // new entries expire in 600 s and another host's stored entry in 120 s, so the
                    // next refresh is due in 120 s. This replaces the five-minute hold written
                    // above.
                    val listSp = databaseHelper.queryServerHostList()
                    if (listSp != null) {
                        for (serverHostInfo in listSp) {
                            if (serverHostInfo.expiredAt < earliestExpiredAt) {
                                earliestExpiredAt = serverHostInfo.expiredAt
                            }
                        }
                    }

                    if (earliestExpiredAt != Long.MAX_VALUE) {
                        spConfig.edit()
                            .putLong(KEY_SERVER_HOST_EXPIRED_AT + presetHost, earliestExpiredAt)
                            .apply()
                    }

                    return list
                }
            } else {
                logger.i(TAG, "updateServerHostThread success but body empty. msg:" + resp.msg.default_())
            }
        } else {
            reportServerHostFail(
                ServerConstants.HttpDnsPath.GET_HTTPDNS_SERVER_LIST,
                "",
                resp.msg.default_()
            )
            logger.w(TAG, "updateServerHostThread failed. msg:" + resp.msg.default_())
        }

        return null
    }

    /**
     * Skips if the same preset host is already refreshing. The returned list is discarded because
     * callers read the result from the cache.
     */
    private fun updateServerHostThread(presetHost: String, outCarrier: String?) {
        if (updatingHost.contains(presetHost))
            return
        updatingHost.add(presetHost)
        updateServerHost(presetHost, outCarrier)
        updatingHost.remove(presetHost)
    }

    /**
     * Clears only the in-progress set; the cache and preferences are kept.
     */
    fun dispose() {
        updatingHost.clear()
    }

    /**
     * The URL acts as the preset-host key. Entries are loaded from the database when memory lacks
     * them and then saved in memory under that key.
     */
    fun getServerHostList(url: String?): List<ServerHostInfo>? {
        if (url == null || url.length == 0)
            return null

        val carryName = deviceInfo.getCarrierName().default_()

        val hostItems = cacheLoader.database {
            databaseHelper.queryServerListByHost(url).orEmpty()
        }.saveInMem(url).get()

        val selectResult = selectValidIps(
            url,
            carryName,
            hostItems.toMutableList()
        )

        var validIpItems = selectResult.list
        if (!validIpItems.isNullOrEmpty()) {
            selectResult.list?.map { it.host }?.filterNotNull()?.toList()?.let {
                WhiteHttpPolicy.addAll(it)
            }

            selectResult.list?.filter { it.scheme != "https" }?.map {
                it.presetHost.replace("http://", "")
            }?.let {
                WhiteHttpPolicy.addAll(it)
            }
        }

        logger.d(TAG, "get ip list $url from cache:" + selectResult.list + "," + selectResult)

        // Expired entries are still returned while a refresh is scheduled. With no usable entries,
        // the refresh is scheduled and the caller gets null.
        if (selectResult.expired || validIpItems == null || validIpItems.isEmpty()) {
            checkUpdateServerHost(url)
            if (selectResult.list == null) {
                return null
            }
            validIpItems = selectResult.list
        }

        if (validIpItems?.isNullOrEmpty() == true) {
            return null
        }

        // a special ip entry means the request must not be made
        for (validIpItem in validIpItems!!) {
            if (validIpItem.host == SPECIAL_IP) {
                return null
            }
        }

        return selectResult.list
    }


    /**
     * Runs asynchronously. It groups the stored entries by preset host and puts each group into
     * memory, replacing any list already held for that key. Empty data changes nothing.
     */
    fun init() {
        cacheLoader.database {
            databaseHelper.queryServerHostList().orEmpty()
        }.async(object : CacheAsyncCallback<List<ServerHostInfo>> {
            override fun call(data: List<ServerHostInfo>) {
                for (dataItem in data) {
                    val map = LinkedHashMap<String, MutableList<ServerHostInfo>>()
                    val serverHostIterator: Iterator<ServerHostInfo> = data.iterator()
                    while (serverHostIterator.hasNext()) {
                        val serverHostItem: ServerHostInfo = serverHostIterator.next()
                        val presetHost = serverHostItem.presetHost
                        val itemValue = map.getOrPut(presetHost) { ArrayList() }
                        itemValue.add(serverHostItem)
                    }

                    for (mapValue in map) {
                        cacheLoader.memory().put(mapValue.key, mapValue.value)
                    }
                }
            }
        })
    }

    /**
     * Looks up the IRequestHandler from HeyCenter on each call and lets IOException propagate to
     * the caller.
     */
    @Throws(IOException::class)
    fun IRequest.sendRequest(): IResponse {
        val handler: IRequestHandler = HeyCenter.getService(IRequestHandler::class.java) as IRequestHandler
        return handler.doRequest(this)
    }
}
