/*
 * Manages React Native bundles and instance managers per module. It finds the newest locally
 * completed bundle version in the cache directory, reads a remote version config, then downloads,
 * MD5-checks, unzips and optionally patches a newer bundle, marking each finished version in
 * EasyDataStore under "<version>_<module>_completed". getReactNativeFile is the usual entry:
 * getReactNativeFileWithoutCheckVersion reads the local version, then
 * runRnVersionConfigDownloadAndUnzip decides whether to download and which version callBackResult
 * hands back. The home module also has a one-shot pipeline guarded by homeBundlePipelineLock:
 * runWhenSplashHomeBundlePrepareDone queues blocks, startHomeBundlePipeline runs the download
 * once, and completeHomeBundlePipeline releases the queued blocks on the UI thread. Instance
 * managers are preloaded into reactInstanceManagerMap, and a root view can be started early into a
 * slot that a later screen takes over.
 */
package com.ixlalor.store.react.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactInstanceManagerBuilder
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.JSExceptionHandler
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.common.LifecycleState
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.shell.MainReactPackage
import com.heytap.store.base.core.datareport.helper.ReportPageHelper
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.businessbase.dispatcher.IDispatcher
import com.heytap.store.businessbase.helper.ConfigManagerDataHelper
import com.heytap.store.businessbase.helper.VersionContentResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.PatchUtils
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ReflectUtil
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import com.ixlalor.store.react.base.entity.RnDataReportEntity
import com.ixlalor.store.react.base.entity.RnLoadType
import com.ixlalor.store.react.base.listener.IDownLoadListener
import com.ixlalor.store.react.base.webview.RNCWebViewPackage
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipInputStream

/**
 * Being an object, every map, flag and slot below lives for the whole process and is shared by
 * every screen that loads a module through it.
 */
@SuppressLint("LogNotTimber")
object ReactNativeUtils {
    private const val LATEST_VERSION_NAME = "latest_version_name"
    /**
     * Only this module name takes the home-pipeline branches in getReactNativeFile and
     * runWhenSplashHomeBundlePrepareDone; every other name goes straight through the normal path.
     */
    const val RN_HOME_MODULE_NAME = "oppo_homefragment"

    /**
     * Resolved lazily on first use. Every read below is null-safe with a fallback: empty hosts,
     * version code 0, and flags that compare as not true.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    private var reactContext: ReactContext? = null
    val translateMap: ConcurrentHashMap<String, String> = ConcurrentHashMap<String, String>()

    /** key:moduleName，value：reactInstanceManager */
    val reactInstanceManagerMap = HashMap<String, ReactInstanceManagerState>()

    /**  RIMman 使用次数统计，以moduleName做为key，统计使用次数 */
    private val reactInstanceManagerMapUsedCount = HashMap<String, Int>()

    /**  以moduleName做为key，统计当前屏幕/应用窗口宽度 */
    val currentScreenWidthMap = HashMap<String, Int>()
    /** 以moduleName做为key，记录当前窗口宽度 */
    val currentWindowWidthMap = HashMap<String, Int>()
    /**
     * 以moduleName做为key，记录是否已预加载
     */
    private val preloadMap = HashMap<String, Boolean>()
    /**
     * Splash 过渡页首页 RN 准备链路锁
     */
    private val homeBundlePipelineLock = Any()
    /**
     * The pipeline flags and queued callbacks are read and written only inside
     * homeBundlePipelineLock. Nothing in this object resets isHomeBundlePipelineDone, so the home
     * pipeline runs at most once per process.
     */
    private var isHomeBundlePipelineDone = false
    /**
     * True from the moment runWhenSplashHomeBundlePrepareDone starts the pipeline until
     * completeHomeBundlePipeline runs; while true, new blocks are only queued.
     */
    private var isHomeBundlePipelineRunning = false
    /**
     * Blocks waiting for the home pipeline. completeHomeBundlePipeline copies the list and clears
     * it in one locked step, so each block runs once.
     */
    private val homeBundlePipelineCallbacks = mutableListOf<() -> Unit>()
    /**
     * 预加载的 ReactRootView，key: moduleName
     */
    private val preloadedReactRootViewMap = ConcurrentHashMap<String, ReactRootView>()

    /**
     * 已完成首帧渲染（挂槽后第一次 GlobalLayout）的 moduleName 集合
     */
    private val preloadedFirstFrameSet: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet<String>()

    /**
     * Returns true at most once per recorded first frame, because remove both tests for and clears
     * the entry; a second call returns false until preloadReactRootView records that module again.
     */
    fun consumePreloadedFirstFrameReady(moduleName: String): Boolean =
        preloadedFirstFrameSet.remove(moduleName)

    /**
     * 保存当前的ReactContext
     **/
    fun setAPP(app : ReactContext) {
        reactContext = app
    }

