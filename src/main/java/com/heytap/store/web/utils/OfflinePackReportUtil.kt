/*
 * Collects offline-package and page-load metrics and passes them to the reporter held by the
 * config that init stores. Package status events are sent at once through offlineStatus. Page
 * loads take two steps: webLoadTimeReport caches a timing map per URL in catchReport, and
 * setWebFcpAndLcpReport later adds the paint timings, sends the map and removes it from the cache.
 * Every field is sent as a string, and null inputs become empty strings.
 */
package com.heytap.store.web.utils

import com.heytap.store.web.OfflinePkgApplication
import com.heytap.store.web.config.OfflinePkgConfig
import com.heytap.store.web.entity.PackageInfo
import com.heytap.store.web.manager.OffLinePackageManager

internal object OfflinePackReportUtil {
    /**
     * Null until init runs; with no config the report-switch checks pass, but there is no
     * reporter, so nothing is sent.
     */
    private var config: OfflinePkgConfig? = null
    /**
     * Pending load-time maps keyed by page URL; a second load of the same URL before its paint
     * callback replaces the first entry.
     */
    private var catchReport: MutableMap<String, MutableMap<String, String>> = mutableMapOf()


    fun init(config: OfflinePkgConfig?) {
        this.config = config
    }

    /**
     * Errors are reported whatever the report switch says, unlike the success path.
     */
    fun offlineErrorStatus(status: String?, reason: String?, info: PackageInfo? = null) {
        offlineStatus(status, reason, info)
    }

    fun offlineSuccessStatus(status: String?, reason: String?, info: PackageInfo? = null) {
        // Only an explicit false stops the report; a null config or a null flag lets it through.
        if (config?.isOpenOfflineReport == false) return
        offlineStatus(status, reason, info)
    }

    private fun offlineStatus(status: String?, reason: String?, info: PackageInfo? = null) {
        val netWorkName = OfflinePkgApplication.context?.let { NetworkUtils.getNetworkName(it) }.orEmpty()
        try {
            val reportData = mapOf(
                "app_offline_status" to (status.orEmpty()),
                "app_offline_reason" to (reason.orEmpty()),
                "app_store_view_code" to (config?.storeViewCode.orEmpty()),
                "app_version" to (config?.versionName.orEmpty()),
                "app_offline_version" to (info?.version.orEmpty()),
                "app_offline_name" to (info?.pkgId.orEmpty()),
                "app_network_type" to netWorkName,
                "app_uuid" to (config?.uuid.orEmpty())
            )
            config?.reporter?.report("webview_offline_status", reportData)
        } catch (e: Exception) {
            OfflinePkgLogUtils.d(e.toString())
        }
    }

    /**
     * 记录页面加载耗时，待 fcp/lcp 回调时一并上报
     */
     fun webLoadTimeReport(
        url: String?,
        startTime: Long,
        isUserOffline: Boolean,
        offlineCount: Int,
        tag: Any
    ) {
        if (config?.isOpenOfflineReport == false) return
        val netWorkName = OfflinePkgApplication.context?.let { NetworkUtils.getNetworkName(it) }.orEmpty()
        try {
            // Total time is measured at the moment of this call; for example, a startTime 1200 ms
            // earlier gives "1200".
            val reportData = mutableMapOf(
                "app_web_url" to (url.orEmpty()),
                "app_store_view_code" to (config?.storeViewCode.orEmpty()),
                "app_total_time" to (System.currentTimeMillis() - startTime).toString(),
                "app_offline_package_switch" to isUserOffline.toString(),
                "app_network_type" to netWorkName,
                "app_offline_count" to (offlineCount).toString(),
                "app_webview_init_time" to tag.toString(),
                "app_offline_grey" to OffLinePackageManager.isPageGrey(url).toString(),
            )

            // A null URL has no key, so its data is built and then dropped.
            if (url != null) {
                catchReport[url] = reportData
            }

        } catch (e: Exception) {
            OfflinePkgLogUtils.d(e.toString())
        }
    }

    /**
     * fcp lcp设置
     */
    fun setWebFcpAndLcpReport(url: String?, fcp: Long, lcp: Long) {
        if (config?.isOpenOfflineReport == false) return
        val netWorkName = OfflinePkgApplication.context?.let { NetworkUtils.getNetworkName(it) }.orEmpty()
        if (url == null) return
        try {
            val reportDataOld = catchReport[url]
            // If there is no cached entry from an earlier webLoadTimeReport call, a reduced map is
            // sent with only the URL, network, view code and grey flag.
            val reportData = if (!reportDataOld.isNullOrEmpty()) reportDataOld else mutableMapOf(
                "app_web_url" to url,
                "app_network_type" to netWorkName,
                "app_store_view_code" to (config?.storeViewCode.orEmpty()),
                "app_offline_grey" to OffLinePackageManager.isPageGrey(url).toString(),
            )

            reportData["app_load_h5_fpc"] = fcp.toString()
            reportData["app_load_h5_lpc"] = lcp.toString()
            config?.reporter?.report("webview_load_time_exposure", reportData)
            // Removing the entry after sending keeps catchReport from growing; a later callback
            // for the same URL falls back to the reduced map.
            catchReport.remove(url)

            if (config?.isDebug == true) {
                OfflinePkgLogUtils.d("OfflinePackReportUtil", reportData.toString())
                return
            }

        } catch (e: Exception) {
            OfflinePkgLogUtils.d(e.toString())
        }
    }
}
