/*
 * Sets up the offline package manager once and passes WebView requests and page-load reports
 * through to OfflinePkgUnityManager. Initialisation picks a regional package base URL and config
 * URL from the app type. It then reads device and app values from AppService on a background
 * thread and builds an OfflinePkgConfig that only fetches the config. That config is handed to
 * OfflinePkgUnityManager.init on the UI thread. Offline responses get a wildcard CORS header if
 * they lack one, and the lifecycle and report methods forward straight to the manager.
 */
package com.heytap.store.offlinepkg.helper

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.activity.ComponentActivity
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.businessbase.dispatcher.IDispatcher
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.offlinepkg.Constants
import com.heytap.store.offlinepkg.impl.DataStoreImpl
import com.heytap.store.offlinepkg.impl.ParamProviderImpl
import com.heytap.store.offlinepkg.impl.ReporterImplOversea
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.web.config.OfflinePkgConfig
import com.heytap.store.web.manager.OfflinePkgUnityManager
import com.braratra.offlinepkg.utils.XORUtils

object OfflinePkgHelper {

    private const val TAG = "OfflineSDK_OfflinePkgHelper"

    /** The `heytap.sdk.host` setting: when set, the package server and the config host are this host. */
    private const val HOST_KEY = "heytap.sdk.host"

    /**
     * The router lookup runs on first use and is then cached; the service can be null, so every
     * caller uses safe calls with defaults.
     */
    private val appServiceLazy = lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    private fun getAppService(): AppService? {
        return appServiceLazy.value
    }

    /**
     * Set once initOfflinePkg has scheduled its async work, not when that work finishes, so a
     * second init call returns early even while the first is still running.
     */
    private var isInit = false

    /**
     * Same as the two-argument overload, with an empty url.
     */
    fun getOfflineResponse(webResourceRequest: WebResourceRequest): WebResourceResponse? =
        OfflinePkgUnityManager.getOfflineResponse(webResourceRequest, "").also { addHeader(it) }

    fun getOfflineResponse(webResourceRequest: WebResourceRequest, url: String): WebResourceResponse? =
        OfflinePkgUnityManager.getOfflineResponse(webResourceRequest, url).also { addHeader(it) }

    private fun addHeader(webResourceResponse: WebResourceResponse?) {
        val value = webResourceResponse?.responseHeaders?.get("access-control-allow-origin")
        if (!value.isNullOrEmpty()) {
            return
        }

        val valueCap = webResourceResponse?.responseHeaders?.get("Access-Control-Allow-Origin")
        if (!valueCap.isNullOrEmpty()) {
            return
        }

        webResourceResponse?.responseHeaders?.put("access-control-allow-origin", "*")
    }


    private fun initOfflinePkg(context: Context) {
        var offlinePkgBaseUrl = ""
        var configUrl = ""
        // When this system property is set, it replaces both the config host and the package base
        // URL, so decoding is skipped.
        val host = System.getProperty(HOST_KEY)
        val configHost = host ?: getAppService()?.getReleaseConfigHost()

        //根据地区切换配置
        when (Dispatcher.get().appType) {
            IDispatcher.INDIA -> {
                offlinePkgBaseUrl = Constants.OFFLINE_PKG_BASE_URL_IN
                configUrl =
                    "${configHost}/web/release/offline/oppo_store_offline_config_in.json"
            }
            IDispatcher.SAAS -> {
                offlinePkgBaseUrl = Constants.OFFLINE_PKG_BASE_URL_FR
                configUrl =
                    "${configHost}/web/release/offline/oppo_store_offline_config_saas.json"
            }
            IDispatcher.AP -> {
                offlinePkgBaseUrl = Constants.OFFLINE_PKG_BASE_URL_SG
                configUrl =
                    "${configHost}/web/release/offline/oppo_store_offline_config_ap.json"
            }
            else -> {
                // Any other app type gets the all-region base URL and leaves configUrl empty.
                offlinePkgBaseUrl = Constants.OFFLINE_PKG_BASE_URL_ALL
            }
        }

        // Without the setting, only the selected region's constant is decoded, on the calling
        // thread, before the async work starts.
        val baseUrl = host ?: XORUtils.getTextXor8(offlinePkgBaseUrl)
        // The AppService reads and the config build run off the calling thread; only the manager's
        // init is posted back to the UI thread.
        doAsync {
            val duid = getAppService()?.duid
            val uuid = getAppService()?.getDeviceUUID(context)
            val storeViewCode = getAppService()?.storeViewCode ?: ""
            // A missing AppService yields an empty store view code and version code 0.
            val versionCode = getAppService()?.versionCode ?: 0

            //调用init初始化，离线包插件就会运行
            val config = OfflinePkgConfig.Builder(
                storeViewCode, versionCode, baseUrl, configUrl,
                ParamProviderImpl()
            ).isDebug(getAppService()?.isDebug()).versionName(getAppService()?.versionName).duid(duid).uuid(uuid)
                .isOnlyGetConfig(true)//只获取config配置，不做离线包更新
                .reporter(ReporterImplOversea())
                .dataStore(DataStoreImpl())
                .useOriginalLinkForMatching(true)
                .build()

            runOnUiThread {
                // The context passed to init must be a ComponentActivity, or this cast throws on
                // the UI thread.
                OfflinePkgUnityManager.init(context as ComponentActivity, config)
            }
        }
    }

    /**
     * Only the first call does any work; later calls just log and return.
     */
    fun init(context: Context) {
        LogUtils.d(TAG, "init...")
        if (isInit) {
            LogUtils.d(TAG, "OfflinePkgHelper is already init")
            return
        }

        initOfflinePkg(context)
        isInit = true
    }

    /**
     * Forwards the host's destroy lifecycle event to the manager.
     */
    fun onDestroy() {
        OfflinePkgUnityManager.onDestroy()
    }

    fun onResume() {
        OfflinePkgUnityManager.onResume()
    }

    /**
     * 上报页面的FCP和LCP
     */
    fun setWebFcpAndLcpReport(url: String?, fcp: Long, lcp: Long) {
        LogUtils.d(TAG, "setWebFcpAndLcpReport url= $url  fcp=$fcp  lcp=$lcp")
        // Logs the timings, then hands them to the manager unchanged.
        OfflinePkgUnityManager.setWebFcpAndLcpReport(url, fcp, lcp)
    }

    /**
     * webView拦截后显示页面的上报
     *
     * @param url
     * @param startTime 开始加载时间
     * @param isUserOffline 是否用离线包
     * @param offlineCount
     * @param tag
     */
    fun webLoadTimeReport(
        url: String?,
        startTime: Long,
        isUserOffline: Boolean,
        offlineCount: Int,
        tag: Any
    ) {
        LogUtils.d(TAG, "webLoadTimeReport url= $url  isUserOffline=$isUserOffline  offlineCount=$offlineCount")
        // Logs the main fields, then forwards every argument unchanged.
        OfflinePkgUnityManager.webLoadTimeReport(url, startTime, isUserOffline, offlineCount, tag)
    }
}
