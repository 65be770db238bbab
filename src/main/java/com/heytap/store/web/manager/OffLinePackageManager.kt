/*
 * Runs an offline web-package flow for a WebView and serves matching requests from the packages it
 * has stored locally. init sets up the helpers and a ViewModel, then requests a status. A status
 * response updates the config flags and notifies the callback. When the response allows it, the
 * flow fetches a package config and then each dependency's package info, at most three at a time.
 * Each package is reused, or downloaded, validated and installed, and stale history entries are
 * deleted. Shared state is config, newPackageLists and lifecycleComposite; init must run first,
 * and onDestroy allows another init.
 */
package com.heytap.store.web.manager

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import com.google.gson.reflect.TypeToken
import com.heytap.store.web.OfflinePkgApplication
import com.heytap.store.web.config.OfflinePkgConfig
import com.heytap.store.web.entity.PackageConfig
import com.heytap.store.web.entity.PackageInfo
import com.heytap.store.web.entity.PackageStatus
import com.heytap.store.web.iInterface.IConfigCallback
import com.heytap.store.web.iInterface.IPackageInfoCallback
import com.heytap.store.web.iInterface.IPkgConfigCallback
import com.heytap.store.web.iInterface.OfflineConfigCallback
import com.heytap.store.web.iInterface.PackageInstaller
import com.heytap.store.web.iInterface.PackageValidator
import com.heytap.store.web.iInterface.ResourceManager
import com.heytap.store.web.impl.DownLoadImpl
import com.heytap.store.web.impl.OfflineUpdateSwitchImpl
import com.heytap.store.web.impl.PackageInstallerImpl
import com.heytap.store.web.impl.PackageValidatorImpl
import com.heytap.store.web.impl.ResourceManagerImpl
import com.heytap.store.web.listener.DownloadCallback
import com.heytap.store.web.utils.FileUtils
import com.heytap.store.web.utils.GrayHashUtils
import com.heytap.store.web.utils.GsonUtils
import com.heytap.store.web.utils.HttpUtil
import com.heytap.store.web.utils.MatchUtils
import com.heytap.store.web.utils.OfflinePackReportUtil
import com.heytap.store.web.utils.OfflinePkgLogUtils
import com.heytap.store.web.utils.RequestCommonHeaderUtils
import com.heytap.store.web.viewmodel.OfflinePackageViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.ConcurrentHashMap

object OffLinePackageManager {

    /**
     * Taken from the activity passed to init and set to null in onDestroy; every request goes
     * through it with ?., so after onDestroy the requests are silently skipped.
     */
    private var viewModel: OfflinePackageViewModel? = null

    private var config: OfflinePkgConfig? = null

    private var configCallback: OfflineConfigCallback? = null

    /**
     * Non-empty dependency URLs from the most recent package config; each one is requested for a
     * PackageInfo.
     */
    private var packageConfig: List<String>? = null

    private var offlineUpdate: OfflineUpdateSwitchImpl? = null

    private var isInit = false

    private var packageInstaller : PackageInstaller? = null

    /**
     * Key for the JSON of the package set from the last completed run; an empty stored value is
     * treated as having no history.
     */
    internal const val KEY_HISTORY_PACKAGE_INFO_LISTS = "history_package_info_lists"

    /**
     * A concurrent set that is cleared when a config fetch starts and filled on the main thread.
     * saveAndCleanData compares it with the stored history using PackageInfo's own equality.
     */
    internal val newPackageLists: MutableSet<PackageInfo> = ConcurrentHashMap.newKeySet<PackageInfo>()

    private var packageValidator: PackageValidator? = null

    private var resourceManager: ResourceManager? = null

    /**
     * Holds the subscriptions for package-info fetches and validations so onDestroy can cancel
     * them together.
     */
    private val lifecycleComposite = CompositeDisposable()

    /**
     * Same as the three-argument init with no config callback, so status results are not reported
     * to the caller.
     */
    fun init(context: ComponentActivity, config: OfflinePkgConfig?) {
        init(context, config, null)
    }

