/*
 * Hosts a web page in a WebView inside a fragment and handles everything around it: lifecycle,
 * back navigation, an error overlay, file picking, permissions, full-screen video and reporting.
 * Subclasses supply url and webView. showFragmentContentView then runs a fixed setup order: read
 * arguments, configure the refresh layout, configure the WebView and its clients, load the url,
 * build the error view, register the back callback and possibly show the notification dialog. The
 * chrome and view clients call back through the IPageStateListener methods. These track the
 * current request url, show or remove the error overlay and recompute whether the back callback is
 * enabled. Views tagged "cache_webview" are not destroyed on finish; they are blanked and handed
 * to WebViewManager once the blank page finishes loading.
 */
package com.heytap.store.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.activity.StoreBaseActivity
import com.heytap.store.base.core.datareport.helper.ReportPickImageHelper
import com.heytap.store.base.core.datareport.helper.ReportWebHelper
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.rx.rxresult.RxActivityResult
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.businessbase.common.DeviceUtils
import com.heytap.store.businessbase.common.WebViewManager
import com.heytap.store.businessbase.databinding.PageNetworkErrorBinding
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.CameraUtils
import com.heytap.store.helper.NotificationPermissionAlertHelper
import com.heytap.store.impl.databinding.WebviewFragmentBinding
import com.heytap.store.impl.entity.BackHandleEntity
import com.heytap.store.impl.jsbridge.OppoStoreClientAnalyticsJs
import com.heytap.store.impl.jsbridge.OppoStoreClientBaseJS
import com.heytap.store.impl.jsbridge.OppoStoreClientDeviceJS
import com.heytap.store.impl.jsbridge.OppoStoreClientErrorJS
import com.heytap.store.impl.jsbridge.OppoStoreClientStoreJS
import com.heytap.store.impl.jsbridge.OppoStoreClientUiJS
import com.heytap.store.impl.jsbridge.OppoStoreClientUserJS
import com.heytap.store.impl.listener.IPageStateListener
import com.heytap.store.impl.listener.WebChromeClientWithStateListener
import com.heytap.store.impl.listener.WebViewClientWithStateListener
import com.heytap.store.impl.viewmodels.WebVModel
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.permission.PermissionsGather
import com.heytap.store.platform.permission.checkPermissions
import com.heytap.store.platform.permission.requestCameraPermissions
import com.heytap.store.platform.permission.requestLocationPermissions
import com.heytap.store.platform.permission.requestStoragePermissions
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import java.util.Locale
import java.util.Stack

/**
 * Setup and client wiring act on the abstract webView, while JS calls, lifecycle forwarding and
 * release act on mWebView, so both must refer to the shown view for every path to reach it.
 */
