/*
 * Hosts a React Native screen inside a Fragment: it shows a skeleton loading state, gets or builds
 * a ReactInstanceManager for moduleName, starts the RN app in a ReactRootView, and then shows
 * either the RN content or an error layout. onCreate decides whether the shared cached instance
 * may be used, onCreateView takes a preloaded root or makes a new one, and onActivityCreated
 * starts loading through startRnPage, startPage and startPageImpl. That last step reuses an
 * instance, loads the last stored version, or builds a new instance from a download check. Host
 * lifecycle calls are forwarded both to the instance manager and to JS as "ACTIVITY_LIFE_CYCLE"
 * events. A resume that arrives before an instance exists is replayed later by showContentView.
 */
package com.ixlalor.store.react.base.fragment

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.annotation.MainThread
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.IMainInterface
import com.heytap.store.businessbase.helper.ConfigManagerDataHelper
import com.heytap.store.businessbase.helper.SkeletonHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.user.UserService
import com.ixlalor.store.react.base.IShowFallback
import com.ixlalor.store.react.base.R
import com.ixlalor.store.react.base.ReactNativeHelper
import com.ixlalor.store.react.base.ReactNativeReportUtils
import com.ixlalor.store.react.base.ReactNativeUtils
import com.ixlalor.store.react.base.RnPerformanceReport
import com.ixlalor.store.react.base.databinding.RnUpdataLayoutFragmentBinding
import com.ixlalor.store.react.base.entity.RnDataReportEntity
import com.ixlalor.store.react.base.entity.RnLoadType
import com.ixlalor.store.react.base.listener.IDownLoadListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

/**
 * Base class for RN pages; a subclass supplies the module and bundle names and can override the
 * initial props, the cache-hit flag and the root background colour.
 */