    fun init(
        context: ComponentActivity,
        config: OfflinePkgConfig?,
        configCallback: OfflineConfigCallback?
    ) {
        // Only the first call takes effect; later config, callback or activity are ignored,
        // until onDestroy resets isInit.
        if (isInit) {
            OfflinePkgLogUtils.d("OffLinePackageManager 已经初始化，跳过重复初始化")
            return
        }
        isInit = true
        this.config = config
        this.configCallback = configCallback
        OfflinePkgApplication.init(context)
        RequestCommonHeaderUtils.init(config)
        OfflinePkgLogUtils.setLogSwitch(config?.isDebug ?: false)
        OfflinePackReportUtil.init(config)
        resourceManager = ResourceManagerImpl(context, config)
        packageInstaller = PackageInstallerImpl(context)
        packageValidator = PackageValidatorImpl()
        offlineUpdate = OfflineUpdateSwitchImpl()
        // The ViewModel must exist before getOfflineStatus, because that call goes through
        // viewModel?. and would otherwise do nothing.
        initViewModel(context)
        getOfflineStatus(true)
    }

    /**
     * Deletes the whole offline folder and resets the stored history to an empty string. The next
     * saveAndCleanData then finds no history to compare against. Failures are only logged.
     */
    private fun cleanAllData() {
        try {
            val path = FileUtils.getOfflinePath(OfflinePkgApplication.context)
            if (path.isNotEmpty()) {
                FileUtils.deleteFolder(path)
            }
            config?.dataStore?.putStringData(KEY_HISTORY_PACKAGE_INFO_LISTS, "")
        } catch (e: Exception) {
            OfflinePkgLogUtils.d("保存数据 或 清理数据异常 " + e.message)
        }
    }

    /**
     * Applies the global gray gate first. When gray mode is on and this duid is outside the
     * percentage, it returns without calling onSuccess or onFail. Otherwise the caller gets
     * onSuccess only if the version and country match.
     */
    private fun configCallback(info: PackageStatus?) {
        val isGrayModel = GrayHashUtils.isGrayModel(info?.grayPercentage)
        if (isGrayModel && !(GrayHashUtils.isInGray(
                config?.duid,
                info?.grayPercentage
            ))
        ) {
            OfflinePkgLogUtils.d("不在全局灰度中   灰度值：${info?.grayPercentage}")
            OfflinePackReportUtil.offlineSuccessStatus("offlineStatus", "不在全局灰度中")
            return
        }
        OfflinePkgLogUtils.d("灰度值：${info?.grayPercentage}")
        if (MatchUtils.matchVersionAndCountry(
                config?.storeViewCode ?: "",
                config?.versionCode ?: 0,
                info
            )
        ) {
            configCallback?.onSuccess(config)
        } else {
            configCallback?.onFail()
        }
    }

    /**
     * Removes both the downloaded zip folder and the extracted work folder, so a later run has to
     * download the package again.
     */
    private fun deleteLocationFile(info: PackageInfo?) {
        OfflinePackReportUtil.offlineSuccessStatus(
            "deleteCacheZip",
            "清除本地过时zip及资源${info?.filename}",
            info
        )
        OfflinePkgLogUtils.d("清除本地过时zip及资源${info?.filename}")
        //移除本地
        FileUtils.deleteFolder(FileUtils.getPackageDownloadPath(OfflinePkgApplication.context, info))
        FileUtils.deleteFolder(FileUtils.getPackageWorkPath(OfflinePkgApplication.context, info))
    }

    /**
     * A package missing its domain, path or filename is ignored. If the download folder and the
     * zip both exist, it tries to apply them; success returns early. On failure it deletes the
     * files and falls through to a fresh download.
     */
    private fun downloadPackage(context: Context?, info: PackageInfo?) {

        if (info == null || info.domain.isNullOrEmpty() || info.path.isNullOrEmpty() || info.filename.isNullOrEmpty()) {
            return
        }
        val path = FileUtils.getPackageDownloadPath(context, info)
        val target = FileUtils.getPackageZipPath(context, info)
        // 判断本地包是否存在
        if (FileUtils.fileExists(path) && FileUtils.fileExists(target)) {
            //直接应用资源
            val isUpdate: Boolean = resourceManager?.updateResource(info) ?: false
            if (isUpdate) {
                OfflinePackReportUtil.offlineSuccessStatus(
                    "updateResource",
                    "读取本地解压资源成功${info.filename}",
                    info
                )
                OfflinePkgLogUtils.d("读取本地解压资源成功${info.filename}")
                return
            }
            OfflinePackReportUtil.offlineErrorStatus(
                "updateResource",
                "读取本地解压资源失败${info.filename}",
                info
            )
            OfflinePkgLogUtils.d("读取本地解压资源失败${info.filename}")
            deleteLocationFile(info)
        }

        // With a null context the method ends here, even if the cached files were just deleted.
        val downLoadImpl = DownLoadImpl(context ?: return)
        downLoadImpl.download(info, object : DownloadCallback {
            // An empty packageid skips both the install and the report. Otherwise it is stored as
            // localPath, which installPackage uses.
            override fun onSuccess(packageid: String?) {
                if (!TextUtils.isEmpty(packageid)) {
                    info.localPath = packageid
                    installPackage(info)
                    OfflinePackReportUtil.offlineSuccessStatus(
                        "downloadPackage",
                        "下载离线包资源成功 ${info.filename}",
                        info
                    )
                    OfflinePkgLogUtils.d("下载离线包资源成功${info.filename}")
                }
            }

            override fun onFailure(packageid: String?) {
                OfflinePackReportUtil.offlineErrorStatus(
                    "downloadPackage",
                    "下载离线包资源失败 ${info.filename}",
                    info
                )
                OfflinePkgLogUtils.d("下载离线包资源失败${info.filename}")
            }

        })
    }

