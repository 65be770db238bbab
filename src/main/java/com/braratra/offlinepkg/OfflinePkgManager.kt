/*
 * Sets up an offline web-package system once, fetches package configuration from a server,
 * downloads the packages it lists, and answers WebView resource requests from locally stored
 * packages. init must run first, because it fills the repository, app id, base URL, service
 * container and resource interceptor that every other method reads. reqOfflinePkgInfo builds a
 * query URL and asks the repository for configuration on an IO coroutine. Each returned entry that
 * has a download parameter is passed to downloadOfflinePkg, which runs OfflinePkgDownloader and
 * reports start, success or failure. getOfflineResponse hands request URLs to the interceptor, and
 * the shared isEnable flag gates both the fetch and the lookup.
 */
package com.braratra.offlinepkg

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.Toast
import androidx.annotation.WorkerThread
import com.braratra.offlinepkg.api.IOfflinePkgManager
import com.braratra.offlinepkg.api.IParamProvider
import com.braratra.offlinepkg.constant.StatusCode
import com.braratra.offlinepkg.core.OfflinePkgDownloader
import com.braratra.offlinepkg.core.OfflinePkgResInterceptor
import com.braratra.offlinepkg.core.callback.IOfflinePkgDownloadCallback
import com.braratra.offlinepkg.entity.DownloadBean
import com.braratra.offlinepkg.entity.DownloadParam
import com.braratra.offlinepkg.monitor.OfflinePkgReportUtil
import com.braratra.offlinepkg.repository.OfflinePkgRepository
import com.braratra.offlinepkg.service.ServerContainer
import com.braratra.offlinepkg.service.download.IDownloader
import com.braratra.offlinepkg.service.http.IHttpEngine
import com.braratra.offlinepkg.service.http.IHttpInterceptor
import com.braratra.offlinepkg.service.log.ILogger
import com.braratra.offlinepkg.service.report.IReporter
import com.braratra.offlinepkg.utils.ContextUtils
import com.braratra.offlinepkg.utils.NetworkUtil
import com.braratra.offlinepkg.utils.XORUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Process-wide singleton, so its state is shared by every caller and init takes effect only once
 * per process.
 */
object OfflinePkgManager : IOfflinePkgManager {
    private const val TAG = "OfflinePkgManager"

    /**
     * Public and mutable: init copies it from Config, but callers may flip it later. While false,
     * reqOfflinePkgInfo does nothing and getOfflineResponse returns null.
     */
    var isEnable = false
    /**
     * Turns on the success toasts in downloadOfflinePkg and deleteAllForTest, and is passed to
     * ServerContainer.init.
     */
    var isDebug = false

    /**
     * Set to true only as the last step of init. If init throws earlier, this stays false and init
     * may be called again.
     */
    private var mIsInit = false
    private lateinit var iParamProvider: IParamProvider

    // 域名前缀
    private lateinit var mBaseUrl: String

    // 资源拦截
    private var mOfflinePkgResInterceptor: OfflinePkgResInterceptor? = null

    // 离线包仓库
    internal lateinit var offlinePkgRepository: OfflinePkgRepository
    /**
     * Captured from the param provider in init and reused as the key for the repository, the
     * interceptor and reports.
     */
    internal lateinit var mAppId: String

