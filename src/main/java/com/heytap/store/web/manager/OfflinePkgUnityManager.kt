/*
 * Sets up offline web packages once and routes WebView resource requests to one of two package
 * managers. init runs only the OffLinePackageManager setup, and its success callback stores the
 * returned config in offlinePkgConfig. When that config is config-only and marked as the first
 * request, the callback also builds and starts OfflinePkgManager. getOfflineResponse reads
 * offlinePkgConfig on each request. Before the callback fires the config is null, so every request
 * falls through to OffLinePackageManager.getLocalResource. The remaining methods forward lifecycle
 * and timing-report calls to other objects.
 */
package com.heytap.store.web.manager

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.activity.ComponentActivity
import com.heytap.store.web.config.OfflinePkgConfig
import com.heytap.store.web.iInterface.OfflineConfigCallback
import com.heytap.store.web.impl.OfflineHttpEngine
import com.heytap.store.web.utils.ImageUtils
import com.heytap.store.web.utils.OfflinePackReportUtil
import com.heytap.store.web.utils.OfflinePkgLogUtils
import com.braratra.offlinepkg.OfflinePkgManager

/**
 * 封装统一接口，区分国内&海外离线环境
 */
internal object OfflinePkgUnityManager {

    private const val TAG = "OfflineSDK_OfflinePkgHelper"
    /**
     * Set after the first init call returns, whatever the config callback later reports, so any
     * further init calls do nothing.
     */
    private var isInit = false
    /**
     * Written only by the config success callback, which may store null. It is null until then.
     */
    private var offlinePkgConfig: OfflinePkgConfig? = null


    private fun initOfflinePkgChina(context: Context, config: OfflinePkgConfig) {
        // The product-environment flag is true only when isDebug is exactly false. A null isDebug
        // gives false for both debug and product. A missing httpEngine is replaced by a new
        // OfflineHttpEngine.
        val configBuilder = OfflinePkgManager.ConfigBuilder().setIsDebug(config.isDebug == true)
            .setIsEnable(true)
            // 正式环境务必设为 true，联调时可设为 false
            .setIsEnvProduct(config.isDebug == false)
            .setIsEnvChina(false)
            .setParamProvider(config.paramProvider)
            .setReporter(config.reporter)
            .setHttpEngine(config.httpEngine ?: OfflineHttpEngine())
            .setBaseUrl(config.baseUrl).setUseOriginalLinkForMatching(
                config.useOriginalLinkForMatching == true
            )
        val builder = configBuilder.build()

        OfflinePkgManager.init(context, builder)
        // Package info is requested only after OfflinePkgManager.init has received the built
        // config.
        reqOfflinePkgInfo()

    }

    private fun initOfflinePkgOversea(context: ComponentActivity, config: OfflinePkgConfig) {
        OffLinePackageManager.init(context, config, object : OfflineConfigCallback {
            override fun onSuccess(config: OfflinePkgConfig?) {
                OfflinePkgLogUtils.d(TAG, "ConfigCallback onSuccess isFirstRequest : ${config?.isFirstRequest}")
                offlinePkgConfig = config
                // Both flags must be exactly true; null for either skips the OfflinePkgManager
                // setup.
                if (config?.isOnlyGetConfig == true) {
                    //只获取配置 判断是否是第一次请求
                    if (config.isFirstRequest == true) {
                        initOfflinePkgChina(context, config)
                    }
                }
            }

            override fun onFail() {
                OfflinePkgLogUtils.d(TAG, "ConfigCallback onFail")
            }
        })
    }

    fun getOfflineResponse(webResourceRequest: WebResourceRequest, url: String): WebResourceResponse? {
        // Only an explicit false disables interception; a null config or null switch continues to
        // the checks below.
        if (this.offlinePkgConfig?.isOpenOfflineSwitch==false) {
            OfflinePkgLogUtils.d(TAG, "离线包未开启")
            return null
        }
        //是否拦截图片
        if (ImageUtils.isImageUrl(webResourceRequest.url) && this.offlinePkgConfig?.isOpenOfflineImageCache == true) {
            return OffLinePackageManager.getImageResource(webResourceRequest)
        }
        // A true config-only flag serves from OfflinePkgManager, and any other value, null
        // included, serves from OffLinePackageManager.
        if (this.offlinePkgConfig?.isOnlyGetConfig == true) {
            return OfflinePkgManager.getOfflineResponse(webResourceRequest)
        } else {
            return OffLinePackageManager.getLocalResource(webResourceRequest, url)
        }
    }


    fun init(context: ComponentActivity, config: OfflinePkgConfig) {
        OfflinePkgLogUtils.d(TAG, "init...")
        if (isInit) {
            OfflinePkgLogUtils.d(TAG, "OfflinePkgHelper is already init")
            return
        }

        //海外环境
        initOfflinePkgOversea(context, config)
        isInit = true
    }

    fun onDestroy() {
        OffLinePackageManager.onDestroy()
    }

    fun onResume() {
        OffLinePackageManager.updateOfflineStatus()
    }

    /**
     * Also called internally right after OfflinePkgManager is initialised.
     */
    fun reqOfflinePkgInfo() {
        OfflinePkgManager.reqOfflinePkgInfo()
    }


    fun setWebFcpAndLcpReport(url: String?, fcp: Long, lcp: Long) {
        OfflinePackReportUtil.setWebFcpAndLcpReport(url, fcp, lcp)
    }

    fun webLoadTimeReport(
        url: String?,
        startTime: Long,
        isUserOffline: Boolean,
        offlineCount: Int,
        tag: Any
    ) {
        OfflinePackReportUtil.webLoadTimeReport(url, startTime, isUserOffline, offlineCount, tag)
    }


}