abstract class BaseReactFragment : Fragment(),
    IShowFallback {

    /**
     * Inflated in onCreateView. showPageState and refreshRnSkeletonForUiMode check isInitialized
     * because download callbacks and configuration changes can arrive before the view exists.
     */
    private lateinit var binding: RnUpdataLayoutFragmentBinding

    private var countDownTimer: CountDownTimer? = null

    // 避免一个同时打开两个RN页面场景下，两个页面同时更新导致重复加载
    protected var hasUpdatedInCurrentSession = false

    // Fragment 级 rxjava 订阅容器：onCreate 中 subscribe 后 add 进来，onDestroy 中 clear。
    val lifecycleComposite = CompositeDisposable()

    // 骨架屏状态
    enum class PageState {
        // LOADING shows only the skeleton, ERROR shows only the error layout with its refresh
        // button, and SUCCESS hides both overlays so the RN root beneath them is visible.
        LOADING,
        ERROR,
        SUCCESS
    }

    // RN 加载状态监听器
    private var rnLoadStateListener: RnLoadStateListener? = null
    // 记录上次的日夜模式，供 onConfigurationChanged 时判断是否需要重建骨架屏
    private var lastUiModeNightMask: Int? = null
    /**
     * Created in onCreateView, replaced when the night mode changes and set to null in
     * onDestroyView; every call on it is null-safe, so a late showPageState after the view is
     * destroyed does nothing to the skeleton.
     */
    private var rnSkeletonScreen:ViewSkeletonScreen? = null

    /**
     * 初始参数是否命中缓存（业务子类覆写返回 true 时生效）。
     *
     * 使用 preload 的 ReactRootView 时，若返回 true 且预加载的首帧已就绪，
     * `showContentView` 会直接隐藏加载态并显示 RN 内容。
     *
     * 默认 false。
     */
    protected open fun isInitialPropsCacheHit(): Boolean {
        return false
    }

    /**
     * Either the preloaded root from ReactNativeUtils or a new ReactRootView; onDestroy and
     * onDestroyView check isInitialized because onCreateView may never have run.
     */
    private lateinit var reactRootView: ReactRootView
    /**
     * Null means no instance is ready yet. It can be filled from the cache in onCreate or
     * notifyReactNativeConfigurationChanged, by the builders in loadLastVersion and startPageImpl,
     * or by the loadBundle callback.
     */
    private var reactInstanceManager: ReactInstanceManager? = null
    /**
     * Pairs the manager with the bundle versionCode and file path; startRnPage reads filePath for
     * the crash key, and loadBundle passes this state along.
     */
    private var reactInstanceManagerState: ReactNativeUtils.ReactInstanceManagerState? = null
    // 是否使用preload ReactRootView（false 则回退到 new ReactRootView()）
    private var usePreloadedRoot: Boolean = false
    /**
     * Key for the shared instance map, the preload lookups, the config flag and log tags;
     * moduleAppName is the name handed to startReactApplication, and bundleAssetsName is the
     * built-in asset used whenever no downloaded file exists.
     */
    abstract val moduleName: String
    abstract val moduleAppName: String
    abstract val bundleAssetsName: String
    // app中的js入口文件名字，与包中的要求保持一致
    abstract val moduleEntryName: String
    // 提供给 RN 应用的初始化参数
    protected open fun provideInitialProps(): Bundle? {
        // Returning null starts the RN app with no initial props. The value is read only where
        // showContentView calls startReactApplication, so a preloaded root never receives it.
        return null
    }
    // 业务可以获取一个 ReactContext
    val reactContext: ReactContext?
        get() {
            // Yields null both when no context exists yet and when reading it throws, so callers
            // such as ReactNativeUtils.sendEvent must accept null.
            return try {
                reactInstanceManager?.currentReactContext
            } catch (e: Exception) {
                null
            }
        }
    // 优先使用缓存的 ReactInstanceManager
    private var useCache=true
    // 当前 ReactInstanceManager 是否为本 Fragment 私有创建（未放入共享缓存）
    private var ownsReactInstanceManager = false
    // 屏幕尺寸是否发生变化
    private var screenSizeChanged = false


    // 是否强制检查 RN 包版本（由配置下发）
    private fun forceCheckVersion(): Boolean {
        // Read again on every startRnPage, so a retry uses the current config value; true forces
        // startPageImpl onto the path that builds a new instance.
        return ConfigManagerDataHelper.getRnForceUpdate(moduleName);
    }

    /**
     * The service may be null; in that case initLoginObserver subscribes to nothing.
     */
    private val userService by lazy { HTAliasRouter.getInstance().getService(UserService::class.java) }
    val appService by lazy { HTAliasRouter.getInstance().getService(AppService::class.java) }

    // 通知业务页面用户登录状态变换
    @MainThread
    private fun initLoginObserver() {
        // Each login emission pushes "login_status_changed" to JS with isLogin and loginSource,
        // which becomes an empty string if no source is available. The work is done in doOnNext,
        // and the subscription joins lifecycleComposite so onDestroy ends it.
        userService?.loginStatus()?.doOnNext {
            try {
                val params: WritableMap = Arguments.createMap()
                params.putBoolean("isLogin", it)
                params.putString("loginSource", userService?.getLoginSource() ?: "")
                ReactNativeUtils.sendEvent(this.reactContext, "login_status_changed", params)
            } catch (e: Exception) {
                // RN 未初始化或页面已销毁时静默跳过
            }
        }?.subscribe(
            Functions.emptyConsumer(),
            RxAction.errorPrint("--initUserObserver--")
        )?.addTo(lifecycleComposite)
    }

    // 隐藏loading和显示rn
    private fun hideLoadingAndShowReact() {
        // Switches to SUCCESS; the RN root is always in the layout, so hiding the overlays is
        // enough to reveal it.
        showPageState(PageState.SUCCESS)
    }

    /**
     * Fetches the stored bundle file and its version, then builds an instance on the UI thread. It
     * is called from a background block in startPageImpl only when the shared map has no entry for
     * moduleName.
     */
    private fun loadLastVersion(
        forceCheckVersion: Boolean,
        rnDataReportEntity: RnDataReportEntity?,
        setContentViewCallback: ((RnDataReportEntity?) -> Unit)?
    ) {
        rnDataReportEntity?.getLatestStartTime = System.currentTimeMillis()
        ReactNativeUtils.getReactNativeFileWithoutCheckVersion(
            ContextGetterUtils.getApp(),
            moduleName,
            forceCheckVersion
        ) { file, newVersionCode ->
            runOnUiThread {
                // The Fragment may have been detached while the file was fetched; without this
                // check requireActivity would throw.
                if (!isAdded) return@runOnUiThread
                rnDataReportEntity?.getLatestEndTime = System.currentTimeMillis()
                // A non-null regular file builds from its absolute path with the asset flag false;
                // otherwise the build uses bundleAssetsName with the flag true, and filePath in
                // the state becomes null.
                val reactInstanceManagerBuilder =
                    if (file != null && file.isFile) {
                        ReactNativeUtils.createReactInstanceManager(
                            requireActivity(),
                            moduleEntryName,
                            file.absolutePath,
                            false
                        )
                    } else {
                        ReactNativeUtils.createReactInstanceManager(
                            requireActivity(),
                            moduleEntryName,
                            bundleAssetsName,
                            true
                        )
                    }
                reactInstanceManagerState = ReactNativeUtils.ReactInstanceManagerState(
                    reactInstanceManagerBuilder.build(), newVersionCode, file?.absolutePath, false
                )
                reactInstanceManager = reactInstanceManagerState?.reactInstanceManager
                // Registering the instance under moduleName lets later fragments reuse it through
                // getAvailableReactInstanceManagerState; ownsReactInstanceManager is not set here.
                ReactNativeUtils.reactInstanceManagerMap[moduleName] = reactInstanceManagerState!!
                showContentView(rnDataReportEntity, setContentViewCallback)
                // emitLifeCycleEvent returns without emitting while the new context has no active
                // instance, so this event only reaches JS if the context is already running.
                emitLifeCycleEvent("ON_CREATE")
            }
        }
    }

    /**
     * Three cases: a preloaded root only needs layout, a root already attached to an instance is
     * shown at once, and otherwise the RN app is started on the current manager. A null manager
     * leads to the error page.
     */
    private fun showContentView(
        rnDataReportEntity: RnDataReportEntity?,
        setContentViewCallback: ((RnDataReportEntity?) -> Unit)?
    ) {
        if (usePreloadedRoot) {
            // preload 命中：ReactRootView 已在预热时启动过 RN 应用，这里只需重新布局
            reactRootView.requestLayout()
            // The callback runs right away here, with no bundle-load times recorded, because the
            // RN app was already started during preload.
            setContentViewCallback?.invoke(rnDataReportEntity)
            // 初始参数命中缓存且预加载的首帧已就绪时，直接显示 RN 内容
            if (isInitialPropsCacheHit() &&
                ReactNativeUtils.consumePreloadedFirstFrameReady(moduleName)
            ) {
                hideLoadingAndShowReact()
            }
            if (needCallOnResume) {
                // onResume 时实例尚未就绪，此处补发 resume
                notifyReactNativeConfigurationChanged(resources.configuration)
                emitLifeCycleEvent("ON_RESUME")
                reactInstanceManager?.onHostResume(activity, null)
            }
            // The startReactApplication path is skipped. Apart from the cache-hit case above,
            // hiding the loading state is left to other callers of hideLoadingAndShowReact.
            return
        }
        // Reached for example on a retry after a successful load; starting the application again
        // on an attached root is avoided.
        if (reactRootView?.isViewAttachedToReactInstance == true) {
            hideLoadingAndShowReact()
            return
        } else if (reactInstanceManager != null) {
            try {
                rnDataReportEntity?.loadBundleStartTime = System.currentTimeMillis()
                // The listener waits until the root has at least one child, meaning RN has
                // rendered. Only then does it record the load end times, run the callback and hide
                // the skeleton, and it removes itself so this happens once.
                reactRootView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                    override fun onGlobalLayout() {
                        if (reactRootView.childCount == 0) {
                            return
                        }
                        rnDataReportEntity?.loadBundleEndTime = System.currentTimeMillis()
                        rnDataReportEntity?.hotLoadEndTime = System.currentTimeMillis()
                        setContentViewCallback?.invoke(rnDataReportEntity)
                        hideLoadingAndShowReact()
                        reactRootView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }

                })
                // After starting the app, requestLayout forces a layout pass so that the global
                // layout listener gets a chance to fire.
                reactRootView.startReactApplication(
                    reactInstanceManager,
                    moduleAppName,
                    provideInitialProps()
                )
                reactRootView.requestLayout()
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            } catch (e: Exception) {
                // Any start failure leaves the error page up, whose refresh button runs the whole
                // startRnPage flow again.
                Log.e(TAG, "[${moduleName}] RN 启动失败", e)
                showPageState(PageState.ERROR)
            }
        } else {
            Log.e(TAG, "[${moduleName}] ReactInstanceManager 为空，显示错误页面")
            showPageState(PageState.ERROR)
        }
        // This runs for the attached and error branches too; with a null manager, onHostResume is
        // skipped by the safe call and the event is dropped by emitLifeCycleEvent.
        if (needCallOnResume) {
            // 见上方分支说明
            notifyReactNativeConfigurationChanged(resources.configuration)
            emitLifeCycleEvent("ON_RESUME")
            reactInstanceManager?.onHostResume(activity, null)
        }
    }

    /**
     * Sends the event name to JS as "ACTIVITY_LIFE_CYCLE" only when the manager has a context with
     * an active instance; otherwise the event is dropped. Exceptions are printed, not thrown.
     */
    private fun emitLifeCycleEvent(event: String?) {
        try {
            if (reactInstanceManager == null
                || reactInstanceManager?.currentReactContext == null
                || !reactInstanceManager!!.currentReactContext!!.hasActiveReactInstance()
            ) return
            if (reactInstanceManager != null && reactInstanceManager?.currentReactContext != null)
                reactInstanceManager!!.currentReactContext!!
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    ?.emit("ACTIVITY_LIFE_CYCLE", event)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Forwards a Configuration to the RN instance once its context is active.
     */
    private fun notifyReactNativeConfigurationChanged(newConfig: Configuration) {
        if (reactInstanceManager == null) {
            // With no manager yet, this picks up the cached one for moduleName. This has a side
            // effect: onResume and onConfigurationChanged can leave reactInstanceManager assigned.
            reactInstanceManagerState = ReactNativeUtils.getAvailableReactInstanceManagerState(
                moduleName
            )
            reactInstanceManager = reactInstanceManagerState?.reactInstanceManager
        }
        val currentContext = reactInstanceManager?.currentReactContext
        // Calls made before the bundle has loaded return here, so onResume can call this without
        // waiting.
        if (reactInstanceManager == null || currentContext == null || !currentContext.hasActiveReactInstance()  ) return
        try {
            reactInstanceManager?.onConfigurationChanged(currentContext, newConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun setText() {
            // Labels come from the app's localised strings; if appService or localString is null,
            // the text is set to null.
            binding.tvErrorHint.text=appService?.localString?.failedLoad
            binding.tvErrorDes.text=appService?.localString?.tapScreenTip
            binding.btnRefresh.text=appService?.localString?.refresh
    }

    /**
     * Runs the full flow again, including the LOADING state and the forceCheckVersion lookup.
     */
    private fun retryLoadReactNative() {
        startRnPage()
    }

    // 显示 RN 页面状态
    private fun showPageState(state: PageState) {
        // Needed because the download-failure listener can fire before onCreateView has inflated
        // the binding.
        if (!this::binding.isInitialized) {
            Log.e(TAG, "[$moduleName] binding 还未初始化，无法显示状态")
            return
        }
        // Posted to the UI thread because callers include download callbacks and background
        // blocks.
        runOnUiThread {
            when (state) {
                PageState.LOADING -> {
                    // 显示骨架屏
                    binding.flyRnSkeleton.visibility = View.VISIBLE
                    binding.layoutError.visibility = View.GONE
                    rnSkeletonScreen?.show()
                }

                PageState.ERROR -> {
                    // 显示错误页面
                    binding.flyRnSkeleton.visibility = View.GONE
                    rnSkeletonScreen?.hide()
                    binding.layoutError.visibility = View.VISIBLE
                    binding.layoutError.requestLayout()
                    // The error layout is moved above the RN content so it stays visible even if a
                    // root is attached.
                    binding.layoutError.bringToFront()
                }

                PageState.SUCCESS -> {
                    // 显示 RN 内容
                    binding.flyRnSkeleton.visibility = View.GONE
                    rnSkeletonScreen?.hide()
                    binding.layoutError.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The skeleton is shown first; instance creation is then delayed until ReactNativeUtils
     * reports that the splash home bundle is prepared, so the callback may run after the Fragment
     * is gone.
     */
    private fun startPage(
        forceCheckVersion: Boolean,
        setContentViewCallback: ((RnDataReportEntity?) -> Unit)? = null
    ) {
        showPageState(PageState.LOADING)

        // 等待 Splash 首页 bundle 准备完成后再初始化 RN
        ReactNativeUtils.runWhenSplashHomeBundlePrepareDone(moduleName) {
            startPageImpl(forceCheckVersion, setContentViewCallback)
        }
    }

    /**
     * Chooses how to get an instance. For example, with one main activity, an unchanged screen, no
     * split window and no forced check, bool is false: an instance found in onCreate is shown at
     * once, otherwise the shared map is checked. Any of the four conditions makes bool true and a
     * new instance is built.
     */
    private fun startPageImpl(
        forceCheckVersion: Boolean,
        setContentViewCallback: ((RnDataReportEntity?) -> Unit)? = null
    ) {
        // Fragment 已不再附着时，直接放弃本次启动
        if (!isAdded) return
        // 如果是分屏模式，走下面逻辑创建
        val isSpitWindow = SplitUtils.isRealSpitWindow
        // Collects the load type and timestamps that are reported later by ReactNativeReportUtils.
        val entity = RnDataReportEntity(moduleName = moduleName)
        entity.hotLoadStartTime = System.currentTimeMillis()
        // 只有一个页面时，才使用本地RN，其它页面都共享一个 RN
        val bool =
            !useCache ||// 同一时间存在多个主页时
            screenSizeChanged || // 屏幕发生变化时
                    isSpitWindow || // 分屏时
                    forceCheckVersion // 强制检查版本时，重新创建 ReactInstanceManager

        if (!bool) {
            // 当 reactInstanceManager 存在时，直接使用。
            if (reactInstanceManager != null) {
                // For this load type, the time is reported from the download callback below, not
                // from startRnPage.
                entity.loadType = RnLoadType.LASETVERSION_AND_DOWNLOAD.type
                showContentView(entity, setContentViewCallback)
                emitLifeCycleEvent("ON_CREATE")
                // 检测下载，不改动当前的 reactInstanceManager 和 reactInstanceManagerState
                ReactNativeUtils.getReactNativeFile(
                    ContextGetterUtils.getApp(),
                    moduleName,
                    forceCheckVersion,
                    entity,
                    { file, newVersionCode ->
                        entity.hotLoadEndTime = System.currentTimeMillis()
                        // The file and version are ignored; this check neither swaps the running
                        // instance nor changes reactInstanceManagerState, and only reports timing.
                        ReactNativeReportUtils.reportRnLoadTime(entity)
                    },
                    null
                )
            } else {
                // 如果内存中有实例，直接显示
                doAsync {
                    // Runs off the main thread; loadLastVersion returns to the UI thread itself,
                    // and the else branch posts there explicitly.
                    if (ReactNativeUtils.reactInstanceManagerMap[moduleName] == null) {
                        entity.loadType = RnLoadType.LASETVERSION.type
                        loadLastVersion(forceCheckVersion, entity, setContentViewCallback)
                    } else {
                        retryClick@ runOnUiThread {
                            reactInstanceManagerState =
                                ReactNativeUtils.getAvailableReactInstanceManagerState(moduleName)
                            reactInstanceManager = reactInstanceManagerState?.reactInstanceManager
                            entity.loadType = RnLoadType.AVAILABLE.type
                            showContentView(entity, setContentViewCallback)
                            emitLifeCycleEvent("ON_CREATE")
                        }
                    }
                }
            }
            return
        }
        // 多个主页、屏幕尺寸变化、分屏或强制检查版本时，走此处逻辑。
        entity.loadType = RnLoadType.DOWNLOAD_AND_LASETVERSION.type
        // 异步获取资源包路径和版本号
        ReactNativeUtils.getReactNativeFile(
            ContextGetterUtils.getApp(),
            moduleName,
            forceCheckVersion,
            entity,
            { file, newVersionCode ->
                runOnUiThread {
                    // Same detach check as in loadLastVersion, because requireActivity follows.
                    if (!isAdded) return@runOnUiThread
                    val reactInstanceManagerBuilder =
                        if (file != null && file.isFile) {
                            ReactNativeUtils.createReactInstanceManager(
                                requireActivity(),
                                moduleEntryName,
                                file.absolutePath,
                                false
                            ) // 使用最新的
                        } else {
                            ReactNativeUtils.createReactInstanceManager(
                                requireActivity(),
                                moduleEntryName,
                                bundleAssetsName,
                                true
                            ) // 使用assets内置的
                        }
                    reactInstanceManagerState = ReactNativeUtils.ReactInstanceManagerState(
                        reactInstanceManagerBuilder.build(), newVersionCode, file?.absolutePath, false
                    )
                    reactInstanceManager = reactInstanceManagerState?.reactInstanceManager
                    // Only an instance built after a screen size change is shared through the map.
                    // Others count as owned, but onDestroy destroys them directly only when
                    // useCache is false; with useCache true they still go through
                    // ReactNativeUtils.destroy.
                    ownsReactInstanceManager = !screenSizeChanged
                    if (screenSizeChanged) {
                        // 当屏幕发生改变的时候，放入到 ReactNativeUtils 的 reactInstanceManagerMap 中，这样，其它页面也可以使用新的 ReactInstanceManager
                        ReactNativeUtils.reactInstanceManagerMap[moduleName] =
                            reactInstanceManagerState!!
                    }
                    showContentView(entity, setContentViewCallback)
                    emitLifeCycleEvent("ON_CREATE")
                }
            },
            downloadListener
        )
    }

    /**
     * The markHome callback is another route to hiding the loading state. The startPage callback
     * receives the report entity after the content is shown.
     */
    private fun startRnPage() {
        RnPerformanceReport.markHomeRnLoadStartIfNeeded(moduleName, System.currentTimeMillis()) {
            hideLoadingAndShowReact()
        }
        startPage(forceCheckVersion()) {
            // With a bundle built from assets, filePath is null, so no crash key is written for
            // that load.
            doAsync {
                // 在子线程异步设置
                reactInstanceManagerState?.filePath?.let {
                    appService?.setFirebaseCrashCustomKey("rnFilePath_$moduleName", it)
                }

                // 以下进行耗时统计，loadType=LASETVERSION_AND_DOWNLOAD.type 时由下载回调上报，此处不必上报
                if (it != null && it.loadType != RnLoadType.LASETVERSION_AND_DOWNLOAD.type) {
                    ReactNativeReportUtils.reportRnLoadTime(it)
                }
            }
        }
    }


    /**
     * 检测RN模块新版本，如果有新版本，重新加载Bundle
     */
    protected fun checkAndReloadBundle() {
        // 避免一个同时打开两个RN页面场景下，两个页面同时更新导致重复加载
        if (hasUpdatedInCurrentSession) {
            return
        }

        // Reload happens only when a stored file exists and its version is greater than the cached
        // one. For example, cached 12 and new 13 reload; a null new version counts as 0 and never
        // reloads; a missing cache entry counts as 0, so any positive version with a file reloads.
        ReactNativeUtils.getReactNativeFileWithoutCheckVersion(
            requireActivity().applicationContext,
            moduleName,
            false
        ) { newPath, newVersionCode ->
            val currentState =
                ReactNativeUtils.reactInstanceManagerMap[moduleName] as? ReactNativeUtils.ReactInstanceManagerState
            val currentVersion = currentState?.versionCode ?: 0

            if ((newVersionCode ?: 0) > currentVersion && newPath != null && newPath.isFile) {
                // 标记本次会话已更新
                hasUpdatedInCurrentSession = true
                // 重新加载Bundle
                loadBundle(false)
            }
        }
    }

    /**
     * Delegates loading to ReactNativeUtils. The callback adopts the state it gets back (possibly
     * null), marks it as not owned and stores it in the shared map for other pages.
     */
    fun loadBundle(local: Boolean) {
        ReactNativeUtils.loadLocalBundle(
            requireActivity().applicationContext,
            moduleName,
            bundleAssetsName,
            local,
            reactRootView,
            moduleAppName,
            reactInstanceManager,
            reactInstanceManagerState
        ) {
            this.reactInstanceManagerState = it
            this.reactInstanceManager = it?.reactInstanceManager
            this.ownsReactInstanceManager = false
            ReactNativeUtils.reactInstanceManagerMap[moduleName] = it
        }
    }

    /**
     * Passed only on the new-instance path of startPageImpl; only a failure changes the UI.
     */
    val downloadListener: IDownLoadListener = object : IDownLoadListener {
        override fun onDownLoadSuccessListener() {
        }

        override fun onDownLoadStartListener() {
        }

        override fun onProgressListener(progress: Int) {
        }

        override fun onDownLoadFailListener() {
            retryClick@ runOnUiThread {
                // 下载失败显示错误页面
                if (!this@BaseReactFragment::binding.isInitialized || !isAdded) return@runOnUiThread
                showPageState(PageState.ERROR)
            }
        }
    }

    /**
     * Loading starts here, after onCreateView, so the binding and the root view already exist when
     * showPageState and showContentView run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        startRnPage()
    }


    override fun showFallback() {
    }

    /**
     * 为 RN 根视图及容器提供背景色
     * @return 如果返回为 Null，则不设置背景色。
     */
    protected open fun provideRootBackgroundColor(): Int? = null

    /**
     * The native instance is updated first, then the skeleton is rebuilt for the night mode, and
     * JS is told last.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        notifyReactNativeConfigurationChanged(newConfig)
        refreshRnSkeletonForUiMode(newConfig)
        emitLifeCycleEvent("ON_CONFIGURATIONCHANGED")
    }

    /**
     * 日夜模式发生变化时，按 [lastUiModeNightMask] 比对结果更新骨架屏。
     */
    private fun refreshRnSkeletonForUiMode(newConfig: Configuration) {
        // Before the view exists there is no skeleton to rebuild; the mask baseline is then set in
        // onCreateView.
        if (!this::binding.isInitialized) return
        // The helper compares the new night mask with the stored one; its returned skeleton and
        // mask become the baseline for the next change.
        val result = SkeletonHelper.updateSkeletonForUiModeIfNightChanged(
            newConfig,
            binding.flyRnSkeleton,
            binding.root,
            R.layout.rn_fragment_skeleton,
            rnSkeletonScreen,
            lastUiModeNightMask,
        )
        rnSkeletonScreen = result.skeletonScreen
        lastUiModeNightMask = result.nightMask
    }

    /**
     * The flag is computed before notifyReactNativeConfigurationChanged, which may itself assign a
     * cached manager, so the replay in showContentView can still run even though a manager was
     * found here.
     */
    override fun onResume() {
        super.onResume()
        // 实例尚未就绪时，由 showContentView 补发 resume
        needCallOnResume = reactInstanceManager == null
        // 补发 RN 侧 onConfigurationChanged；bundle 未加载完成时内部会直接返回。
        notifyReactNativeConfigurationChanged(resources.configuration)
        emitLifeCycleEvent("ON_RESUME")
        reactInstanceManager?.onHostResume(activity, null)
    }

    /**
     * Set on every onResume and read by showContentView; it is never cleared after a replay.
     */
    private var needCallOnResume = false

    override fun onPause() {
        super.onPause()
        emitLifeCycleEvent("ON_PAUSE")
        try {
            // Errors from onHostPause are caught and printed so a failing instance does not crash
            // the pause.
            reactInstanceManager?.onHostPause(activity)
        } catch (error: Error) {
            error.printStackTrace()
        }
    }

    /**
     * Initialises native libraries before any RN class is used, then decides whether the shared
     * instance may be used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //RN的so库由SoLoader管理，初始化后才能使用RN的类。
        ReactNativeHelper.soLoaderInit(requireContext())
        val activityList = ActivityHelper.allActivity()
        useCache = true
        var count = 0
        // For example, two unfinished main activities make count 2 and useCache false, so each
        // page builds its own instance.
        activityList.forEach {
            if (it is IMainInterface && !it.isFinishing) {
                count++
            }
        }
        // 有多个主页时，不使用缓存，需要单独创建 ReactInstanceManager
        useCache = count <= 1

        // 检测屏幕尺寸是否发生变化
        screenSizeChanged = ReactNativeUtils.checkScreenSizeChanged(requireActivity(),moduleName)
        // The cached instance is only taken when sharing is allowed; otherwise startPageImpl
        // builds a new one.
        if (useCache && !screenSizeChanged) {
            // 如果已经有实例，先从内存中获取
            reactInstanceManagerState = ReactNativeUtils.getAvailableReactInstanceManagerState(moduleName)
            reactInstanceManager = reactInstanceManagerState?.reactInstanceManager
        }
        // The login observer is set up here, so login changes are sent even before the view
        // exists; sendEvent failures are swallowed.
        initLoginObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the returned root is attached by the Fragment framework.
        binding = DataBindingUtil.inflate(inflater, R.layout.rn_updata_layout_fragment,null,false)
        // 优先取 Preload 预热的 ReactRootView，取不到时回退到 new ReactRootView()
        val preloadedRoot = ReactNativeUtils.takePreloadedReactRootView(moduleName)
        // Remembered for showContentView, which must not start the application again on a root
        // that preload already started.
        usePreloadedRoot = preloadedRoot != null
        reactRootView = preloadedRoot ?: ReactRootView(context).also {
            // Android 10+ 关闭 view 级强制深色，避免覆盖 RN 设置的背景色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                it.isForceDarkAllowed = false
            }
        }

        // The root fills its container whether it was preloaded or newly made.
        reactRootView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        // 由子类提供根视图背景色
        provideRootBackgroundColor()?.let {
            val colorInt = it.toInt()
            // RN 根视图背景色 + 容器背景色，二者保持一致
            reactRootView.setBackgroundColor(colorInt)
            binding.container.setBackgroundColor(colorInt)
        }

        // The root is added under the skeleton and error overlays, which showPageState toggles.
        binding.layoutRnContent.addView(reactRootView)
        rnSkeletonScreen = SkeletonHelper.createSkeleton(binding.flyRnSkeleton, R.layout.rn_fragment_skeleton)
        // Baseline night mask for the first comparison in refreshRnSkeletonForUiMode.
        lastUiModeNightMask = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        setText()
        binding.btnRefresh.setOnClickListener {
            retryLoadReactNative()
        }
        return binding.root
    }

    /**
     * ON_DESTROY is sent before the root is unmounted and the host destroyed, while the JS context
     * can still receive it.
     */
    override fun onDestroy() {
        super.onDestroy()
        emitLifeCycleEvent("ON_DESTROY")
        if (this::reactRootView.isInitialized) {
            reactRootView.unmountReactApplication()
        }
        reactInstanceManager?.onHostDestroy(activity)
        // 使用缓存时，实例的销毁由工具类来处理
        if (useCache) {
            // Cached instances are released through ReactNativeUtils, which gets the state and
            // manager for moduleName.
            ReactNativeUtils.destroy(
                requireActivity().applicationContext, moduleName,
                bundleAssetsName, reactInstanceManagerState, reactInstanceManager
            )
        } else if (ownsReactInstanceManager) {
            reactInstanceManager?.destroy()
        }
        // 解绑当前 Fragment 的 rxjava 订阅
        lifecycleComposite.clear()
    }

    /**
     * The skeleton reference is dropped here because it belongs to the destroyed view; the root is
     * unmounted before the view goes away.
     */
    override fun onDestroyView() {
        // 停止骨架屏并释放引用
        rnSkeletonScreen?.hide()
        rnSkeletonScreen = null
        if (this::reactRootView.isInitialized) {
            reactRootView.unmountReactApplication()
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * Tag used by the error logs in showContentView and showPageState.
         */
        private const val TAG = "BaseReactFragment"
    }
}