abstract class BaseWebViewFragment : StoreBaseFragment<WebVModel, WebviewFragmentBinding>(),
    IPageStateListener,
    OnRefreshListener {
    /**
     * Resolved once through the router on first use; it may be null, so every use below is
     * null-safe.
     */
    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }
    /**
     * Last url given to load or shouldOverrideUrlLoading; onError only reports failures whose host
     * and path match it, and file-pick reports carry it.
     */
    private var shouldUrl: String? = ""
    /**
     * Url of the initial load, attached to every web error and SSL error report.
     */
    private var firstLoadUrl: String? = ""
    /**
     * Set in onStarted; onError shows the overlay only when the failing url matches it, so a
     * failed subresource does not cover a page that loaded.
     */
    private var curRequestPageUrl: String? = null

    /**
     * A non-null callback is wrapped into a ValueCallback, and a null one passes null so the
     * script result is dropped; nothing runs while mWebView is null.
     */
    fun evaluateJavascript(script: String, callback: ((String) -> Unit)?) {
        mWebView?.evaluateJavascript(script,
            callback?.let { return@let ValueCallback<String> { callback(it) } })
    }

    /**
     * Calls a named page function with no arguments: an action "goBack" runs
     * "javascript:goBack()". Used by back handling to run the page's own handler.
     */
    private fun evaluateJavascript(action: String) {
        mWebView?.evaluateJavascript("javascript:$action()",
            null)
    }

    /**
     * Keeps the back callback enabled even with no history and no JS back action;
     * checkDisplayMessageNotificationDialog sets it when the notification flow is on.
     */
    protected var isBackPressedEnable: Boolean = false

    override fun createViewModel(): WebVModel {
        return WebVModel()
    }

    /**
     * When its action is non-blank, onBackPressed runs that page function instead of navigating,
     * and updateBackState keeps the back callback enabled.
     */
    protected var backHandle: BackHandleEntity? = null

    enum class ContentType {
        TYPE_URL,
        TYPE_HTML
    }

    /**
     * Read from the "isShowMessageNotification" argument; turns on the notification dialog and the
     * route to the main page on exit.
     */
    private var isShowCustomNotificationPermissionAlert: Boolean = false

    /**
     * Only in the notification flow: passes sourceFrom to the alert helper before the page is
     * finished, so the helper can open the main page.
     */
    private fun backToMainPage() {
        if (isShowCustomNotificationPermissionAlert) {
            notificationPermissionAlertHelper?.gotoMainPage(sourceFrom)
        }
    }

    override val layoutId = R.layout.webview_fragment

    /**
     * Replaced on every onShowFileChooser call, so later pick results always go to the page
     * callback of the newest request.
     */
    private var pickFilePathCallback: WebViewPickFilePathCallback? = null

    override val needLoadingView = false

    /**
     * Full-screen view added by onShowCustomView; non-null means full screen is showing, and
     * onHideCustomView returns early while it is null.
     */
    var mCustomView: View? = null
    private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * System UI flags saved before entering full screen and restored by onHideCustomView.
     */
    private var mOriginalSystemUiVisibility: Int = 0
    var mWebView: WebView? = null
    /**
     * Name-to-object registry of bridge objects. addJavaScriptInterface registers on the view and
     * records the entry, initJsBridge reapplies every recorded entry, and
     * removeJavaScriptInterface drops a name from both.
     */
    private val mutableJavaScriptInterfaceMap: MutableMap<String, Any> = mutableMapOf()

    /**
     * Handed to the notification helper; cleared and disposed in onDestroy, which ends its
     * subscriptions with the fragment.
     */
    protected val rxBusCompositeDisposable = CompositeDisposable()
    /**
     * True from a matching onError until the next onStarted; while it is true, onFinished leaves
     * the error overlay in place.
     */
    private var stateError = false
    /**
     * Built once by initErrorStateView, added to the webView's parent on error and removed when a
     * page finishes without error.
     */
    private var errorStateView: View? = null

    /**
     * we should override this method in derived class.
     */
    abstract val url: String
    abstract val webView: WebView?

    /**
     * webView container
     */
    val webContainer: FrameLayout? get() = binding?.flWeb

    /**
     * Records the start time; initWebView later turns it into the setup duration.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        initStartTime = System.currentTimeMillis()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * initWebView must come before load so the clients and the JS bridge are attached before the
     * first request. WebViewManager.cancel is called just before that load.
     */
    override fun showFragmentContentView() {
        super.showFragmentContentView()
        // The title bar gets status-bar padding only when the host activity is a
        // StoreBaseActivity.
        binding?.titleBar?.let {
            val host = activity
            if (host is StoreBaseActivity<*, *>) {
                host.addStatusBarPaddingTarget(it)
            }
        }

        // get arguments data
        getDataForArguments()
        initSmartRefresh()
        initWebView()
        WebViewManager.cancel()
        load()
        initErrorStateView()
        initOnBackPressed()
        checkDisplayMessageNotificationDialog()
    }

    /**
     * Missing arguments leave sourceFrom null and the notification flag false.
     */
    private fun getDataForArguments() {
        sourceFrom = arguments?.getString("sourceFrom")
        isShowCustomNotificationPermissionAlert =
            arguments?.getBoolean("isShowMessageNotification")
                ?: false
    }

    private var notificationPermissionAlertHelper: NotificationPermissionAlertHelper? = null

    /**
     * Runs only in the notification flow. It enables back handling, and the helper gets the shared
     * disposable so its subscriptions end in onDestroy.
     */
    private fun checkDisplayMessageNotificationDialog() {
        if (isShowCustomNotificationPermissionAlert) {
            isBackPressedEnable = true
            notificationPermissionAlertHelper = NotificationPermissionAlertHelper()
            notificationPermissionAlertHelper?.initData(context,
                appService,
                viewModel,
                isShowCustomNotificationPermissionAlert)
            notificationPermissionAlertHelper?.checkDisplayMessageNotificationDialog(
                rxBusCompositeDisposable)
        }
    }

    /**
     * Inflates the error page with no parent. Texts from the app service replace the layout
     * defaults only when non-empty, and tapping refresh reloads the webView.
     */
    private fun initErrorStateView() {
        val errorItem = DataBindingUtil.inflate<PageNetworkErrorBinding>(LayoutInflater.from(context),
            R.layout.page_network_error, null, false)
        val tvHint: CharSequence? = appService?.general?.failedLoad
        val tvRefresh: CharSequence? = appService?.general?.refresh
        val tvDes: CharSequence? = appService?.general?.tapScreenTip
        tvHint?.let {
            if (it.isNotEmpty()) {
                errorItem.tvHint?.text = it
            }
        }
        tvRefresh?.let {
            if (it.isNotEmpty()) {
                errorItem.tvRefresh?.text = it
            }
        }
        tvDes?.let {
            if (it.isNotEmpty()) {
                errorItem.tvDes?.text = it
            }
        }
        errorItem.llMain?.setBackgroundColor(ResourcesUtils.getColor(R.color.color_ffffff))

        errorStateView = errorItem.root
        errorItem.tvRefresh.setOnClickListener {
            webView?.reload()
        }
    }

    /**
     * Turns off pull-to-refresh, load-more and overscroll; setEnableRefresh can switch refresh on
     * later, and onRefresh then reloads the initial url.
     */
    private fun initSmartRefresh() {
        binding?.refreshLayout?.setEnableAutoLoadMore(false)//是否开启自动加载
        binding?.refreshLayout?.setEnableLoadMore(false)//是否启用加载更多功能
        binding?.refreshLayout?.setEnableRefresh(false)//是否启用下拉刷新功能
        binding?.refreshLayout?.setEnableLoadMoreWhenContentNotFull(false)//内容不满一页时候是否可以上拉加载
        binding?.refreshLayout?.setEnableOverScrollDrag(false)//是否启用越界拖动
        binding?.refreshLayout?.setEnableOverScrollBounce(false)//是否在快速滑动的时候开启越界回弹
        binding?.refreshLayout?.setDisableContentWhenRefresh(true)
        binding?.refreshLayout?.setDisableContentWhenLoading(true)
        binding?.refreshLayout?.setOnRefreshListener(this)
    }

    /**
     * Open for subclasses. When it ends, initStartTime holds milliseconds since onCreateView:
     * created at 1000 and done at 1250 gives 250, which load stores on the view.
     */
    open fun initWebView() {
        initWebViewSetting()
        webView?.webChromeClient = generateWebChromeClient()
        webView?.webViewClient = generateWebViewClient(url)
        // Downloads first pass the storage permission step (always granted on Android 13 and
        // later), then go to the app service, which checks the cellular network before
        // downloading.
        webView?.setDownloadListener { url, _, _, _, _ ->
            requestStoragePermissions { isGranted ->
                if (isGranted) {
                    downloadFile(url!!)
                }
            }
        }
        initJsBridge()

        initStartTime = System.currentTimeMillis() - initStartTime
    }

    /**
     * Blank urls are ignored.
     */
    private fun downloadFile(url: String) {
        if (url.isNotBlank()) {
            HTAliasRouter.getInstance().getService(AppService::class.java)
                ?.checkCellularNetworkAndDownloadFile(url)
        }
    }

    /**
     * Content debugging is switched on only when the app service reports a debug build.
     */
    open fun initWebViewSetting() {
        HTAliasRouter.getInstance().getService(AppService::class.java).let { wb ->
            if (wb?.isDebug() == true) {
                WebView.setWebContentsDebuggingEnabled(wb.isDebug())
            }
        }
        // Cookies, including third-party ones, are accepted for this view.
        val webSettings = CookieManager.getInstance()
        webSettings.setAcceptCookie(true)
        webSettings.setAcceptThirdPartyCookies(webView, true)
        webView?.let { webView ->
            webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY;
            webView.isScrollbarFadingEnabled = true
            webView.isHorizontalScrollBarEnabled = false //水平不显示小scrollbar
            webView.isVerticalScrollBarEnabled = false //垂直不显示scrollbar

            // A text zoom of 100 keeps page text at its designed size whatever the system font
            // scale.
            webView.settings.textZoom = 100
            webView.settings.javaScriptEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
            webView.settings.builtInZoomControls = false; // 不显示缩放按钮
            // Pages cannot read content provider urls.
            webView.settings.setAllowContentAccess(false)
            webView.settings.setSupportZoom(false) //禁止缩放
            webView.settings.supportMultipleWindows() //多窗体
            webView.settings.loadsImagesAutomatically = true //设置自动加载图片
            webView.settings.cacheMode = WebSettings.LOAD_DEFAULT //设置缓存

            webView.settings.domStorageEnabled = true

            webView.settings.setDatabaseEnabled(true);

            // These three settings stop pages from reading local files through file urls.
            webView.settings.setAllowFileAccess(false);
            webView.settings.setAllowFileAccessFromFileURLs(false);
            webView.settings.setAllowUniversalAccessFromFileURLs(false);

            webView.settings.savePassword = false;

            // Appends a fixed marker and the app package name to the default user agent string.
            webView.settings.userAgentString =
                webView.settings.userAgentString + " oppo/storeapp/" + DeviceUtils.getAppPackageName()

            webView.setBackgroundColor(Color.TRANSPARENT)
            // Media may start playing without a user tap.
            webView.settings.mediaPlaybackRequiresUserGesture = false
        }
    }

    fun setEnableRefresh(enabled: Boolean) {
        binding?.refreshLayout?.setEnableRefresh(enabled)
    }

    /**
     * Open so subclasses can supply their own clients; page state callbacks always route back to
     * this fragment as the listener.
     */
    open fun generateWebChromeClient(): WebChromeClientWithStateListener {
        return WebChromeClientWithStateListener(context).also {
            it.pageStateListener = this
        }
    }

    /**
     * The initial url goes to the view client; its page events also arrive here through the
     * listener.
     */
    open fun generateWebViewClient(url: String): WebViewClientWithStateListener {
        return WebViewClientWithStateListener(url).also {
            it.pageStateListener = this
        }
    }

    /**
     * Registers right away on mWebView when present, and records the entry so initJsBridge can
     * apply it again later.
     */
    @SuppressLint("JavascriptInterface")
    fun addJavaScriptInterface(name: String, jsInterface: Any) {
        mWebView?.addJavascriptInterface(jsInterface, name)
        mutableJavaScriptInterfaceMap[name] = jsInterface
    }

    /**
     * Reapplies every recorded interface, then removes three fixed names from both the view and
     * the registry.
     */
    @SuppressLint("JavascriptInterface")
    private fun initJsBridge() {
        mutableJavaScriptInterfaceMap.forEach { javaScriptInterfaceEntry ->
            mWebView?.addJavascriptInterface(javaScriptInterfaceEntry.value,
                javaScriptInterfaceEntry.key)
        }
        removeJavaScriptInterface("searchBoxJavaBridge_")
        removeJavaScriptInterface("accessibility")
        removeJavaScriptInterface("accessibilityTraversal")
    }

    private fun removeJavaScriptInterface(name: String) {
        mWebView?.removeJavascriptInterface(name)
        mutableJavaScriptInterfaceMap.remove(name)
    }

    /**
     * Forwards the fragment lifecycle to the WebView and hides the notification dialog on return
     * to the page.
     */
    override fun onResume() {
        super.onResume()
        mWebView?.onResume()
        notificationPermissionAlertHelper?.hideDialogForResume()
    }

    override fun onPause() {
        super.onPause()
        mWebView?.onPause()
    }

    /**
     * Subscriptions end first. Cached views skip release so WebViewManager can reuse them.
     */
    override fun onDestroy() {
        rxBusCompositeDisposable.clear()
        rxBusCompositeDisposable.dispose()
        if (isCacheWebView.not()) {
            releaseWebView()
        }
        super.onDestroy()
        notificationPermissionAlertHelper?.release()
    }

    /**
     * Detaches from the container, clears history, blanks and stops the page and drops the chrome
     * client before destroy. The finally block clears mWebView even if destroy throws.
     */
    private fun releaseWebView() {
        // destroy web view
        webContainer?.removeView(mWebView)
        mWebView?.apply {
            this.clearHistory()
            this.removeAllViews()
            this.loadUrl("about:blank")
            this.stopLoading()
            this.webChromeClient = null
        }
        try {
            mWebView?.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mWebView = null;
        }
    }

    /**
     * False when there is no view.
     */
    fun canWebViewGoBack() = mWebView?.canGoBack() ?: false


    /**
     * Back handling runs in priority order: a page JS handler, then history, then finish when
     * isFinish is true. It returns whether back was consumed. With history [about:blank, detail]
     * at detail, the previous entry is blank, so the page finishes instead of stepping back to an
     * empty page.
     */
    fun onBackPressed(isFinish: Boolean): Boolean {
        backHandle?.let {
            if (!it.action.isNullOrBlank()) {
                evaluateJavascript(it.action ?: "")
                return true
            }
        }
        return if (canWebViewGoBack()) {
            if (isBlankUrl()) {
                backToMainPage()
                finish()
            } else {
                webView?.goBack()
                // Once history is used up, the back callback state is refreshed so the next back
                // press can fall through.
                if (!canWebViewGoBack()) {
                    enableViewBackAnim(true)
                }
            }
            true
        } else if (isFinish) {
            backToMainPage()
            finish()
            true
        } else {
            false
        }
    }

    /**
     * Set when a cached view is being finished; onFinished checks it and closes the activity once
     * about:blank has loaded.
     */
    var isFinished = false
    /**
     * Cached views are recognised only by the tag the pool gives them.
     */
    val isCacheWebView: Boolean
        get() = mWebView?.tag == "cache_webview"


    /**
     * finish activity
     */
    fun finish() {
        // A cached view is not closed here: it loads about:blank, and onFinished then finishes the
        // activity and recycles the view. Other views close the activity at once.
        if (isCacheWebView) {
            isFinished = true
            webView?.loadUrl("about:blank")
        } else {
            finishActivity()
        }
    }

    /**
     * A new navigation clears the error flag, records the url the overlay check uses and refreshes
     * back state.
     */
    override fun onStarted(url: String?, favicon: Bitmap?) {
        enableViewBackAnim(!canWebViewGoBack())
        stateError = false
        curRequestPageUrl = url
    }

    override fun onProgressUpdate(progress: Int?) {
    }

    override fun onReceivedTitle(title: String?) {
    }

    override fun onError(errorCode: Int?, description: String?, failingUrl: String?) {
        if (isSameUrl(curRequestPageUrl, failingUrl)) {
            showErrorState()
        }
        if (errorCode != null) {
            shouldUrl?.let { shouldUrl ->
                failingUrl?.let { failingUrl ->
                    if (shouldUrl.isNotEmpty() && failingUrl.isNotEmpty()) {
                        val uriShould = Uri.parse(shouldUrl)
                        val uriFailing = Uri.parse(failingUrl)
                        if (uriShould.host == uriFailing.host && uriShould.path == uriFailing.path) {
                            ReportWebHelper.reportWebError(failingUrl,
                                errorCode,
                                description ?: "",
                                firstLoadUrl)
                        }
                    }
                }
            }

        }
    }

    /**
     * A null error is reported with url "" and code -1.
     */
    override fun onSLLError(sslError: SslError?) {
        sslError?.primaryError
        ReportWebHelper.reportSslError(sslError?.url ?: "", sslError?.primaryError ?: -1, firstLoadUrl)
    }

    /**
     * Returning false lets the WebView load the url itself; the url is only recorded and checked
     * for https.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        shouldUrl = url
        reportHttp(url)
        return false
    }

    /**
     * Acts only when the renderer crashed for this fragment's view. It reports, detaches, returns
     * a cached view to WebViewManager or else destroys it, and closes the activity. Returning true
     * tells the WebView the app handled the crash; false is returned in every other case.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        if (detail?.didCrash() == true && view == mWebView) {
            mWebView?.run {
                report(view?.url, mWebView?.tag)
                webContainer?.removeView(this)
                mWebView?.run {
                    if (this.tag == "cache_webview") {
                        WebViewManager.recycleCrashWebView(this)
                    } else {
                        destroy()
                        mWebView = null
                    }
                }
                finishActivity()
                return true
            }
        }
        return false
    }

    /**
     * After camera permission is granted, only video capture is granted from the page's request.
     * Video plus audio grants video alone, and audio alone is denied. If camera permission is
     * refused, the camera statement dialog is shown and the request denied.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        (context as Activity).requestCameraPermissions { granted ->
            if (granted) {
                val allowed = request.resources
                    .filter { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE }
                    .toTypedArray()
                if (allowed.isNotEmpty()) {
                    request.grant(allowed)
                } else {
                    request.deny()
                }
            } else {
                CameraUtils.openCameraStatementDialog(context)
                request.deny()
            }

        }
    }

    /**
     * Request display or cancel display of a full-screen view.
     *
     * @param view The View that contains the full-screen view.
     * @param callback The callback to notify when the full-screen view is hidden.
     */
    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        // If a full-screen view is already active, the old callback is told it is hidden, and the
        // new view is not shown on this call.
        if (mCustomViewCallback != null) {
            mCustomViewCallback!!.onCustomViewHidden()
            mCustomViewCallback = null
            return
        }
        // Current flags are saved for onHideCustomView, then immersive full-screen flags are
        // applied.
        mOriginalSystemUiVisibility = activity?.window?.decorView?.systemUiVisibility ?: 0
        activity?.window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // Expects mWebView to have a parent and a grandparent: the grandparent is hidden, and the
        // full-screen view is added to its parent at full size.
        val parent = mWebView?.parent?.parent as ViewGroup
        parent.visibility = View.GONE
        val decorView = parent.parent as ViewGroup
        decorView.addView(view,
            ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT))
        mCustomView = view
        mCustomViewCallback = callback
    }

    /**
     * Location is requested when checkPrivacy returns true or the service is missing. The result
     * is passed on with retain true; otherwise access is denied without retaining the decision.
     */
    override fun onGeolocationPermissionRequest(
        origin: String?,
        callback: GeolocationPermissions.Callback?,
    ) {
        if (appService?.checkPrivacy() != false) {
            (context as Activity).requestLocationPermissions { granted ->
                callback?.invoke(origin, granted, true)
            }
        } else {
            callback?.invoke(origin, false, false)
        }
    }

    /**
     * Does nothing unless a full-screen view is showing. It notifies the callback, removes the
     * view, shows the web view's grandparent again and restores the saved flags.
     */
    override fun onHideCustomView() {
        if (mCustomView == null) {
            return
        }
        if (mCustomViewCallback != null) {
            mCustomViewCallback!!.onCustomViewHidden()
            mCustomViewCallback = null
        }
        mCustomView?.let {
            if (it.parent != null) {
                val decorView = it.parent as ViewGroup
                decorView.removeView(mCustomView)
                val parent = mWebView?.parent?.parent as ViewGroup
                parent.visibility = View.VISIBLE
            }
        }
        activity?.window?.decorView?.systemUiVisibility = mOriginalSystemUiVisibility
        mCustomView = null
    }

    /**
     * Returning false leaves confirm dialogs to the WebView's default handling.
     */
    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        return false
    }

    /**
     * On denial the page callback gets null and a failure report with "No Permissions"; exceptions
     * are printed and swallowed.
     */
    private fun requestPickFilePermission(acceptTypes: Array<String>) {
        try {
            requestStoragePermissions { isGranted ->
                if (isGranted) {
                    pickFileForUpload(acceptTypes)
                } else {
                    pickFilePathCallback?.onReceiveValue(null, "No Permissions")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Below Android 13 this asks for storage permission; from 13 on it reports granted because the
     * system picker needs none.
     */
    private fun requestStoragePermissions(resultCallback: (Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            (context as Activity).requestStoragePermissions {
                resultCallback.invoke(it)
            }
        } else {
            //13及之后,不需要存储权限就可访问,通过system picker
            resultCallback.invoke(true)
        }
    }

    /**
     * Null params return false so the WebView cancels the chooser. Otherwise the result is always
     * true, meaning the fragment will answer. From Android 11 the picker opens directly; below
     * that, storage permission is checked or requested first.
     */
    override fun onShowFileChooser(
        view: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?,
    ): Boolean {
        if (fileChooserParams == null) return false
        val pageCls = this::class.simpleName ?: ""
        ReportPickImageHelper.reportPickImageStart(pageCls)
        pickFilePathCallback = WebViewPickFilePathCallback(filePathCallback, pageCls)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            pickFileForUpload(fileChooserParams.acceptTypes)
            return true
        } else {
            if ((context as Activity).checkPermissions(PermissionsGather.STORAGE)) {
                pickFileForUpload(fileChooserParams.acceptTypes)
                return true
            } else {
                requestPickFilePermission(fileChooserParams.acceptTypes)
                return true
            }
        }

    }


    /**
     * Forwards the pick result to the page and reports it with shouldUrl: a null list counts as
     * failure with the given message, anything else as success.
     */
    inner class WebViewPickFilePathCallback(private var pickFilePathCallback: ValueCallback<Array<Uri>>?,
                                            private var className: String) {
        fun onReceiveValue(list: Array<Uri>?, errorMsg: String? = "") {
            pickFilePathCallback?.onReceiveValue(list)
            if (list == null) {
                ReportPickImageHelper.reportPickImageFailed(shouldUrl, errorMsg)
            } else {
                ReportPickImageHelper.reportPickImageSuccess(shouldUrl)
            }
        }
    }

    private fun pickFileForUpload(acceptTypes: Array<String>) {
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)

            var hasImage = false
            var hasVideo = false
            for (acceptType in acceptTypes) {
                if (acceptType.startsWith("image")) {
                    hasImage = true
                } else if (acceptType.startsWith("video")) {
                    hasVideo = true
                }
            }
            if (hasImage && !hasVideo) {
                intent.type = "image/*"
            } else if (!hasImage && hasVideo) {
                intent.type = "video/*"
            } else {
                intent.type = "*/*"
            }
            if (acceptTypes.isNotEmpty()) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
            }

            val i = Intent.createChooser(intent, "")
            RxActivityResult.startIntent(activity, i)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    try {
                        if (it.isResultOK) {
                            val intent = it.data
                            val uri = intent.data
                            if (uri != null) {
                                pickFilePathCallback?.onReceiveValue(arrayOf(uri))
                            }
                        } else {
                            pickFilePathCallback?.onReceiveValue(null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.subscribe(Functions.emptyConsumer(), { error ->
                    LogUtils.e(error.message ?: "")
                })
        } catch (e: Exception) {
            e.printStackTrace()
            pickFilePathCallback?.onReceiveValue(null, e.message)
        }
    }

    /**
     * The parent check means repeated errors add the overlay once, on top of the webView inside
     * its parent.
     */
    private fun showErrorState() {
        stateError = true
        errorStateView?.let {
            if (it.parent == null) {
                val flParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT)
                (webView?.parent as? ViewGroup)?.addView(it, flParams)
            }
        }
    }

    /**
     * Removes the overlay unless the page errored. A finished cached view closes the activity,
     * unregisters the seven bridge interfaces and is returned to WebViewManager. Finishing the
     * initial url starts WebViewManager's preload tasks after one second.
     */
    override fun onFinished(view: WebView?, url: String?) {
        enableViewBackAnim(!canWebViewGoBack())
        if (!stateError) {
            errorStateView?.let {
                (webView?.parent as? ViewGroup)?.removeView(it)
            }
        }

        if (isFinished && url == "about:blank") {
            finishActivity()
            removeJavaScriptInterface(OppoStoreClientDeviceJS::class.java.simpleName)
            removeJavaScriptInterface(OppoStoreClientErrorJS::class.java.simpleName)
            removeJavaScriptInterface(OppoStoreClientBaseJS::class.java.simpleName)
            removeJavaScriptInterface(OppoStoreClientUserJS::class.java.simpleName)
            removeJavaScriptInterface(OppoStoreClientStoreJS::class.java.simpleName)
            removeJavaScriptInterface(OppoStoreClientUiJS::class.java.simpleName)
            removeJavaScriptInterface(OppoStoreClientAnalyticsJs::class.java.simpleName)
            view?.run {
                WebViewManager.recycleWebView(this)
            }
        } else if (url == this.url) {
            //延迟启动预加载任务
            postDelayed(1000L) {
                WebViewManager.start()
            }
        }
    }

    /**
     * Skipped while the activity is finishing or destroyed; otherwise it recomputes whether the
     * back callback is enabled.
     */
    fun enableViewBackAnim(enable: Boolean) {
        activity?.run {
            if (isFinishing || isDestroyed) {
                return@run
            }
            updateBackState()
        }
    }

    /**
     * A WebActivity host closes through its own finishActivity; any other activity simply
     * finishes.
     */
    private fun finishActivity() {
        (activity as? WebActivity)?.finishActivity() ?: activity?.finish()
    }

    private var backPressedCallback: OnBackPressedCallback? = null


    /**
     * Starts enabled and is tied to viewLifecycleOwner, so it is removed with the view. It passes
     * isFinish true, so an unhandled back press closes the page.
     */
    private fun initOnBackPressed() {
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed(true)
            }
        }
        backPressedCallback?.let {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, it)
        }
    }

    /**
     * Enabled when any of three holds: a page JS back action, web history, or the forced flag.
     * When disabled, back presses go to the dispatcher's other handlers.
     */
    fun updateBackState() {
        val isBackPressedOverride = !backHandle?.action.isNullOrBlank()
        val isCanGoBack = canWebViewGoBack()
        backPressedCallback?.isEnabled = isBackPressedOverride || isCanGoBack || isBackPressedEnable
    }


    /**
     * Reloads the initial url and ends the refresh animation at once, without waiting for the
     * page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        load()
        binding?.refreshLayout?.finishRefresh() //关闭刷新
    }

    private fun reportHttp(url: String?) {
        doAsync {
            if (!url.isNullOrEmpty()) {
                val uri = Uri.parse(url)
                if (uri.scheme?.lowercase(Locale.getDefault()) != "https") {
                    ReportWebHelper.reportNonHttps(url)
                }
            }
        }
    }


    private var initStartTime: Long = 0
    /**
     * Unlike load, this neither updates shouldUrl and firstLoadUrl nor reports non-https urls.
     */
    fun loadUrl(url: String) {
        LogUtils.d("load url=$url")
        mWebView?.loadUrl(url)
    }

    /**
     * Stores the setup duration on the view under init_webview_time_key and sets both shouldUrl
     * and firstLoadUrl before loading, so errors from the first request can be matched and
     * reported.
     */
    private fun load() {
        val loadUrl = url
        LogUtils.d("load url=$loadUrl")
        mWebView?.setTag(R.id.init_webview_time_key, initStartTime)
        shouldUrl = loadUrl
        firstLoadUrl = loadUrl
        mWebView?.loadUrl(loadUrl)
        reportHttp(loadUrl)
    }

    companion object {
        var load = false
    }

    private var sourceFrom: String? = ""

    /**
     * Pool of pre-created views filled by prepareWebView, holding cacheWebViewSize entries per
     * fill.
     */
    private var cacheWebViewStack: Stack<WebView> = Stack()
    private var cacheWebViewSize = 1

    /**
     * Creates views on a MutableContextWrapper around the application context and tags them
     * "cache_webview"; catching Error as well keeps a creation failure from propagating.
     */
    private fun prepareWebView() {
        repeat(cacheWebViewSize, {
            try {
                var webView = WebView(MutableContextWrapper(ContextGetterUtils.getApp()))
                webView.tag = "cache_webview"
                cacheWebViewStack.add(webView)
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: Error) {
                e.printStackTrace()
            }
        })
    }


    /**
     * Resets the clients and download listener, points the context back at the application,
     * empties the parent and destroys the view before refilling the pool.
     */
    private fun recycleCrashWebView(webView: WebView) {
        webView.clearHistory()
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = null
        webView.setDownloadListener(null)
        (webView.context as? MutableContextWrapper)?.let { mutableContextWrapper ->
            mutableContextWrapper.baseContext = ContextGetterUtils.getApp()
        }
        (webView.parent as? ViewGroup)?.let {
            it.removeAllViews()
        }
        webView.destroy()
        prepareWebView()
    }

    /**
     * 上报
     */
    private fun report(url: String?, tag: Any?) {
        mapOf(
            "web_url" to (url ?: ""),
            "web_tag" to tag.toString()
        ).let {
            appService?.onEvent("web_view_cache", it.toMutableMap())
        }
    }

    private fun isSameUrl(cur: String?, failedUrl: String?): Boolean {
        if (cur == failedUrl) {
            return true
        }
        cur?.let { _cur ->
            failedUrl?.let {
                val uriCur = Uri.parse(cur)
                val uriFailed = Uri.parse(failedUrl)
                val schemeEquals = uriCur.scheme.equals(uriFailed.scheme, true)
                val authorityEquals = uriCur.host.equals(uriFailed.host, true)
                val pathEquals = uriCur.path.equals(uriFailed.path, true)
                return schemeEquals && authorityEquals && pathEquals
            }
        }
        return false
    }

    /**
     * 是否空白链接
     */
    private fun isBlankUrl(): Boolean {
        val history = webView?.copyBackForwardList()
        if ((history?.size ?: 0) > 0 && (history?.currentIndex ?: 0) - 1 >= 0) {
            val last = (history?.currentIndex ?: 0) - 1
            return if (last >= 0) {
                val item = history?.getItemAtIndex(last)
                item?.url == "about:blank"
            } else {
                false
            }
        }
        return false
    }
}