    /**
     * Emits at most one item and then completes, so each URL's observable yields one PackageInfo
     * or none. A null info just completes empty, and a thrown exception is routed to onError.
     */
    private fun emitPackageInfo(emitter: ObservableEmitter<PackageInfo>, info: PackageInfo?) {
        try {
            if (!emitter.isDisposed) {
                if (info != null) {
                    emitter.onNext(info)
                }
                // 无论result是否为null都调用onComplete()
                emitter.onComplete()
            }
        } catch (e: Exception) {
            // 当请求包信息失败，需要调用onError()
            if (!emitter.isDisposed) {
                try {
                    emitter.onError(e)
                } catch (e: Exception) {
                    // 日志记录异常，不要再次调用onError
                    OfflinePkgLogUtils.d("emitPackageInfo Exception: ${e.message}")
                }
            }
        }
    }

    /**
     * 请求离线包开关 并且配置
     * app & h5 定时器更新
     */
    private fun getOfflineStatus(isFirst: Boolean) {
        // isFirst is passed to the ViewModel unchanged; init sends true and the timer sends false.
        viewModel?.getOfflineStatus(isFirst, config, object : IConfigCallback {
            override fun onSuccess(info: PackageStatus?) {
                // A missing response or missing fields turn every flag into false.
                config?.isOpenOfflineSwitch = info?.isOpen == true
                config?.isOpenOfflineImageCache = info?.isOpenImageCache == true
                config?.isOpenOfflineReport = info?.isOpenReport == true

                config?.isOnlyGetConfig = info?.isOnlyGetConfig == true
                config?.isFirstRequest = info?.isFirstRequest ?: false

                // The config callback runs before the switch checks, so the caller is notified
                // even when the switch is off.
                configCallback(info)

                if (config?.isOpenOfflineSwitch == true) {
                    OfflinePackReportUtil.offlineSuccessStatus("offlineStatus", "离线包已开启")
                    OfflinePkgLogUtils.d("离线包已开启")
                } else {
                    OfflinePackReportUtil.offlineSuccessStatus("offlineStatus", "离线包未开启")
                    OfflinePkgLogUtils.d("离线包未开启")
                }
                // The interval and page list are refreshed on every successful response, including
                // timer-driven ones.
                offlineUpdate?.setOfflineInterval(info?.checkOpenInterval)
                resourceManager?.setPages(info?.pageConfig)
                // Responses that are not a first request only refresh the settings. A null info
                // continues, and because isOpen then counts as false, all local data is cleared.
                if (info != null && !info.isFirstRequest) {
                    return
                }
                // This compares with false, so with a null config the check is skipped and the
                // flow goes on to match the version.
                if (config?.isOpenOfflineSwitch == false) {
                    cleanAllData()
                    return
                }
                if (config?.isOnlyGetConfig == true) {
                    OfflinePkgLogUtils.d("只获取离线包配置")
                    return
                }
                matchVersionAndCountry(info)
            }

            override fun onFail() {
                configCallback?.onFail()
            }
        })
        // The request time is saved as soon as the call is issued, not when it answers. The
        // interval therefore counts from the attempt, whatever the outcome.
        offlineUpdate?.saveRequestTime()
    }

    /**
     * Uses "" and 0 when config is null; a mismatch only logs and reports, so nothing is
     * downloaded.
     */
    private fun matchVersionAndCountry(info: PackageStatus?) {
        if (MatchUtils.matchVersionAndCountry(
                config?.storeViewCode ?: "",
                config?.versionCode ?: 0,
                info
            )
        ) {
            getPackageConfig(info?.pkgConfig)
        } else {
            OfflinePkgLogUtils.d("离线包没有配置该版本 ${config?.versionCode}")
            OfflinePackReportUtil.offlineSuccessStatus("offlineStatus", "离线包没有配置该版本")
        }
    }

