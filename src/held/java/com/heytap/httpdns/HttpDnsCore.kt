/*
 * Wires DNS resolution into a HeyCenter: the constructor builds shared device resources, a server
 * host manager and white-list logic. It builds combined DNS, domain-unit and IP-service logic only
 * when HTTP DNS or all-net DNS is enabled, then registers lookup interceptors and request and
 * response header hooks. Outgoing requests get TAP-SET, GSLB version and Route-Data headers from
 * makeSpecialHeaders, and response headers feed GSLB commands and a key back through
 * handleResponseHeader. Connection outcomes reach markResponseResult, which updates stored IP
 * status and may start a background refresh. The constructor does not call init(), so the owner
 * must call it to start the white-list logic.
 */
package com.heytap.httpdns

import android.content.SharedPreferences
import android.net.Uri
import android.util.Base64
import com.heytap.common.HeyUnionCache
import com.heytap.common.bean.DnsType
import com.heytap.common.iinterface.HttpDns
import com.heytap.common.iinterface.IDevice
import com.heytap.common.iinterface.IReqHeaderChain
import com.heytap.common.iinterface.IRspHeaderChain
import com.heytap.common.iinterface.IUrlParse
import com.heytap.common.util.default_
import com.heytap.common.util.timeMillis
import com.heytap.httpdns.allnetHttpDns.AllnetDnsConfig
import com.heytap.httpdns.allnetHttpDns.AllnetHttpDnsLogic
import com.heytap.httpdns.command.GslbHandler
import com.heytap.httpdns.dns.DnsCombineInterceptor
import com.heytap.httpdns.dns.DnsCombineLogic
import com.heytap.httpdns.dnsList.AddressInfo
import com.heytap.httpdns.dnsList.DnsIPServiceLogic
import com.heytap.httpdns.domainUnit.DomainUnitLogic
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.EnvironmentVariant
import com.heytap.httpdns.env.HttpDnsConfig
import com.heytap.httpdns.serverHost.DnsServerClient
import com.heytap.httpdns.serverHost.DnsServerHostGet
import com.heytap.httpdns.serverHost.ServerHostManager
import com.heytap.httpdns.whilteList.DomainWhiteInterceptor
import com.heytap.httpdns.whilteList.DomainWhiteLogic
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import com.heytap.trace.IAppTrace
import java.util.concurrent.ExecutorService

/**
 * When executorService is null, the HeyCenter IO pool is used both for device resources and for
 * all-net initialisation.
 */