    /**
     * 用于发送事件到rn端
     * @param context
     * @param eventName
     * @param params
     */
    fun sendEvent(
        context: ReactContext?,
        eventName: String,
        params: WritableMap
    ) {
        // Events go out only when the context still has an active React instance; otherwise they
        // are dropped without notice, and any exception from getJSModule or emit is printed rather
        // than passed to the caller.
        var rctDeviceEventEmitter: DeviceEventManagerModule.RCTDeviceEventEmitter?
        try {
            if (context != null && context.hasActiveReactInstance()
            ) {
                rctDeviceEventEmitter =
                    context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                rctDeviceEventEmitter?.emit(eventName, params)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the builder without building it, so the caller can add settings before build. Unlike
     * the private overload below, it binds the given activity and starts in RESUMED rather than
     * BEFORE_CREATE.
     */
    fun createReactInstanceManager(
        activity: Activity,
        moduleEntryName: String,
        path: String,
        isAsset: Boolean
    ): ReactInstanceManagerBuilder {
        // The exception handler is keyed by the text after the last dot, e.g. "a.b.home" gives
        // "home"; a name without a dot is used whole.
        val moduleName = moduleEntryName.substringAfterLast('.')
        val reactInstanceManagerBuilder = ReactInstanceManager.builder()
            .setApplication(ContextGetterUtils.getApp())
            .setCurrentActivity(activity)
            .setJSMainModulePath(moduleEntryName)
            .addPackages(ArrayList(listOf(MainReactPackage(), NativePackage(), RNCWebViewPackage())))
            .setJavaScriptExecutorFactory(null)
            .setUseDeveloperSupport(false)
            .setJSExceptionHandler(
                rnExceptionHandler(moduleName)
            )
            .setInitialLifecycleState(LifecycleState.RESUMED)
        // isAsset picks the source: a bundle asset name inside the APK, or an absolute path to a
        // downloaded bundle file.
        if (isAsset) {
            reactInstanceManagerBuilder.setBundleAssetName(path)
        } else {
            reactInstanceManagerBuilder.setJSBundleFile(path)
        }
        return reactInstanceManagerBuilder
    }

    /**
     * 获取本地已完成的最新bundle版本，没有则返回0
     */
    private fun getLocalLatestVersion(context: Context, moduleName: String?): Int {
        try {
            // The folder includes the host app's version code, so bundles downloaded under another
            // host version are never found here.
            val directory = File(getBundleFolderPath(context, moduleName))

            // list() returns null when the folder does not exist yet; the resulting exception is
            // caught below and the method returns 0.
            val filesInFolder = directory.list()!!
            val numericFileNames = ArrayList<Int>()
            // Only purely numeric entry names count as versions; any other name fails toInt and is
            // skipped.
            for (fileName in filesInFolder) {
                try {
                    val fileNumber = fileName.toInt()
                    numericFileNames.add(fileNumber)
                } catch (e: Exception) {
                }
            }
            // Sorting newest first makes the first completed version the answer. Example: folders
            // 3, 5 and 7 with 7 not marked completed give 5.
            numericFileNames.sortDescending()
            for (version in numericFileNames) {
                val completedKey = "${version}_${moduleName}_completed"
                val ifCompleted = EasyDataStore.getBooleanData(completedKey, false)
                if (ifCompleted) {
                    return version
                }
            }

        } catch (e: Exception) {
        }
        // 0 means no usable downloaded version; callBackResult turns 0 into a null file.
        return 0
    }

    /**
     * Calls back with (download URL, RN version code, fetch error). An empty URL with 0 means no
     * newer bundle applies; the third value is true only when the request or its processing
     * failed.
     */
    @SuppressLint("CheckResult")
    private fun getRNVersionConfig(moduleName: String?, latestVersion: Int, callback: (String, Int, Boolean) -> Unit) {
        val releaseConfigHost = appService?.getReleaseConfigHost() ?: ""
        val testConfigHost = appService?.getTestConfigHost() ?: ""

        //动态热更测试：非正式环境下使用测试环境的版本配置和bundle包
        val ifRNHotRefreshTest = (appService?.isRNHotRefreshTest() == true) && (appService?.isProductionReleaseEnvironment() == false)
        // The test host is used when hot-refresh testing is on outside production, or when the app
        // is a test build; otherwise the release host is used.
        val configUrl = if (ifRNHotRefreshTest) {
            "${testConfigHost}/json/oppo_rn_version_config.json"
        } else {
            if (appService?.isTest() == true) {
                "${testConfigHost}/json/oppo_rn_version_config.json"
            } else {
                "${releaseConfigHost}/json/oppo_rn_version_config.json"
            }
        }
        LogUtils.e("你使用的configUrl是 ", configUrl)
        val apiService = RetrofitManager.getApiService(VersionConfigService::class.java)
        // Runs on the IO scheduler, so the callback, and all the work it triggers, starts on a
        // background thread rather than the UI thread.
        apiService.getVersionConfig(configUrl)
            .subscribeOn(Schedulers.io())
            .map {
                //appType：0 INDIA，1 SAAS，2 AP
                val configInfo = when (Dispatcher.get().appType) {
                    IDispatcher.INDIA -> it.data?.get("INDIA")
                    IDispatcher.SAAS -> it.data?.get("SAAS")
                    IDispatcher.AP -> it.data?.get("AP")
                    else -> null
                }
                val downLoadList = configInfo?.get(moduleName) ?: emptyList()
                // A host version code of 0 or less skips the search entirely and reports no
                // update.
                val hostVersionCode = appService?.getVersionCode() ?: 0

                if (hostVersionCode > 0) {
                    // The list is walked in reverse, and the first entry whose required host
                    // version the app meets wins. Example: entries requiring hosts 100, 200 and
                    // 300 with host 250 pick the 200 entry.
                    downLoadList.reversed().let { reversedList: List<VersionContentResponse> ->
                        for (versionContentResponse in reversedList) {
                            // An entry without a hostVersionCode counts as requiring 0, so any
                            // positive host version accepts it.
                            if (hostVersionCode >= (versionContentResponse.hostVersionCode ?: 0)) {
                                val rnBoundVersion = versionContentResponse.versionCode ?: 0
                                // A download is offered only when the chosen entry is newer than
                                // the newest completed local version; an equal or older entry
                                // reports no update.
                                if (latestVersion < rnBoundVersion) {
                                    //判断动态热更地址是否需要替换
                                    if (ifRNHotRefreshTest) {
                                        // In hot-refresh test mode, the release host inside the
                                        // package URL is swapped for the test host so the package
                                        // comes from the test server.
                                        versionContentResponse.updateUrl = versionContentResponse.updateUrl?.replace(releaseConfigHost, testConfigHost)
                                    }
                                    //返回最新RN版本的下载包地址
                                    val newVersionUrl = versionContentResponse.updateUrl
                                    Log.e("hot_link", newVersionUrl ?: "")
                                    // A null updateUrl is passed as an empty string, which the
                                    // caller's isNotBlank check treats as no update.
                                    callback.invoke(newVersionUrl ?: "", rnBoundVersion, false)
                                } else {
                                    callback.invoke("", 0, false)
                                }
                                // Only the first matching entry is considered; an older entry
                                // further down is never offered, even if the newest match is not
                                // newer than local.
                                return@map
                            }
                        }
                    }
                }

                callback.invoke("", 0, false)//如果hostVersionCode<=0，不会判断是否有新的RN包
            }
            .doOnError {
                it.printStackTrace()
                callback.invoke("", 0, true)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getRNVersionConfig"))
    }

    /**
     * forceCheckVersion decides who gets a result. When true, the callback or the fail listener
     * fires after this check and download. When false, the local version was already delivered by
     * getReactNativeFileWithoutCheckVersion, and a download only prepares a bundle for a later
     * launch. In home pipeline mode, every exit path ends in completeHomeBundlePipeline.
     */
    private fun runRnVersionConfigDownloadAndUnzip(
        context: Context,
        moduleName: String?,
        latestVersion: Int,
        forceCheckVersion: Boolean,
        rnDataReportEntity: RnDataReportEntity?,
        callback: (File?, Int?) -> Unit,
        downLoadListener: IDownLoadListener?,
        isHomeBundlePipelineMode: Boolean
    ) {
        rnDataReportEntity?.versionConfigStartTime = System.currentTimeMillis()
        getRNVersionConfig(moduleName, latestVersion) { configUrl, versionCode, ifFetchVersionConfigHandleError ->
            rnDataReportEntity?.versionConfigEndTime = System.currentTimeMillis()

            // A download is attempted only when the config gave both a non-blank URL and a
            // positive version; every other outcome goes to the branches at the end.
            if (configUrl.isNotBlank() && versionCode > 0) {//version_config解析OK,且有新的RN包需要下载进行，否则直接返回RN本地目录的
                // The package file name is the text after the last slash, and it must carry the
                // package's MD5 after an underscore, e.g. "mod_<md5>.zip". A URL without a slash
                // past index 0 is treated as unusable.
                val downloadZipFileNameIndex = configUrl.lastIndexOf("/")
                if (downloadZipFileNameIndex > 0) {
                    val zipFileName = configUrl.substring(downloadZipFileNameIndex + 1)
                    val downloadFilePath = getDownloadFolderPath(context, moduleName)
                    // Same key format that getLocalLatestVersion reads, so marking it true makes
                    // this version the local latest.
                    val downloadCompletedFlowKey = "${versionCode}_${moduleName}_completed"

                    // Listener calls are always posted to the UI thread because this code runs on
                    // background threads.
                    runOnUiThread {
                        //开始下载 //下载进度条初始为0
                        downLoadListener?.onDownLoadStartListener()
                    }
                    rnDataReportEntity?.downloadZipStartTime = System.currentTimeMillis()
                    // downloadFile clears the completed key before downloading, so a version is
                    // never seen as completed while its files are being replaced.
                    downloadFile(configUrl, zipFileName, downloadFilePath, downloadCompletedFlowKey, downLoadListener) { zipFile ->
                        if (zipFile != null && zipFile.isFile) {
                            rnDataReportEntity?.downloadZipEndTime = System.currentTimeMillis()
                            //校验zip包的MD5后解压并保存bundle
                            doAsync {
                                var fileInputStream: FileInputStream? = null
                                try {
                                    fileInputStream = FileInputStream(zipFile)
                                    val fileMD5 = calculateMD5(fileInputStream)
                                    // The computed hex MD5 must appear in the file name after an
                                    // underscore; a null or empty digest counts as a mismatch.
                                    if (fileMD5 != null && fileMD5.isNotEmpty() && zipFileName.contains("_$fileMD5")) {
                                        //zip包下载完成并通过MD5校验
                                        val newVersionBundleFolderPath = "${getBundleFolderPath(context, moduleName)}/$versionCode"
                                        val newVersionBundleFolder = File(newVersionBundleFolderPath)
                                        if (!newVersionBundleFolder.exists()) {
                                            newVersionBundleFolder.mkdirs()
                                        }
                                        rnDataReportEntity?.unZipStartTime = System.currentTimeMillis()
                                        // unzip can also throw, e.g. when an entry resolves
                                        // outside the target folder; that lands in the catch
                                        // below, which fires the fail listener instead of calling
                                        // back with the local version.
                                        val unzipOK = unzip(zipFile.absolutePath, newVersionBundleFolderPath)
                                        rnDataReportEntity?.unZipEndTime = System.currentTimeMillis()
                                        //解压失败，直接返回本地
                                        if (!unzipOK) {
                                            // When unzipping reports failure, a forced check falls
                                            // back to the previous local version and the new
                                            // version stays unmarked.
                                            if (forceCheckVersion) {
                                                callBackResult(context, latestVersion, moduleName, callback)
                                            }
                                            return@doAsync
                                        }
                                        rnDataReportEntity?.saveFileStartTime = System.currentTimeMillis()
                                        // The archive holds either a diff ".part" file, a plain
                                        // bundle, or a diff plus a ".whole" fallback; the ".part"
                                        // file is checked first.
                                        val diffFileBundle = File("$newVersionBundleFolderPath/${moduleName}.android.bundle.part")
                                        val newFileBundle = File("$newVersionBundleFolderPath/${moduleName}.android.bundle")
                                        if (diffFileBundle.isFile) {
                                            val targetFile = File(newVersionBundleFolder, moduleName + ".android.bundle")
                                            //有差量包的时候，是在asset包的基础上进行
                                            val originalFilePath = createOriginalBundleFile(context, moduleName).absolutePath
                                            //差量bundle合并
                                            val result = PatchUtils.patch(originalFilePath, targetFile.absolutePath, diffFileBundle.absolutePath)
                                            // A patch result of 0 is taken as success; any other
                                            // value falls back to the ".whole" bundle.
                                            if (result == 0) {
                                                //合并成功,标记bundle包可用
                                                EasyDataStore.putBooleanData(downloadCompletedFlowKey, true)
                                                if (forceCheckVersion) {
                                                    //回调到RN
                                                    callBackResult(context, versionCode, moduleName, callback)
                                                }
                                            } else {
                                                //合并失败，直接使用下载的独立bundle包。
                                                val wholeFileBundle = File("$newVersionBundleFolderPath/${moduleName}.android.bundle.whole")
                                                // The fallback counts only if the ".whole" file
                                                // exists and the rename onto the target name
                                                // succeeds; otherwise the version stays unmarked and
                                                // a forced check gets the previous local version.
                                                val ifWholeSuccess = wholeFileBundle.isFile && wholeFileBundle.renameTo(targetFile)
                                                if (ifWholeSuccess) {
                                                    //标记bundle包可用
                                                    EasyDataStore.putBooleanData(downloadCompletedFlowKey, true)
                                                }
                                                if (forceCheckVersion) {
                                                    //回调到RN
                                                    if (ifWholeSuccess) {
                                                        callBackResult(context, versionCode, moduleName, callback)
                                                    } else {
                                                        callBackResult(context, latestVersion, moduleName, callback)
                                                    }
                                                }
                                            }
                                        } else {
                                            //新版本没有差量包,使用的是下载的新版本独立包。
                                            if (newFileBundle.isFile) {
                                                // A plain bundle is marked usable only if its last
                                                // line looks like a source map reference, see
                                                // isCompleteFile.
                                                val ifCompleteDownLoad = isCompleteFile(newFileBundle)
                                                //标记该版本bundle包是否完整可用
                                                EasyDataStore.putBooleanData(downloadCompletedFlowKey, ifCompleteDownLoad)
                                                if (forceCheckVersion) {
                                                    //强制获取新版本时，回调到RN
                                                    if (ifCompleteDownLoad) {
                                                        callBackResult(context, versionCode, moduleName, callback)
                                                    } else {
                                                        callBackResult(context, latestVersion, moduleName, callback)
                                                    }
                                                }
                                            }
                                        }
                                        // If the archive held neither a ".part" file nor a bundle
                                        // file, this path ends here without marking the version
                                        // and without calling back.
                                        rnDataReportEntity?.saveFileEndTime = System.currentTimeMillis()
                                    } else {
                                        //删除文件，MD5校验失败
                                        zipFile.delete()
                                        if (forceCheckVersion) {
                                            callBackResult(context, latestVersion, moduleName, callback)
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Any failure while hashing, unzipping or patching reaches
                                    // only the fail listener, and only for a forced check; the
                                    // callback is not invoked.
                                    e.printStackTrace()
                                    if (forceCheckVersion) {
                                        runOnUiThread {
                                            //下载失败
                                            downLoadListener?.onDownLoadFailListener()
                                        }
                                    }
                                } finally {
                                    // Runs on every outcome of this block, so the stream is closed
                                    // and the home pipeline is always released.
                                    RnStreamUtils.closeQuietly(fileInputStream)
                                    if (isHomeBundlePipelineMode) {
                                        completeHomeBundlePipeline()
                                    }
                                }
                            }
                        } else {
                            // Download failed or produced no file: a forced check reports failure,
                            // and nothing is marked completed.
                            if (forceCheckVersion) {
                                runOnUiThread {
                                    //下载失败
                                    downLoadListener?.onDownLoadFailListener()
                                }
                            }
                            if (isHomeBundlePipelineMode) {
                                completeHomeBundlePipeline()
                            }
                        }
                    }
                } else {
                    //下载url解析失败
                    if (isHomeBundlePipelineMode) {
                        // A package URL that could not be split still releases the home pipeline
                        // so queued blocks are not left waiting.
                        completeHomeBundlePipeline()
                    }
                }
            } else if (isHomeBundlePipelineMode) {
                //无新版本或版本信息获取失败
                if (forceCheckVersion && ifFetchVersionConfigHandleError) {
                    // In pipeline mode, a failed config fetch reports failure only for a forced
                    // check; no update and no error just completes the pipeline.
                    runOnUiThread {
                        //下载失败
                        downLoadListener?.onDownLoadFailListener()
                    }
                }
                completeHomeBundlePipeline()
            } else if (forceCheckVersion) {
                //无新版本时不进行下载动作，直接回调本地最新版本
                if (ifFetchVersionConfigHandleError) {
                    // A forced check with a failed config fetch gets only the fail listener; the
                    // callback is skipped, so the caller is not handed the old version.
                    runOnUiThread {
                        downLoadListener?.onDownLoadFailListener()
                    }
                    //不进行下载和解压动作，不进行老版本回调
                } else {
                    // A forced check with no newer version gets the newest completed local
                    // version, or null if there is none.
                    callBackResult(context, latestVersion, moduleName, callback)
                }
            } else {
                //非强制拉取时，仅在LASETVERSION_AND_DOWNLOAD加载方式下回调本地版本
                if (rnDataReportEntity?.loadType == RnLoadType.LASETVERSION_AND_DOWNLOAD.type) callBackResult(context, latestVersion, moduleName, callback)
            }
        }
    }

    /**
     * Prepares the home bundle once on a background thread without a UI listener or result
     * callback; its only effects are files, completed flags and the release of the pipeline.
     */
    private fun startHomeBundlePipeline(context: Context) {
        doAsync {
            val forceUpdate = ConfigManagerDataHelper.getRnForceUpdate(RN_HOME_MODULE_NAME)
            // The no-op callback matters only when forceUpdate is false or asset mode is on, where
            // this call would otherwise deliver a result.
            val latestVersion = getReactNativeFileWithoutCheckVersion(
                context,
                RN_HOME_MODULE_NAME,
                forceUpdate
            ) { _, _ -> }
            // -1 means the asset bundle is in use, so there is nothing to download and the
            // pipeline completes at once.
            if (latestVersion == -1) {
                completeHomeBundlePipeline()
                return@doAsync
            }
            runRnVersionConfigDownloadAndUnzip(
                context,
                RN_HOME_MODULE_NAME,
                latestVersion,
                forceUpdate,
                null,
                { _, _ -> },
                null,
                true
            )
        }
    }

    /**
     * Returns the assets bundle copied into the original folder, copying it only when the file or
     * its completion flag is missing. The flag is written after the copy, so an interrupted copy
     * is redone next time.
     */
    private fun createOriginalBundleFile(context: Context, moduleName: String?): File {
        val originalFileCompletedFlowKey = "${moduleName}_original_completed"
        val bundleFolderPath = getOriginalBundleFolderPath(context, moduleName)
        val bundleFolderPathFolder = File(bundleFolderPath)
        if (!bundleFolderPathFolder.exists()) {
            bundleFolderPathFolder.mkdirs()
        }

        val bundleFileExisted = File(bundleFolderPathFolder, moduleName + ".android.bundle")
        //将assets中的原始包复制到原始包目录，并通过标志位记录复制是否完成
        if (bundleFileExisted.isFile && EasyDataStore.getBooleanData(originalFileCompletedFlowKey, false)) {
            return bundleFileExisted
        }

        // The asset must be named "<module>.android.bundle"; a missing asset throws, and in the
        // download flow that reaches the caller's catch.
        val inputStream = context.assets.open(moduleName + ".android.bundle", Context.MODE_PRIVATE)
        val outputStream = FileOutputStream(bundleFileExisted)
        RnStreamUtils.copyStream(inputStream, outputStream, true, 1024)
        //写入对应标志位，原始包拷贝完成。
        EasyDataStore.putBooleanData(originalFileCompletedFlowKey, true)
        return bundleFileExisted
    }

    /**
     * 获取本地最新可用的bundle版本号，使用本地assets包时返回-1
     * forceCheckVersion为false时直接回调本地最新版本的bundle文件
     */
    fun getReactNativeFileWithoutCheckVersion(
        context: Context,
        moduleName: String?,
        forceCheckVersion: Boolean,
        callback: (File?, Int?) -> Unit
    ): Int {
        //开关控制返回asset文件夹的
        if (appService?.isUseLocalAssetsBundle() == true) {
            // The log line appears only in non-test production builds; the asset short-cut itself
            // applies in every environment.
            if (appService?.isTest() == false) {
                if (appService?.isProductionReleaseEnvironment() == true) {
                    LogUtils.d("请注意，目前使用的是本地bundle文件")
                }
            }
            // In asset mode the callback always gets (null, 0), even for forced checks, and -1
            // tells callers to skip any download.
            callback.invoke(null, 0)
            return -1
        }

        // Read from disk and EasyDataStore on the calling thread; 0 means no completed download.
        val versionCode = getLocalLatestVersion(context, moduleName)
        //非强制检查版本时直接回调本地版本
        if (!forceCheckVersion) {
            // A forced check does not call back here; the caller delivers the result later, after
            // the version check or download.
            callBackResult(context, versionCode, moduleName, callback)
        }
        return versionCode
    }

    fun getReactNativeFile(
        context: Context,
        moduleName: String?,
        forceCheckVersion: Boolean,
        rnDataReportEntity: RnDataReportEntity?,
        callback: (File?, Int?) -> Unit,
        downLoadListener: IDownLoadListener?
    ) {
        // For the home module, once the splash pipeline has finished, no network check is made:
        // the bundle it prepared is already marked completed on disk.
        if (moduleName == RN_HOME_MODULE_NAME) {
            val pipelineDone = synchronized(homeBundlePipelineLock) {
                isHomeBundlePipelineDone
            }
            //首页链路已完成，只取本地最新版本
            if (pipelineDone) {
                rnDataReportEntity?.getLatestStartTime = System.currentTimeMillis()
                val latestVersion = getReactNativeFileWithoutCheckVersion(context, moduleName, forceCheckVersion, callback)
                rnDataReportEntity?.getLatestEndTime = System.currentTimeMillis()
                // A forced check got no callback from the call above, so it is delivered here; -1
                // means asset mode, where the callback already fired.
                if (latestVersion != -1 && forceCheckVersion) {
                    callBackResult(context, latestVersion, moduleName, callback)
                }
                return
            }
        }
        // Every module except home after its pipeline reaches this path: local version first, then
        // the remote check with the fail listener and timing entity attached.
        rnDataReportEntity?.getLatestStartTime = System.currentTimeMillis()
        val latestVersion = getReactNativeFileWithoutCheckVersion(context, moduleName, forceCheckVersion, callback)
        rnDataReportEntity?.getLatestEndTime = System.currentTimeMillis()
        if (latestVersion != -1) {
            runRnVersionConfigDownloadAndUnzip(
                context,
                moduleName,
                latestVersion,
                forceCheckVersion,
                rnDataReportEntity,
                callback,
                downLoadListener,
                false
            )
        }
    }

    /**
     * Builds the path only; the file is not checked here. Example: version 5 gives
     * "<cache>/rn/<module>/<host version>/5/<module>.android.bundle". Any value of 0 or less
     * yields (null, 0).
     */
    private fun callBackResult(context: Context, versionCode: Int, moduleName: String?, callback: (File?, Int?) -> Unit) {
        if (versionCode > 0) {
            val finalPath = "${getBundleFolderPath(context, moduleName)}/$versionCode/${moduleName}.android.bundle"
            callback.invoke(File(finalPath), versionCode)
        } else {
            //无可用文件*
            callback.invoke(null, 0)
        }
    }

    /**
     * 下载文件，成功回调下载的文件，失败回调null
     */
    private fun downloadFile(
        url: String?,
        fileName: String,
        downloadFolder: String,
        downloadCompletedFlowKey: String,
        downLoadListener: IDownLoadListener?,
        callback: (File?) -> Unit
    ) {

        // A null or empty URL fails at once through the same callback as a failed download.
        if (url.isNullOrEmpty()) {
            callback.invoke(null)
            return
        }
        // With pass-if-completed, a task whose file already finished downloading ends at once with
        // the existing file instead of fetching it again.
        val task: DownloadTask = DownloadTask.Builder(url, downloadFolder, fileName)
            .setPassIfAlreadyCompleted(true)
            .build()
        doAsync() {
            // Cleared before the task runs, so a version being re-downloaded is not reported as
            // completed meanwhile.
            EasyDataStore.putBooleanData(downloadCompletedFlowKey, false)
            // execute runs the task synchronously on this background thread; the callback is
            // invoked from taskEnd on a download thread.
            task.execute(object : DownloadListener2() {
                override fun taskStart(task: DownloadTask) {}
                override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
                    super.fetchProgress(task, blockIndex, increaseBytes)

                    val info = task.getInfo()
                    if (info != null) {
                        val totalOffset: Long = info.getTotalOffset()
                        val totalLength: Long = info.getTotalLength()
                        // Percent of bytes received. Example: 512 of 2048 bytes gives 25; an
                        // unknown total length of 0 reports 0 instead of dividing by zero.
                        val progress: Int = if (totalLength > 0) {
                            (totalOffset * 100 / totalLength).toInt()
                        } else {
                            0
                        }
                        runOnUiThread {
                            downLoadListener?.onProgressListener(progress)
                        }
                    }
                }

                override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                    // Only a COMPLETED end cause with an existing regular file counts; cancels,
                    // errors and missing files all yield null.
                    if (cause == EndCause.COMPLETED && task.file != null && task.file!!.isFile) {
                        callback.invoke(task.file)
                    } else {
                        //下载失败
                        callback.invoke(null)
                    }
                }

            })
        }
    }

    @SuppressLint("CheckResult")
    private fun isCompleteFile(diffFileBundle: File): Boolean {
        // Reads the whole file into memory and checks only the last line. A bundle counts as
        // complete when that line, trimmed, ends with ".map" and contains "sourceMappingURL"; an
        // empty file has no last line and returns false.
        val lastLine = diffFileBundle.readLines().lastOrNull()
        return lastLine?.trim()?.endsWith(".map") == true && lastLine.contains("sourceMappingURL")
    }

    /**
     * 获取模块bundle所在目录的路径
     */
    private fun getBundleFolderPath(context: Context, moduleName: String?): String {
        // Layout: <cacheDir>/rn/<module>/<host version code>/<rn version>/. Since this sits under
        // cacheDir, the system may clear it, and getLocalLatestVersion then returns 0.
        return "${context.cacheDir.absolutePath}/rn/${moduleName}/${appService?.getVersionCode()}"
    }

    private fun getDownloadFolderPath(context: Context, moduleName: String?): String {
        // Downloaded packages for all versions share one folder per module, so package file names
        // must differ between versions.
        return "${context.cacheDir.absolutePath}/rn/download/${moduleName}"
    }

    private fun getOriginalBundleFolderPath(context: Context, moduleName: String?): String {
        // Holds the copy of the assets bundle that diff packages are applied to.
        return "${context.cacheDir.absolutePath}/rn/original/${moduleName}"
    }

    private fun getBundleFile(context: Context, moduleName: String): File {
        return File(getBundleFolderPath(context, moduleName) + "/" + moduleName + ".android.bundle")
    }

    private fun checkBundleExisted(context: Context, moduleName: String): Boolean {
        val bundleFile = getBundleFile(context, moduleName)
        val ifCompleted = EasyDataStore.getBooleanData("${moduleName}_completed", false)
        return bundleFile.isFile && ifCompleted
    }

    private fun unzip(zipFilePath: String, destDirectory: String): Boolean {
        // Canonical form resolves "..", symlinks and duplicate separators, so the prefix check
        // below compares real locations.
        val destinationCanonicalPath = File(destDirectory).canonicalPath

        return ZipInputStream(FileInputStream(zipFilePath)).use { zipInputStream ->
            var entry = zipInputStream.nextEntry

            while (entry != null) {
                val entryName = entry.name
                // Entries with "..", a leading slash, backslashes or archive metadata folders are
                // skipped silently and do not fail the unzip.
                if (entryName.contains("..") ||
                    entryName.contains("__MACOSX") ||
                    entryName.startsWith("/") ||
                    entryName.contains("\\")
                ) {
                    entry = zipInputStream.nextEntry
                    continue
                }
                val file = File(destDirectory, entryName)
                val filePath = file.canonicalPath

                // 防止目录穿越（Path Traversal）
                if (!filePath.startsWith(destinationCanonicalPath)) {
                    // An entry that still resolves outside the target aborts the whole unzip with
                    // an exception instead of returning false.
                    throw SecurityException("Zip entry outside target directory: $entryName")
                }

                // Directory entries need no action; a file's parent folders are created when the
                // file is written.
                if (!entry.isDirectory) {
                    file.parentFile?.mkdirs()
                    // Each file is written to a ".tmp" sibling and then renamed, so an interrupted
                    // write never leaves a partial file under the final name.
                    val tmpFile = File(file.absolutePath + ".tmp")
                    FileOutputStream(tmpFile).use { fout ->
                        zipInputStream.copyTo(fout)
                    }
                    // 写完临时文件后再替换
                    tmpFile.renameTo(file)
                }
                entry = zipInputStream.nextEntry
            }
            // true is returned only after every entry has been processed; use closes the stream
            // even when an exception escapes.
            true
        }
    }

    private fun calculateMD5(inputStream: InputStream): String? {
        try {
            val md = MessageDigest.getInstance("MD5")
            val buffer = ByteArray(8192)
            var bytesRead: Int
            // Reads in 8 KB chunks until end of stream, feeding each chunk into the digest.
            while ((inputStream.read(buffer).also { bytesRead = it }) > 0) {
                md.update(buffer, 0, bytesRead)
            }
            val digest = md.digest()
            // Signum 1 keeps the 128-bit digest positive; toString(16) drops leading zero digits,
            // so the loop pads to 32 hex chars. Example: a digest starting with byte 0x0a gives 31
            // chars, padded to "0a…".
            val bigInt = BigInteger(1, digest)
            var md5 = bigInt.toString(16)
            while (md5.length < 32) {
                md5 = "0$md5"
            }
            return md5
        } catch (e: Exception) {
            // null is returned on any failure; the caller treats null as an MD5 mismatch.
            return null
        }
    }

    /**
     * Builds a manager with no activity in BEFORE_CREATE and starts loading its JS in the
     * background at once, so the bundle is ready before a screen needs it. The entry is stored
     * with preload true and replaces any earlier entry for the module.
     */
    private fun createReactInstanceManager(path: String, moduleName: String, moduleAppName: String, local: Boolean, versionCode: Int?) {
        var reactInstanceManagerBuilder = ReactInstanceManager.builder()
            .setApplication(ContextGetterUtils.getApp())
            .setJSMainModulePath(moduleAppName)
            .addPackages(ArrayList(listOf(MainReactPackage(), NativePackage(), RNCWebViewPackage())))
            .setJavaScriptExecutorFactory(null)
            .setUseDeveloperSupport(false)
            .setJSExceptionHandler(
                rnExceptionHandler(moduleName)
            )
            .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
        var reactInstanceManager: ReactInstanceManager
        if (local) {
            reactInstanceManagerBuilder = reactInstanceManagerBuilder.setBundleAssetName(path)
            reactInstanceManager = reactInstanceManagerBuilder.build()
        } else {
            reactInstanceManagerBuilder = reactInstanceManagerBuilder.setJSBundleFile(path)
            reactInstanceManager = reactInstanceManagerBuilder.build()
        }
        reactInstanceManager.createReactContextInBackground()
        reactInstanceManagerMap[moduleName] = ReactInstanceManagerState(reactInstanceManager, versionCode, path, true)
    }

    /**
     * Runs once per module per process: preloadMap is set before loading starts and never cleared.
     * Both width maps are seeded with the given width, so checkScreenSizeChanged compares later
     * widths with it.
     */
    fun preloadRNInstanceManager(
        moduleName: String,
        moduleEntryName: String,
        bundleAssetsName: String,
        width: Int,
        onRIMReady: (() -> Unit)? = null
    ) {
        if (preloadMap[moduleName] == true) {
            return
        }
        preloadMap[moduleName] = true
        currentScreenWidthMap[moduleName] = width
        currentWindowWidthMap[moduleName] = width
        // With forceCheckVersion false this callback always fires, either (null, 0) in asset mode
        // or the local result from callBackResult.
        getReactNativeFileWithoutCheckVersion(ContextGetterUtils.getApp(), moduleName, false) { module, versionCode ->
            runOnUiThread {
                // callBackResult returns a path without checking it, so a missing file falls back
                // to the bundled asset.
                if (module != null && module.isFile) {
                    createReactInstanceManager(
                        module.absolutePath,
                        moduleName,
                        moduleEntryName,
                        false,
                        versionCode
                    )
                } else {
                    createReactInstanceManager(
                        bundleAssetsName,
                        moduleName,
                        moduleEntryName,
                        true,
                        versionCode
                    )
                }
                // Invoked only after the manager is in reactInstanceManagerMap, which
                // preloadReactRootView needs.
                onRIMReady?.invoke()
            }
        }
    }

    /**
     * Splash 阶段预启动 首页 JS（startReactApplication），触发 JS 执行。
     * RIM 未就绪时跳过，需在 preloadRNInstanceManager 的 onRIMReady 回调之后调用。
     */
    @SuppressLint("LogNotTimber")
    fun preloadReactRootView(
        activity: Activity,
        preloadContainer: android.view.ViewGroup,
        moduleName: String,
        moduleAppName: String,
        initialProps: Bundle? = null
    ) {
        // One root view per module; a filled slot is kept until takePreloadedReactRootView removes
        // it.
        if (preloadedReactRootViewMap.containsKey(moduleName)) {
            LogUtils.d("[$moduleName] 已有预加载 RootView，跳过")
            return
        }
        // Requires preloadRNInstanceManager to have stored a manager; otherwise it returns without
        // starting JS.
        val moduleState = reactInstanceManagerMap[moduleName]
        if (moduleState == null) {
            LogUtils.d("[$moduleName] RIM 未就绪，跳过预加载 startReactApplication")
            return
        }
        val rim = moduleState.reactInstanceManager ?: return

        runOnUiThread {
            try {
                // The activity is checked again on the UI thread because it may have finished
                // since the call was made.
                if (activity.isFinishing || activity.isDestroyed) {
                    LogUtils.d("[$moduleName] Activity 已结束，跳过预加载 startReactApplication")
                    return@runOnUiThread
                }
                val rootView = ReactRootView(activity)
                // Force dark is turned off on Android 10 and later so the system does not recolor
                // the React content.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    rootView.isForceDarkAllowed = false
                }
                rootView.layoutParams = android.view.ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The view is attached to the hidden container before the app starts so it can lay
                // out and render its first frame.
                preloadContainer.addView(rootView)
                rootView.startReactApplication(rim, moduleAppName, initialProps)
                // The slot is filled only after startReactApplication returns; if anything throws,
                // the slot stays empty and a later call can try again.
                preloadedReactRootViewMap[moduleName] = rootView

                // The first global layout in which the root view has a child counts as the first
                // frame; the listener stays registered until then and removes itself afterwards.
                rootView.viewTreeObserver.addOnGlobalLayoutListener(
                    object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (rootView.childCount > 0) {
                                preloadedFirstFrameSet.add(moduleName)
                                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        }
                    }
                )
            } catch (e: Exception) {
                LogUtils.e("[$moduleName] 预加载 startReactApplication 失败 $e")
            }
        }
    }

    fun hasPreloadedReactRootView(moduleName: String): Boolean =
        preloadedReactRootViewMap.containsKey(moduleName)

    /**
     * 从预加载槽取出 ReactRootView（取出后槽位清空，调用方负责将 rootView 加入自己的容器）
     */
    fun takePreloadedReactRootView(moduleName: String): ReactRootView? {
        // Removes the slot and detaches the view from the preload container so the caller can add
        // it elsewhere; returns null when nothing was preloaded.
        val rootView = preloadedReactRootViewMap.remove(moduleName) ?: return null
        (rootView.parent as? android.view.ViewGroup)?.removeView(rootView)
        return rootView
    }

    /**
     * 如果有预加载的 RootView 仍挂在预加载容器上，将其移除
     */
    fun detachPreloadedReactRootView(moduleName: String) {
        // Detaches the view but keeps the slot entry, so hasPreloadedReactRootView stays true and
        // the view can still be taken later.
        val rootView = preloadedReactRootViewMap[moduleName] ?: return
        (rootView.parent as? android.view.ViewGroup)?.removeView(rootView)
        // 不移除 map，等 takePreloadedReactRootView 取走
    }

    /**
     * RN JS 异常不抛出，记录日志并上报
     */
    private fun rnExceptionHandler(moduleName: String): JSExceptionHandler =
        JSExceptionHandler { e ->
            val totalMessage =
                buildString {
                    // The report holds the exception class and message, the cause's class and
                    // message, and at most 8 stack frames, then is cut to 2000 characters.
                    append(e.javaClass.name)
                    e.message?.takeIf(String::isNotBlank)?.let { append(": ").append(it) }
                    e.cause?.let { cause ->
                        append(" | cause=").append(cause.javaClass.name)
                        cause.message?.takeIf(String::isNotBlank)?.let { append(": ").append(it) }
                    }
                    e.stackTrace.take(8).forEach { frame ->
                        append("\n  at ").append(frame.toString())
                    }
                }.take(2000)

            LogUtils.e("RN_EXCEPTION [$moduleName] suppressed:\n$totalMessage")
            // Reporting errors are swallowed so the handler itself never throws back into React
            // Native.
            runCatching {
                ReportPageHelper.reportRnPageError(totalMessage, moduleName)
            }
        }

    /**
     * 动态加载本地bundle
     */
    fun loadFromAssets(applicationContext: Context, reactInstanceManager: ReactInstanceManager?, bundleAssetsName: String) {
        // Replaces the manager's private bundle loader by reflection; the new source takes effect
        // only at the next recreateReactContextInBackground. A null manager is left alone.
        val mBundleLoader = JSBundleLoader.createAssetLoader(applicationContext, "assets://$bundleAssetsName", false)
        reactInstanceManager?.let { ReflectUtil.setFieldValue(it, "mBundleLoader", JSBundleLoader::class.java, mBundleLoader) }
    }

    /**
     * File counterpart of loadFromAssets; like it, nothing reloads until the context is recreated.
     */
    fun loadFromFile(reactInstanceManager: ReactInstanceManager?, sourcePath: String) {
        val mBundleLoader = JSBundleLoader.createFileLoader(sourcePath)
        reactInstanceManager?.let { ReflectUtil.setFieldValue(it, "mBundleLoader", JSBundleLoader::class.java, mBundleLoader) }
    }

    /**
     * Records and returns true when the full screen width is new or changed. Only when the screen
     * width is unchanged is the window width compared, which catches split-screen or resized
     * windows. Example: screen stays 1080 while the window shrinks from 1080 to 540, giving true
     * once and false on the next call.
     */
    fun checkScreenSizeChanged(activity: Activity, moduleName: String): Boolean {
        val currentScreenWidth = SplitUtils.getRealScreenWidth(ContextGetterUtils.getApp())
        if (currentScreenWidthMap[moduleName] == null) {
            currentScreenWidthMap[moduleName] = currentScreenWidth
            return true
        } else if (currentScreenWidth != currentScreenWidthMap[moduleName]) {
            currentScreenWidthMap[moduleName] = currentScreenWidth
            return true
        } else {
            // WindowMetrics on Android 11 and later; older versions read the display metrics as a
            // fallback.
            val currentWindowWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.windowManager.currentWindowMetrics.bounds.width()
            } else {
                val metrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(metrics)
                metrics.widthPixels
            }
            if (currentWindowWidthMap[moduleName] == null) {
                currentWindowWidthMap[moduleName] = currentWindowWidth
                return true
            } else if (currentWindowWidth != currentWindowWidthMap[moduleName]) {
                currentWindowWidthMap[moduleName] = currentWindowWidth
                return true
            } else {
                return false
            }
        }
    }

    /**
     * Non-home modules run the block on the UI thread immediately. For home: after the pipeline
     * finished, the block runs at once; while it runs, the block is queued; otherwise the block is
     * queued and this call starts the pipeline.
     */
    fun runWhenSplashHomeBundlePrepareDone(moduleName: String?, block: () -> Unit) {
        if (moduleName != RN_HOME_MODULE_NAME) {
            runOnUiThread(block)
            return
        }
        // The start decision is made under the lock but acted on after it, so the pipeline starts
        // outside the lock and only one caller ever starts it.
        val shouldStartPipeline: Boolean
        synchronized(homeBundlePipelineLock) {
            if (isHomeBundlePipelineDone) {
                runOnUiThread(block)
                return
            }
            if (isHomeBundlePipelineRunning) {
                homeBundlePipelineCallbacks.add(block)
                return
            }
            homeBundlePipelineCallbacks.add(block)
            isHomeBundlePipelineRunning = true
            shouldStartPipeline = true
        }
        if (shouldStartPipeline) {
            startHomeBundlePipeline(ContextGetterUtils.getApp())
        }
    }

    /**
     * Safe to reach from several exit paths: only the first call flips Done and takes the queued
     * blocks. Blocks run on the UI thread outside the lock, each in runCatching so one failing
     * block does not stop the rest.
     */
    private fun completeHomeBundlePipeline() {
        val callbacksToRun = synchronized(homeBundlePipelineLock) {
            if (isHomeBundlePipelineDone) return
            isHomeBundlePipelineDone = true
            isHomeBundlePipelineRunning = false
            ArrayList(homeBundlePipelineCallbacks).also { homeBundlePipelineCallbacks.clear() }
        }
        runOnUiThread {
            callbacksToRun.forEach { callback ->
                runCatching {
                    callback.invoke()
                }
            }
        }
    }

    /**
     * Returns null when the module was never preloaded.
     */
    fun getAvailableReactInstanceManagerState(moduleName: String): ReactInstanceManagerState? {
        return reactInstanceManagerMap[moduleName]
    }

    /**
     * Reloads an existing manager and remounts the root view. With local true it switches to the
     * assets bundle; otherwise it switches to the newest local file, and if none exists nothing is
     * reloaded and the callback is never called. Each restart waits 500 ms after recreating the
     * context before startReactApplication.
     */
    fun loadLocalBundle(
        applicationContext: Context,
        moduleName: String,
        bundleAssetsName: String,
        local: Boolean,
        reactRootView: ReactRootView,
        moduleAppName: String,
        reactInstanceManager: ReactInstanceManager?,
        currentState: ReactInstanceManagerState?,
        callback: (ReactInstanceManagerState) -> Unit
    ) {
        // The current app is unmounted first so the root view can be started again on the
        // recreated context.
        if (reactRootView.isViewAttachedToReactInstance) {
            reactRootView.unmountReactApplication()
        }
        if (local) {
            loadFromAssets(applicationContext, reactInstanceManager, bundleAssetsName)
            reactInstanceManager?.recreateReactContextInBackground()
            reactRootView.postDelayed({
                reactRootView.startReactApplication(
                    reactInstanceManager,
                    moduleAppName,
                    null
                )
                reactRootView.requestLayout()
                callback.invoke(
                    ReactInstanceManagerState(
                        reactInstanceManager,
                        0,
                        "assets://$bundleAssetsName",
                        false
                    )
                )
            }, 500L)
        } else {
            // With forceCheckVersion false the callback fires synchronously; runOnUiThread moves
            // the view work to the UI thread.
            getReactNativeFileWithoutCheckVersion(applicationContext, moduleName, false) { module, versionCode ->
                runOnUiThread {
                    if (module != null && module.isFile) {
                        loadFromFile(reactInstanceManager, module.absolutePath)
                        reactInstanceManager?.recreateReactContextInBackground()
                        reactRootView.postDelayed({
                            reactRootView.startReactApplication(
                                reactInstanceManager,
                                moduleAppName,
                                null
                            )
                            reactRootView.requestLayout()
                            callback.invoke(
                                ReactInstanceManagerState(
                                    reactInstanceManager,
                                    versionCode,
                                    module.absolutePath,
                                    false
                                )
                            )
                        }, 500L)
                    }
                }
            }
        }
    }

    /**
     * Called when a screen using the manager goes away. If the newest local version differs from
     * the one recorded in the state, the loader is switched (to the file, or to assets when no
     * file exists) and the context is rebuilt so the next screen gets the new bundle. Otherwise a
     * per-module counter rebuilds the context on every 21st call: counts 0 to 20 increment, and at
     * 20 it resets and rebuilds.
     */
    fun destroy(applicationContext: Context, moduleName: String, bundleAssetsName: String, reactInstanceManagerState: ReactInstanceManagerState?, reactInstanceManager: ReactInstanceManager?) {
        getReactNativeFileWithoutCheckVersion(applicationContext, moduleName, false) { module, versionCode ->
            if (reactInstanceManagerState?.versionCode != versionCode) {
                //版本变化时重新加载bundle，本地无可用文件时使用assets包
                if (module != null && module.isFile) {
                    loadFromFile(reactInstanceManager, module.absolutePath)
                } else {
                    loadFromAssets(applicationContext, reactInstanceManager, bundleAssetsName)
                }
                reactInstanceManager?.recreateReactContextInBackground()
            } else {
                //同一版本使用满20次后重建上下文
                if (reactInstanceManagerMapUsedCount[moduleName] == null) reactInstanceManagerMapUsedCount[moduleName] = 0
                if (reactInstanceManagerMapUsedCount[moduleName] ?: 0 >= 20) {
                    reactInstanceManagerMapUsedCount[moduleName] = 0
                    reactInstanceManager?.recreateReactContextInBackground()
                } else {
                    reactInstanceManagerMapUsedCount[moduleName] = (reactInstanceManagerMapUsedCount[moduleName] ?: 0) + 1
                }
            }
        }
    }

    data class ReactInstanceManagerState(
        var reactInstanceManager: ReactInstanceManager?,
        var versionCode: Int?,
        var filePath: String?,
        var preload: Boolean
    )
}