    /**
     * * 请求离线包配置
     * @param pkgConfigUrl
     */
    private fun getPackageConfig(pkgConfigUrl: String?) {
        // The set is cleared even when the URL is null or the config request gives no result, and
        // in those cases saveAndCleanData does not run.
        newPackageLists.clear()
        pkgConfigUrl?.let {

            viewModel?.getPkgConfig(it, object : IPkgConfigCallback {
                override fun onSuccess(info: PackageConfig?) {
                    info?.let {
                        getPackageInfo(info)
                    }
                }
            })
        }
    }

    /**
     * 请求离线包信息
     * @param info
     */
    private fun getPackageInfo(info: PackageConfig?) {
        // Drops null and empty entries; for example, deps ["a", "", null] becomes ["a"].
        packageConfig = info?.deps?.mapNotNull { it?.takeIf { dep -> dep.isNotEmpty() } }

        OfflinePkgApplication.context?.let { ctx ->
            packageConfig?.takeIf { it.isNotEmpty() }?.let {
                // Each URL is fetched on the IO scheduler, with at most three running at once. A
                // failing URL becomes empty, so the others still count. toList emits only after
                // every inner observable completes, and the items arrive in completion order, not
                // dependency order.
                val disposable = Observable.fromIterable(it)
                    .flatMap({ url ->
                        getPackageInfoObservable(url)
                            .subscribeOn(Schedulers.io()) // 切换到IO线程
                            .onErrorResumeNext { Observable.empty() } // 处理错误
                    }, /* delayErrors = */ false, /* maxConcurrency = */ 3)
                    .observeOn(AndroidSchedulers.mainThread()) // 切换到主线程
                    .toList()
                    .subscribe(
                        { packageInfoList ->
                            //下载离线包以及应用离线包
                            for (packageInfo in packageInfoList) {
                                // Each package is recorded before its download starts, so it stays
                                // in the saved history even if the download later fails.
                                newPackageLists.add(packageInfo)
                                downloadPackage(ctx, packageInfo)
                            }
                            // Runs right after the downloads are started; it does not wait for
                            // them to finish.
                            saveAndCleanData()
                        },
                        { error ->
                            OfflinePackReportUtil.offlineErrorStatus(
                                "getPackageInfo",
                                "并发请求包信息失败: ${error.message}"
                            )
                            OfflinePkgLogUtils.d("并发请求包信息失败: ${error.message}")
                            // On this path no package has been added, so the whole previous
                            // history is treated as stale. Its files are deleted and an empty list
                            // is saved.
                            saveAndCleanData()
                        }
                    )
                lifecycleComposite.add(disposable)
            }
        }
    }

    /**
     * An empty URL gives an empty observable, so it adds nothing to the list.
     */
    private fun getPackageInfoObservable(url: String?): Observable<PackageInfo> {
        return if (url.isNullOrEmpty()) {
            Observable.empty()
        } else {
            // The emitter completes only when the ViewModel calls onSuccess.
            Observable.create { emitter ->
                viewModel?.getPackageInfo(url, object : IPackageInfoCallback {
                    override fun onSuccess(info: PackageInfo?) {
                        emitPackageInfo(emitter, info)
                    }
                })
            }
        }
    }

    /**
     * The provider is scoped to the given activity, so the ViewModel shares that activity's
     * ViewModel store.
     */
    private fun initViewModel(activity: ComponentActivity) {

        val viewModelProvider = ViewModelProvider(
            activity
        )
        viewModel = viewModelProvider[OfflinePackageViewModel::class.java]

    }