class HttpDnsCore(
    val heyCenter: HeyCenter,
    private val envVar: EnvironmentVariant,
    private val httpDnsConfig: HttpDnsConfig,
    private val allnetDnsConfig: AllnetDnsConfig,
    val dnsDao: HttpDnsDao,
    val spConfig: SharedPreferences,
    private val appTrace: IAppTrace?,
    private val executorService: ExecutorService?) : HttpDns {

    val deviceResource: DeviceResource

    var hostManager: ServerHostManager? = null

    val whiteDnsLogic: DomainWhiteLogic
    var dnsCombineLogic: DnsCombineLogic? = null
    var dnUnitLogic: DomainUnitLogic? = null
    var dnsIPServiceLogic: DnsIPServiceLogic? = null

    init {
        // The let only hands back the same executor, so a non-null executorService wins and the IO
        // pool is the fallback.
        val excPool = this.executorService?.let { this.executorService } ?: HeyCenter.getIOExcPool()
        val iDevice = heyCenter.getComponent(IDevice::class.java) as IDevice
        val iStat = heyCenter.getComponent(HttpStatHelper::class.java)
        deviceResource = DeviceResource(heyCenter.context, heyCenter.logger, spConfig, iDevice, excPool)
        hostManager = ServerHostManager(envVar, httpDnsConfig, deviceResource, dnsDao, iStat)
        // This one client instance is passed to both the white-list logic and the combined DNS
        // logic, which therefore share a DNS server host.
        val dnsServerClient by lazy {
            DnsServerClient(envVar, deviceResource.logger, appTrace, DnsServerHostGet.dnsServerHost(envVar, hostManager), deviceResource)
        }
        whiteDnsLogic = DomainWhiteLogic(envVar, httpDnsConfig, deviceResource, dnsDao, dnsServerClient, iStat)
        // The inner white list is loaded on the IO executor, so inWhiteList may return false for
        // those hosts just after construction.
        deviceResource.ioExecutor.execute {
            whiteDnsLogic.setInnerWhiteList(httpDnsConfig.innerWhiteList)
        }
        var whiteDnsInterceptor = DomainWhiteInterceptor(whiteDnsLogic, heyCenter.logger)
        heyCenter.addLookupInterceptors(whiteDnsInterceptor)
        // If both DNS modes are disabled here, dnsCombineLogic, dnUnitLogic and dnsIPServiceLogic
        // keep their null start values, and the delegating methods below fall back to null, false
        // or 0.
        if (httpDnsConfig.enableHttpDns || allnetDnsConfig.enable) {
            dnsCombineLogic = DnsCombineLogic(envVar, httpDnsConfig, deviceResource, dnsDao, dnsServerClient, iStat)
            // The region is set before the combined interceptor is registered, ahead of any lookup
            // through it.
            AllnetHttpDnsLogic.setRegion(envVar.region)
            val dnsInterceptor = DnsCombineInterceptor(dnsCombineLogic!!, heyCenter.logger, httpDnsConfig.enableHttpDns, allnetDnsConfig.enable, allnetDnsConfig.extDnsCallback)
            heyCenter.addLookupInterceptors(dnsInterceptor)
            dnUnitLogic = DomainUnitLogic(httpDnsConfig, deviceResource, dnsDao, iStat)
            dnsIPServiceLogic = DnsIPServiceLogic(httpDnsConfig, deviceResource, dnsDao)
        }
        if (allnetDnsConfig.enable) {
            AllnetHttpDnsLogic.init(
                deviceResource.context,
                allnetDnsConfig.region,
                allnetDnsConfig.appId,
                allnetDnsConfig.appSecret,
                this.executorService ?: HeyCenter.getIOExcPool(),
                deviceResource
            )
        }
        // Both header hooks are registered whatever the DNS flags, so Route-Data and GSLB handling
        // apply even with DNS disabled.
        heyCenter.addRequestHeaderHandle(object : IReqHeaderChain {
            override fun addRequestHeader(url: String): Map<String, String> {
                return makeSpecialHeaders(url)
            }

        })
        heyCenter.addResponseHeaderInterceptors(object : IRspHeaderChain {
            override fun handleRspHeader(url: String, headerGet: (key: String) -> String?) {
                handleResponseHeader(url, headerGet)
            }
        })
    }

    /**
     * Created on first use, which is the first header build or the first response carrying
     * TAP-GSLB.
     */
    val glsbHandler: GslbHandler by lazy { GslbHandler(this) }

    /**
     * The flag is stored per host under the key gslb_force_local_dns_ followed by the host, and
     * defaults to false.
     */
    private fun isForceLocalDns(host: String): Boolean {
        return deviceResource.spConfig.getBoolean("gslb_force_local_dns_${host}", false)
    }

    /**
     * Only a white-listed host with a blank unit set triggers a refresh, and it runs in the
     * background, so the request being built goes out without the new value.
     */
    private fun requestDomainUnitWhenMakeHeader(host: String) {
        if (inWhiteList(host)) {
            val dnUnitSet = getDnUnitSet(host)
            if (dnUnitSet.isNullOrBlank()) {
                deviceResource.logger.d("HttpDnsCore", "async refresh dn unit when make special for empty dnunit")
                refreshDnUnitSet(host, false)
            }
        }
    }

    // Device and app fields joined by \u0001, then Base64 encoded without line wrapping
    private fun routeDataHeader(): String {
        // Field order is the literal 1, adg, app version, model, brand, region, aug; a null field
        // would appear as the text null through the string template.
        val routeData =
            "1" + "\u0001" + "${deviceResource.deviceInfo.adg()}" + "\u0001" +
                    "${httpDnsConfig.appVersion}" + "\u0001" + "${deviceResource.deviceInfo.model()}" +
                    "\u0001" + "${deviceResource.deviceInfo.brand()}" + "\u0001" +
                    "${httpDnsConfig.region}" + "\u0001" +
                    "${httpDnsConfig.aug()}"

        // NO_WRAP keeps line breaks out of the encoded text, which is sent as a header value.
        return Base64.encode(
            routeData.toByteArray(Charsets.UTF_8),
            Base64.NO_WRAP
        ).toString(Charsets.UTF_8)
    }

    override fun getDnUnitSet(host: String): String? {
        return this.dnsCombineLogic?.getDnUnitLocal(host)
    }

    override fun getMaxRetryTime(host: String): Int {
        if (!httpDnsConfig.enableHttpDns && !allnetDnsConfig.enable) return 0
        val iJudge: IUrlParse? = HeyCenter.getService(IUrlParse::class.java)
        if (httpDnsConfig.enableHttpDns && inWhiteList(host)) return 1
        if (iJudge?.verifyAsIpAddress(host) == true) return 0
        if (allnetDnsConfig.enable) return AllnetHttpDnsLogic.maxRetry()
        return 0
    }

    /**
     * The two headers are handled independently; either can be present without the other.
     */
    fun handleResponseHeader(url: String, headerGet: (key: String) -> String?) {
        headerGet("TAP-GSLB")?.let {
            glsbHandler.handleCommandAsync(url, it)
        }
        headerGet("TAP-GSLB-KEY")?.let {
            deviceResource.saveTapGslbKey(it)
        }
    }

    override fun inWhiteList(host: String): Boolean {
        return whiteDnsLogic.inDnList(host)
    }

    fun init() {
        whiteDnsLogic.init()
    }

    /**
     * With no or an empty host the result is an empty map. For a host forced to local DNS, only
     * the GSLB version entries and Route-Data are added.
     */
    fun makeSpecialHeaders(url: String): Map<String, String> {
        val results = mutableMapOf<String, String>()
        val host = Uri.parse(url).host ?: return emptyMap()
        if (host.isEmpty()) return emptyMap()
        if (!isForceLocalDns(host)) {
            requestDomainUnitWhenMakeHeader(host)
            // TAP-SET starts empty and stays empty when no unit set is stored or it equals the
            // disable marker.
            results["TAP-SET"] = ""
            val dnSet = getDnUnitSet(host)
            if (dnSet != null) {
                if (dnSet != DomainUnitLogic.DISABLE_DN_UNITSET_VALUE) {
                    results["TAP-SET"] = dnSet
                }
            }
        }
        results.putAll(glsbHandler.getVersionForHeader(host))
        results["Route-Data"] = routeDataHeader()
        return results
    }

    /**
     * Non-white-listed hosts are ignored. Without cached address info, a fresh HTTP-type entry for
     * the current carrier is used, so it has no IPs to mark.
     */
    override fun markResponseResult(host: String, port: Int?, connIp: String, connectionSucc: Boolean, errorMsg: String) {
        if (!inWhiteList(host)) return

        val addressInfo: AddressInfo = this.dnsCombineLogic?.getLocalAddressInfo(host)
                ?: AddressInfo(host, DnsType.TYPE_HTTP.value(), deviceResource.deviceInfo.carrierName.default_())

        val mobileInfo = deviceResource.deviceInfo.carrierName
        val dnUnit = this.dnsCombineLogic?.getDnUnitLocal(host).default_()
        // An IP entry is kept only if its carrier matches the current carrier case-sensitively and
        // connIp is among its resolved addresses. A null port matches every port.
        val ipList = addressInfo.ipList
                .filter {
                    it.carrier.equals(mobileInfo, false)
                            && it.inetAddressList?.map { inet -> inet.hostAddress }.orEmpty()
                            .contains(connIp)
                }
                .filter {
                    /* only mark the selected port, leaving other port IPs unchanged. */
                    port?.let { portSelected -> portSelected == it.port } ?: true
                }
                .map {
                    // On success the entry becomes latelyIp but is kept only if markSuccess
                    // returns true. On failure every matched entry is marked with one failure and
                    // the current time, and kept.
                    if (connectionSucc) {
                        //update ip status success
                        addressInfo.latelyIp = it
                        if (it.markSuccess()) {
                            deviceResource.logger.d("HttpDnsCore", "mark ip success:${it}")
                            it
                        } else {
                            null
                        }
                    } else {
                        it.markFailed(1, timeMillis(), errorMsg)
                        deviceResource.logger.i("HttpDnsCore", "mark IP failed:${it}")
                        it
                    }
                }
                .mapNotNull { it }
        // Only the entries that changed status are written back.
        dnsDao.updateIpInfo(ipList)

        // The background refresh runs only after a failure that leaves no usable address. With
        // unit sets enabled it also needs a non-empty cached unit.
        deviceResource.ioExecutor.execute {
            if (!addressInfo.isAddressAvailable() && !connectionSucc) {
                deviceResource.logger.i("HttpDnsCore", "refresh dns dnSet ${dnUnit} for has not available ip info")
                if (!httpDnsConfig.isEnableDnUnitSet() || dnUnit.isNotEmpty()) {
                    this.dnsCombineLogic?.refreshDnUnitAndDnsList(addressInfo, false, false, false)
                }
            }
        }
    }

    /**
     * The synchronous path returns the refresh result. The asynchronous path returns false at once
     * while the refresh, still using sync mode, runs on the IO executor.
     */
    override fun refreshDnUnitSet(host: String, sync: Boolean): Boolean {
        return this.dnsCombineLogic?.let {
            if (sync) {
                it.refreshDnUnitAndDnsList(host, forceUpdateDN = false, sync = true, fetchServer = true)
            } else {
                deviceResource.ioExecutor.execute { it.refreshDnUnitAndDnsList(host, forceUpdateDN = false, sync = true, fetchServer = true) }
                false
            }
        } ?: false
    }

    /**
     * force refreshes unconditionally; otherwise only expired white-list data is refreshed.
     * Asynchronous calls always return false.
     */
    override fun refreshWhiteList(force: Boolean, sync: Boolean): Boolean {
        val execute: () -> Boolean = {
            if (force) {
                whiteDnsLogic.refreshWhiteList()
            } else if (whiteDnsLogic.isWhiteDomainDataExpire) {
                whiteDnsLogic.refreshWhiteList()
            } else {
                false
            }
        }
        return if (sync) {
            execute()
        } else {
            deviceResource.ioExecutor.execute { execute() }
            false
        }
    }

    /**
     * Only all-net results are reported, and only while all-net DNS is enabled; other DNS types
     * are dropped.
     */
    override fun reportConnectResult(
        url: String, ip: String, dnsTypeRet: Int, tlsRet: Boolean, socketRet: Boolean, error: String) {
        if (dnsTypeRet == DnsType.TYPE_HTTP_ALLNET.value()) {
            val result = ConnectResult()
            result.socketSucc = socketRet
            result.tlsSucc = tlsRet
            result.msg = error
            if (allnetDnsConfig.enable) {
                AllnetHttpDnsLogic.reportAllnetDnsResult(allnetDnsConfig.extDnsCallback, url, ip, result)
            }
        }
    }

    /**
     * After a successful direct save, the DNS list is rebuilt from local data with fetchServer
     * false.
     */
    override fun saveDnUnitSet(host: String, dnUnitSet: String, expiredTime: Long, type: String, sync: Boolean): Boolean {
        if (this.dnsCombineLogic?.directSave(host, dnUnitSet, expiredTime, type, sync) == true) {
            return this.dnsCombineLogic?.refreshDnUnitAndDnsList(host, forceUpdateDN = false, sync = true, fetchServer = false)
                    ?: false
        }
        return false
    }

    override fun saveWhiteList(host: String) {
        whiteDnsLogic.saveInWhiteList(host)
    }

    /**
     * Refreshes the address list without fetching from the server, keeping the stored unit set.
     */
    override fun updateDnsList(host: String, sync: Boolean): Boolean {
        return this.dnsCombineLogic?.refreshDnUnitAndDnsList(host, forceUpdateDN = false, sync = sync, fetchServer = false) ?: false
    }

    companion object {
        @Volatile
        private var HEADE_CACHE: HeyUnionCache<String>? = null

        /**
         * Double-checked locking on the volatile field yields one shared cache. The executor is
         * used only by the first call that creates it.
         */
        fun getCacheInstance(executor: ExecutorService): HeyUnionCache<String>? =
            HEADE_CACHE ?: synchronized(HttpDnsCore::class.java) {
                HEADE_CACHE ?: HeyUnionCache.instance(executor).also {
                    HEADE_CACHE = it
                }
            }
    }
}