    /**
     * Assigns the enable flags, the repository and the provider before the app id check. An empty
     * app id therefore throws with those fields already changed and initialisation still unmarked.
     */
    override fun init(context: Context, config: Config) {
        if (mIsInit) {
            ServerContainer.logger.w(TAG, "init, has already initiated")
            return
        }
        // Context统一在这里初始化
        ContextUtils.init(context)
        offlinePkgRepository = OfflinePkgRepository()
        iParamProvider = config.paramProvider
        isEnable = config.isEnable
        isDebug = config.isDebug
        mAppId = config.paramProvider.appId
        val envProduct = config.isEnvProduct
        if (mAppId.isEmpty()) {
            throw IllegalArgumentException("mAppId must be not null!")
        }
        // 服务容器初始化
        ServerContainer.init(isDebug)
        // Each non-null service in config replaces the container's entry. A null service leaves
        // the current entry untouched.
        if (config.reporter != null) {
            ServerContainer.reporter = config.reporter
        }
        if (config.httpEngine != null) {
            ServerContainer.setHttpEngine(config.httpEngine, config.httpRequestInterceptor)
        }
        if (config.downloader != null) {
            ServerContainer.downloader = config.downloader
        }
        if (config.logger != null) {
            ServerContainer.logger = config.logger!!
        }
        // Built in init, so before init it is null and getOfflineResponse falls through to null.
        mOfflinePkgResInterceptor = OfflinePkgResInterceptor(config.useOriginalLinkForMatching)

        // base url 初始化
        if (!config.baseUrl.isNullOrEmpty()) {
            // An explicit non-empty baseUrl always wins, and the environment flags are then
            // ignored.
            mBaseUrl = config.baseUrl
        } else {
            val baseUrl: String
            // Without an explicit URL, production picks one of two literals by isEnvChina, while
            // non-production uses a single literal whatever isEnvChina is.
            if (envProduct) {
                baseUrl = if (config.isEnvChina) {
                    "`||x{2''elx%}xozilm%kf&`mq|ixegja&kge"
                } else {
                    "`||x{2''elx%}xozilm%od&`mq|ixegjadm&kge"
                }
            } else {
                baseUrl = "`||x{2''}xozilm%|m{|&\u007fifqgd&kge"
            }
            // The chosen literal is not used as written: it is passed through XORUtils.getTextXor8
            // and the result becomes the base URL.
            mBaseUrl = XORUtils.getTextXor8(baseUrl)
        }

        mIsInit = true
    }

    /**
     * 请求离线包信息
     */
    override fun reqOfflinePkgInfo() {
        // When disabled or offline, this returns before the local cache is added or any request is
        // made.
        if (!isEnable) return
        if (!NetworkUtil.isConnectNet(ContextUtils.applicationContext)) {
            ServerContainer.logger.w(TAG, "reqOfflinePkgInfo, not network, do request config")
            return
        }
        // 添加本地缓存
        offlinePkgRepository.addLocalCache(mAppId)

        // 请求配置信息
        var url = if (mBaseUrl.endsWith("/")) {
            // Exactly one trailing slash is dropped, and the path gains a leading slash if it
            // lacks one, so the join has one slash whether the base ends in "/" and the path
            // starts with "/" or neither does.
            mBaseUrl.dropLast(1)
        } else {
            mBaseUrl
        }
        val path = if (!ConfigParams.URL_OFFLINE_PKG_INFO.startsWith("/")) {
            "/" + ConfigParams.URL_OFFLINE_PKG_INFO
        } else {
            ConfigParams.URL_OFFLINE_PKG_INFO
        }

        // model, duid and appId go through Uri.encode so spaces or "&" in them cannot break the
        // query. appVersionCode is appended via toString without encoding.
        url += (path
                + "?"
                + "model=" + Uri.encode(iParamProvider.model) // 设备型号
                + "&"
                + "appVersionCode=" + iParamProvider.appVersionCode.toString() // app 版本号
                + "&"
                + "duid=" + Uri.encode(iParamProvider.duid) // 设备唯一标识
                + "&" + "appId=" + Uri.encode(iParamProvider.appId) // 应用 id
                )
        ServerContainer.logger.d(TAG, "reqOfflinePkgInfo, url:$url")
        // A new IO scope is created per call and nothing keeps the Job, so the request cannot be
        // cancelled from here.
        CoroutineScope(Dispatchers.IO).launch {
            offlinePkgRepository.getOfflinePkgConfig(
                mAppId,
                url,
                object : OfflinePkgRepository.IOfflinePkgConfigCallback {
                    override fun onOfflinePkgConfigSuccess(list: List<DownloadBean>) {
                        // 遍历下载或者更新离线包
                        for (bean in list) {
                            // Entries without a download parameter are logged and skipped, and the
                            // remaining entries are still processed.
                            if (bean.mParam == null) {
                                ServerContainer.logger.w(
                                    TAG,
                                    "onOfflinePkgConfigSuccess, but bean.mParam == null, do not download."
                                )
                                continue
                            }
                            // Downloads run one after another inside the callback, each via
                            // downloadOfflinePkg.
                            downloadOfflinePkg(bean.mParam)
                        }
                    }

                    override fun onOfflinePkgConfigFailed(errorMsg: String?) {
                        ServerContainer.logger.w(TAG, "onOfflinePkgConfigFailed, errorMsg:$errorMsg")
                        // Kotlin's toString on a null errorMsg yields the text "null", so the
                        // report always gets a non-null string.
                        OfflinePkgReportUtil.reportReqConfigFail(mAppId, errorMsg.toString())
                    }
                })
        }
    }