    /**
     * Validates the package off the main thread's schedule, then installs it on the main thread.
     * The resource update and the success report happen only if install returns true. A validation
     * error is reported, and nothing is installed.
     */
    private fun installPackage(packageInfo: PackageInfo?) {
        val disposable = packageValidator?.validate(OfflinePkgApplication.context, packageInfo)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    if (packageInstaller?.install(packageInfo, false) == true) {
                        resourceManager?.updateResource(packageInfo)
                        OfflinePackReportUtil.offlineSuccessStatus(
                            "validateZip",
                            "验证MD5成功${packageInfo?.filename}",
                            packageInfo
                        )
                        OfflinePkgLogUtils.d("验证MD5成功${packageInfo?.filename}")
                    }
                },
                {
                    OfflinePackReportUtil.offlineErrorStatus(
                        "validateZip",
                        "验证MD5失败${packageInfo?.filename}",
                        packageInfo
                    )
                    OfflinePkgLogUtils.d("验证MD5失败${packageInfo?.filename}")
                }
            )
        // The composite is cleared in onDestroy, so a validation still running then is cancelled
        // and its install and resource update never happen.
        disposable?.let { lifecycleComposite.add(it) }
    }

    /**
     * 清理历史数据 以及保存最新数据
     */
    private fun saveAndCleanData() {
        // Worked example: history {A, B} and new {B, C} delete A's files and save {B, C}. Any
        // parse or storage exception is logged and skips the save.
        try {
            val string = config?.dataStore?.getStringData(KEY_HISTORY_PACKAGE_INFO_LISTS) ?: ""
            if (string.isNotEmpty()) {
                // 反序列化JSON为HashSet
                val historyList: MutableSet<PackageInfo> = GsonUtils.fromJson(
                    string,
                    object : TypeToken<MutableSet<PackageInfo>>() {}.type
                )
                // Entries in the history that are absent from the current run are the ones
                // deleted.
                val deleteSet = historyList.minus(newPackageLists)
                deleteSet.forEach {
                    deleteLocationFile(it)
                }
            }
            // The current run's set replaces the stored history completely.
            val json: String = GsonUtils.toJson(newPackageLists)
            config?.dataStore?.putStringData(KEY_HISTORY_PACKAGE_INFO_LISTS, json)
        } catch (e: Exception) {
            OfflinePkgLogUtils.d("保存数据 或 清理数据异常 " + e.message)
        }
    }

    /**
     * 根据请求url  获取离线资源包的信息
     */
    fun getImageResource(webResourceRequest: WebResourceRequest): WebResourceResponse? {

        return resourceManager?.getImageResource(webResourceRequest)
    }

    fun getLocalResource(
        webResourceRequest: WebResourceRequest,
        originalUrl: String
    ): WebResourceResponse? {
        // Only an explicit false blocks the lookup; a null config passes this check.
        if (config?.isOpenOfflineSwitch == false) {
            return null
        }
        //匹配离线包列表
        val uri = Uri.parse(originalUrl)
        if (!isPagesInLists(uri)) {
            return null
        }

        //排除不是http请求
        if (!HttpUtil.isHttpOrHttps(webResourceRequest?.url?.toString())) {
            return null
        }

        // Any exception from the lookup is reported, and the method returns null.
        return try {
            resourceManager?.getResource(webResourceRequest)
        } catch (e: Exception) {
            OfflinePackReportUtil.offlineErrorStatus(
                "offlineStatus",
                "getResource() 离线包匹配异常 ${e.message}"
            )
            OfflinePkgLogUtils.d("离线包匹配异常 ${e.message}")
            null
        }
    }

    /**
     * A null URL, or a missing resource manager, gives false.
     */
    fun isPageGrey(url: String?): Boolean {
        return url?.let { resourceManager?.isGreyModel(url) } ?: false
    }

    /**
     * A URI that is not http or https is rejected before the resource manager is asked.
     */
    fun isPagesInLists(uri: Uri?): Boolean {
        //排除不是http请求
        if (!HttpUtil.isHttpOrHttps(uri?.toString())) {
            return false
        }
        return resourceManager?.isPagesInLists(uri) ?: false
    }

    /**
     * Config, the helpers and the cached flags are kept; a later init replaces them.
     */
    fun onDestroy() {
        OfflinePkgApplication.onDestroy()
        // The composite is cleared rather than disposed, so work started by a later init still
        // runs.
        lifecycleComposite.clear()
        viewModel = null
        isInit = false
    }

    /**
     * 定时只更新状态
     */
    fun updateOfflineStatus() {
        // Runs only when offlineUpdate reports that the interval has passed, and then sends a
        // non-first status request. Such a request refreshes the settings but starts no downloads
        // unless the response marks it as a first request.
        if (offlineUpdate?.isOpenOfflineInterval() == true) {
            OfflinePackReportUtil.offlineSuccessStatus("offlineStatus", "根据配置时间间隔 请求开关接口")
            OfflinePkgLogUtils.d("根据配置时间间隔 请求开关接口")
            getOfflineStatus(false)
        }
    }
}