    /**
     * Deletes every stored package for the app on an IO coroutine. A toast appears only when debug
     * is on and the repository reports that the deletion happened.
     */
    fun deleteAllForTest() {
        CoroutineScope(Dispatchers.IO).launch {
            val deleteAll = offlinePkgRepository.deleteAll(mAppId)
            if (isDebug && deleteAll) {
                // Posted to the main looper so the toast is shown on the UI thread even though the
                // deletion ran on an IO thread.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        ContextUtils.applicationContext,
                        "deleted all pkg !",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun getOfflineResponse(request: WebResourceRequest): WebResourceResponse? {
        // Returning null lets the WebView load the resource normally. That happens when disabled,
        // before init, or when the interceptor finds no match.
        if (!isEnable) return null
        val interceptor = mOfflinePkgResInterceptor
        // Reads the field into a local once so the null check and the call use the same instance.
        if (interceptor != null) {
            val url = request.url.toString()
            return interceptor.getWebResponse(mAppId, url)
        }
        return null
    }

    @WorkerThread
    private fun downloadOfflinePkg(downloadParam: DownloadParam?) {
        // Repeats the caller's null check so the method also guards its own input.
        if (downloadParam == null) {
            ServerContainer.logger.e(TAG, "downloadOfflinePkg, but downloadParam == null !")
            return
        }
        // The callback captures downloadParam, so its success and failure reports carry that
        // package's id, patch flag and version.
        val downloadCallback = object : IOfflinePkgDownloadCallback {
            override fun onSuccess(downloadFile: File) {
                ServerContainer.logger.i(
                    TAG,
                    "pkg download and install success! mAppId: ${mAppId}, downloadParam:$downloadParam"
                )
                // debug 用于提示下载成功
                if (isDebug) {
                    // Posted to the main looper because the download callback may run on a worker
                    // thread.
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            ContextUtils.applicationContext,
                            "success! pkgId:" + downloadParam.pkgId + ", version:" + downloadParam.version,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // 上报成功
                OfflinePkgReportUtil.reportDownloadInstallResult(
                    downloadParam.pkgId,
                    downloadParam.isPatch,
                    downloadParam.version,
                    StatusCode.SUCCESS_DOWNLOAD_INSTALL,
                    "download_success"
                )
            }

            override fun onFail(
                errorCode: Int, errorMsg: String, e: Exception?
            ) {
                // The exception message is appended with no separator, for example "timeout" and
                // "reset" give "timeoutreset". A null message appends the text "null".
                val errorMsgAll = if (e != null) {
                    errorMsg + e.message
                } else {
                    errorMsg
                }
                ServerContainer.logger.e(
                    TAG,
                    "pkg download and install failed! errorCode: " + errorCode +
                            ", errorMsg:" + errorMsg + ", downloadParam:" + downloadParam
                )
                // 上报失败
                OfflinePkgReportUtil.reportDownloadInstallResult(
                    downloadParam.pkgId,
                    downloadParam.isPatch,
                    downloadParam.version,
                    errorCode,
                    errorMsgAll
                )
            }
        }

        // Starts the download, then reports the start for this package's id and version.
        OfflinePkgDownloader(mAppId, downloadParam, downloadCallback).download()
        OfflinePkgReportUtil.reportDownloadInstallStart(downloadParam.pkgId, downloadParam.version)
    }


    /**
     * 离线包配置参数
     */
    class Config(
        /* 是否debug模式 */
        val isDebug: Boolean,
        /* 是否启用 */
        val isEnable: Boolean,
        /* 是否为产品环境 */
        val isEnvProduct: Boolean,
        /* 是否为中国环境 */
        val isEnvChina: Boolean,
        /* 基础参数提供者 */
        val paramProvider: IParamProvider,
        /* api调用 */
        val httpEngine: IHttpEngine? = null,
        /* 拦截http */
        val httpRequestInterceptor: IHttpInterceptor? = null,
        /* 下载 */
        val downloader: IDownloader?,
        /* 上报 */
        val reporter: IReporter? = null,
        /* logger */
        val logger: ILogger?,
        /* 请求host */
        val baseUrl: String?,
        /* 是否使用原始链接 */
        val useOriginalLinkForMatching: Boolean,
    )

    /**
     * Fluent builder: each setter stores one value and returns the same builder for chaining.
     */
    class ConfigBuilder {
        private var isDebug = false
        private var isEnable = false
        private var isEnvProduct = false
        /**
         * The only default that is true; every other flag starts false.
         */
        private var isEnvChina = true
        /**
         * No default. build reads it, so setParamProvider must be called first or Kotlin throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var paramProvider: IParamProvider
        private var httpEngine: IHttpEngine? = null
        private var httpInterceptor: IHttpInterceptor? = null
        private var downloader: IDownloader? = null
        private var reporter: IReporter? = null
        private var logger: ILogger? = null
        private var baseUrl: String? = null
        private var useOriginalLinkForMatching = false

        fun setIsDebug(isDebug: Boolean): ConfigBuilder {
            this.isDebug = isDebug
            return this
        }

        fun setIsEnable(isEnable: Boolean): ConfigBuilder {
            this.isEnable = isEnable
            return this
        }

        fun setIsEnvProduct(isEnvProduct: Boolean): ConfigBuilder {
            this.isEnvProduct = isEnvProduct
            return this
        }

        fun setIsEnvChina(isEnvChina: Boolean): ConfigBuilder {
            this.isEnvChina = isEnvChina
            return this
        }

        fun setParamProvider(paramProvider: IParamProvider): ConfigBuilder {
            this.paramProvider = paramProvider
            return this
        }

        fun setHttpEngine(httpEngine: IHttpEngine): ConfigBuilder {
            this.httpEngine = httpEngine
            return this
        }

        fun setHttpRequestInterceptor(httpRequestInterceptor: IHttpInterceptor): ConfigBuilder {
            this.httpInterceptor = httpRequestInterceptor
            return this
        }

        fun setDownloader(downloader: IDownloader): ConfigBuilder {
            this.downloader = downloader
            return this
        }

        fun setReporter(reporter: IReporter?): ConfigBuilder {
            this.reporter = reporter
            return this
        }

        fun setLogger(logger: ILogger?): ConfigBuilder {
            this.logger = logger
            return this
        }

        fun setBaseUrl(baseUrl: String): ConfigBuilder {
            this.baseUrl = baseUrl
            return this
        }

        fun setUseOriginalLinkForMatching(useOriginalLinkForMatching: Boolean): ConfigBuilder {
            this.useOriginalLinkForMatching = useOriginalLinkForMatching
            return this
        }

        /**
         * Passes the values in Config's constructor order. Services and the base URL that were
         * never set stay null, so init keeps the container's existing services and derives the
         * base URL from the environment flags.
         */
        fun build(): Config {
            return Config(
                isDebug,
                isEnable,
                isEnvProduct,
                isEnvChina,
                paramProvider,
                httpEngine,
                httpInterceptor,
                downloader,
                reporter,
                logger,
                baseUrl,
                useOriginalLinkForMatching
            )
        }
    }
}
