/*
 * Hosts an account web page inside a fragment, either full-screen or inside a panel, and connects
 * it to JavaScript through the base fragment's JS API hooks. The arguments from newInstance are
 * read in onCreate by dealParam, and query parameters in the URL can override some of them.
 * onCreateView then inflates the toolbar layout and inserts the web view, and onViewCreated builds
 * the observers and loads the URL. The web view client drives a loading/error view and forwards
 * selected errors to an app-level log callback. The system back button, the toolbar and the title
 * observer all go through checkWebViewBack, which behaves according to flags the page sets through
 * setPageConfig. Outcomes reach the caller through the ResultReceiver when the page closes or
 * finishes.
 */
package com.platform.account.webview.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

import com.garberex.appcompat.panel.COUIPanelMultiWindowUtils
import com.google.android.material.appbar.AppBarLayout
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.annotation.Style
import com.heytap.webpro.core.ViewReceiver
import com.heytap.webpro.core.WebProChromeClient
import com.heytap.webpro.core.WebProFragment
import com.heytap.webpro.core.WebProViewClient
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.JsApiObject
import com.heytap.webpro.jsapi.JsApiResponse
import com.heytap.webpro.theme.H5ThemeHelper
import com.platform.account.webview.R
import com.platform.account.webview.activity.AccountWebViewActivity
import com.platform.account.webview.api.AppContext
import com.platform.account.webview.api.IWebViewCallback
import com.platform.account.webview.api.WebViewManager
import com.platform.account.webview.api.config.WebViewConfig
import com.platform.account.webview.client.AccountWebChromeClient
import com.platform.account.webview.client.AccountWebViewClient
import com.platform.account.webview.event.JSSetClientTitleEvent
import com.platform.account.webview.observer.ClientTitleObserver
import com.platform.account.webview.observer.WebExtObserver
import com.platform.account.webview.util.AcScreenUtils
import com.platform.account.webview.util.AccountLogUtil
import com.platform.account.webview.util.DisplayUtil
import com.platform.account.webview.util.JsonUtil
import com.platform.account.webview.util.KeyBoardReSizeUtil
import com.platform.account.webview.util.TraceIdManager
import com.platform.account.webview.util.TranslucentBarUtil
import com.platform.account.webview.util.Version
import com.platform.account.webview.util.WebProUrlWrapper
import com.platform.account.webview.util.WebViewHelper
import com.platform.account.webview.webview.AccountPanelWebView
import com.platform.account.webview.webview.AccountWebView
import com.platform.account.webview.widget.NetStatusErrorView

import java.net.MalformedURLException
import java.net.URL

import org.json.JSONObject

/**
 * Fields are filled by dealParam, onCreateView and onViewCreated, and the client callbacks read
 * them later. mWebView and mClientTitleObserver are cleared in onDestroyView, so every callback
 * reaches them through safe calls.
 */
@Keep
@Style(activity = AccountWebViewActivity::class, name = "verify_sys")
class AccountWebViewFragment : WebProFragment() {
    private var mUrl: String = ""
    /**
     * Starts at 2, is overwritten by the bundle's toolbar_type, and is then overwritten again by a
     * toolbarType query value of 1, 2 or 3.
     */
    private var mToolBarType: Int = 2
    /**
     * Holds the htTitle query value, or null when the URL lacks it. While it is set,
     * setToolBarTitle leaves the toolbar title alone.
     */
    private var mUrlHtTitle: String? = ""
    private var mContentLayout: ViewGroup? = null
    private var mRootView: View? = null
    private var mWebView: AccountWebView? = null
    private var mToolbar: Toolbar? = null
    private var mToolbarDivider: View? = null
    private var mMenu: Menu? = null
    private var mMenuItemBack: MenuItem? = null
    private var mMenuItemNext: MenuItem? = null
    private var mColorAppBarLayout: AppBarLayout? = null
    private var mIsTranslucent: Boolean = false
    private var mClientTitleObserver: ClientTitleObserver? = null
    private var mErrorView: NetStatusErrorView? = null
    /**
     * Reset at every page start and set by resource or HTTP errors. In this class it is only read
     * for logging.
     */
    private var mOnReceivedError = false
    private var mIsPanel: Boolean = false
    /**
     * Decides whether opened pages are stacked as fragments or launched as activities, how
     * onJsFinish ends the page, and the panel's top padding.
     */
    private var mIsVerifyOrTeenage: Boolean = false
    /**
     * Starts as true, so it can only be switched off: first by a canGoBack=false query, then by
     * the bundle's can_go_back.
     */
    private var mCanGoBack: Boolean = true
    private var mIsNeedStatusBar = false
    /**
     * These two record the state when the fragment is hidden, so the status bar text colour can be
     * restored when it is shown again.
     */
    private var isFragmentHide = false
    private var isStatusBarTextColorLight = false
    private var mKeyBoardReSizeUtil: KeyBoardReSizeUtil? = null
    private var mResultReceiver: ResultReceiver? = null
    /**
     * Both flags are set by the page through setPageConfig. A resource error clears
     * mIsInterceptBack, so back no longer waits on a page that failed.
     */
    private var mIsInterceptBack = false
    private var mEnableBrowserBack = false
    /**
     * Updated by the window-insets listener in setWebViewHeight. It stays 0 until the first insets
     * arrive.
     */
    private var panelMaxHeight = 0

    /**
     * Created in onViewCreated, so it is still null while onCreateView applies the settings, and
     * those calls are skipped.
     */
    private var mCoreObserver: WebExtObserver? = null

    @LayoutRes
    private fun getLayoutRes(): Int {
        return R.layout.ac_fragment_uc_webext
    }

    /**
     * Creates the web view hosted in the content layout; a panel web view in panel mode.
     * @return View implements AccountWebView
     */
    private fun getContentView(): AccountWebView {
        // The panel variant gets no layout params here. Both variants receive MATCH_PARENT when
        // they are added to the content layout.
        return if (mIsPanel) AccountPanelWebView(requireActivity())
        else AccountWebView(this.activity).apply {
            layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * dealParam must run before onCreateView, because getContentView and the styling read mIsPanel
     * and mIsVerifyOrTeenage.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dealParam()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate, so the trace id is read straight from the arguments. A
        // missing id becomes an empty string.
        TraceIdManager.attachTraceId(arguments?.getString(KEY_TRACE_ID, "") ?: "", activity)
        // The callback is bound to this fragment's lifecycle and always enabled, so every system
        // back press while the fragment is started goes to checkWebViewBack.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                checkWebViewBack()
            }
        })
    }

    override fun onCreateView(
            container: ViewGroup?,
            savedInstanceState: Bundle?,
            receiver: ViewReceiver
    ) {
        val layoutRes = getLayoutRes()
        // The layout is inflated without a parent, because the root is handed to the base fragment
        // through the receiver rather than returned.
        val rootView = LayoutInflater.from(activity).inflate(layoutRes, null)
        mRootView = rootView
        // Must follow the assignment of mRootView, since it looks up the app bar, toolbar and
        // divider inside that root.
        initLayoutType()
        mContentLayout = rootView?.findViewById(R.id.container)
        mErrorView = rootView?.findViewById(R.id.error_loading_view)
        mErrorView?.apply {
            setOnClickListener {
                reLoad()
            }
        }

        // The web view is attached only if the layout has a container view. Otherwise mWebView
        // stays null and the method logs and returns below.
        val contentView = getContentView()
        mContentLayout?.apply {
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mContentLayout?.addView(contentView, layoutParams)
            mWebView = contentView
        }
        if (mWebView == null) {
            AccountLogUtil.e(
                TAG,
                "WebView is null, please provide a WebView in method getContentView,if in xml,webview's id must be webView"
            )
            return
        }

        // Both `!!` uses refer to values already checked as non-null. A new FrameLayout is handed
        // over as the status layer.
        receiver
            .receiveRoot(mRootView!!)
            .receiveWebView(mWebView!!)
            .receiveStatusLayer(FrameLayout(requireActivity()))

        mWebView?.settings?.let {
            setWebViewSettings(it)
        }
        // Verify/teenage panels shift the root up by a negative uc_20_dp top padding. Other panels
        // give the error view the panel background.
        if (mIsPanel) {
            if (mIsVerifyOrTeenage) {
                mRootView?.setPadding(0,
                    -resources.getDimension(R.dimen.uc_20_dp).toInt(), 0, 0)
            } else mErrorView?.setBackgroundColor(resources.getColor(R.color.ac_panel_global_bg))
            mColorAppBarLayout?.setBackgroundColor(resources.getColor(R.color.ac_panel_global_bg))
        } else {
            mColorAppBarLayout?.setBackgroundColor(resources.getColor(R.color.ac_color_global_bg))
        }
    }

    override fun onCreateWebChromeClient(): WebProChromeClient {
        return object : AccountWebChromeClient(this@AccountWebViewFragment) {
            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                val url = view.url
                if (!TextUtils.isEmpty(url)) {
                    val urlValidity = null != url && !url.contains("about:blank") && !TextUtils.isEmpty(title) && "null" != title && !URLUtil.isNetworkUrl(title)
                    if (urlValidity) {
                        setToolBarTitle(url, title!!)
                    }
                }
            }
        }
    }

    override fun onCreateWebViewClient(): WebProViewClient {
        return object : AccountWebViewClient(this@AccountWebViewFragment) {

            /**
             * Every resource error is logged locally. It reaches the web log only when needAddLog
             * accepts the request. It also marks the page as failed and stops back interception.
             */
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError,
            ) {
                super.onReceivedError(view, request, error)
                AccountLogUtil.e(TAG,
                    "onReceivedError, url=${request.url}, description=${error.description}, errorCode=${error.errorCode}")
                var log =
                    "url=${request.url}, description=${error.description}, errorCode=${error.errorCode}"
                val url = request.url.toString()
                val headers = request.requestHeaders
                addErrorLog("onReceivedError", log, needAddLog(url, headers))
                mOnReceivedError = true
                mIsInterceptBack = false
            }

            /**
             * Timeouts and host-lookup failures stop loading first. Every error then ends the
             * loading view in its failed state with code 3.
             */
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String,
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                val networkUrlCode =
                    errorCode == WebViewClient.ERROR_TIMEOUT || errorCode == WebViewClient.ERROR_HOST_LOOKUP
                if (networkUrlCode) {
                    view.stopLoading()
                }
                mErrorView?.endLoading(false, 3)
            }

            /**
             * Dark mode is applied before the base handling. Then the web view, hidden in
             * onViewCreated, is shown and any running loading indicator is ended.
             */
            override fun onPageFinished(view: WebView, url: String) {
                AccountLogUtil.e(TAG, "onPageFinished, mOnReceivedError=${mOnReceivedError}")
                mCoreObserver?.apply {
                    initDarkMode(view, url)
                }
                super.onPageFinished(view, url)

                mWebView?.visibility = View.VISIBLE
                if (mErrorView?.isLoading == true) {
                    mErrorView?.endLoading()
                }
                mContentLayout?.visibility = View.VISIBLE
            }

            /**
             * Each navigation restarts the loading indicator and clears the error flag set by the
             * previous page.
             */
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                mErrorView?.startLoading()
                mOnReceivedError = false
                AccountLogUtil.e(TAG, "onPageStarted, mOnReceivedError=${mOnReceivedError}")
            }

            override fun onReceivedHttpError(
                view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse,
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                mOnReceivedError = true
                AccountLogUtil.e(TAG,
                    "onReceivedHttpError, url=${request.url}, reason=${errorResponse.reasonPhrase}, statusCode=${errorResponse.statusCode}")
                val httpLog =
                    "url=${request.url}, reason=${errorResponse.reasonPhrase}, statusCode=${errorResponse.statusCode}"
                val url = request.url.toString()
                val headers = request.requestHeaders
                addErrorLog("onReceivedHttpError", httpLog, needAddLog(url, headers))
            }

            /**
             * SSL errors always go to the web log without filtering. Loading is stopped and the
             * error view gets code 4 for an expired or not-yet-valid certificate, 2 for an
             * untrusted one, and 3 otherwise.
             */
            override fun onReceivedSslError(
                view: WebView, handler: SslErrorHandler, error: SslError,
            ) {
                super.onReceivedSslError(view, handler, error)
                AccountLogUtil.e(TAG, "onReceivedSslError, error=${error}")
                addErrorLog("onReceivedSslError", error.toString(), true)
                view.stopLoading()
                var errorCode = 3
                if (SslError.SSL_DATE_INVALID == error.primaryError) {
                    errorCode = 4
                } else if (SslError.SSL_UNTRUSTED == error.primaryError) {
                    errorCode = 2
                }
                mErrorView?.endLoading(false,
                    errorCode)
            }

            /**
             * Dark mode is re-initialised for each navigation before the base client decides
             * whether to override it.
             */
            override fun shouldOverrideUrlLoading(webView: WebView, url: String?): Boolean {
                AccountLogUtil.e(TAG, "shouldOverrideUrlLoading")
                mCoreObserver?.apply {
                    initDarkMode(webView, url)
                }
                return super.shouldOverrideUrlLoading(webView, url)
            }
        }
    }

    /**
     * When no log callback is configured, or the filter rejects the entry, the message only goes
     * to the local log. Start and end times are the same current time.
     */
    private fun addErrorLog(
        methodName: String,
        errorMsg: String,
        needAddLog: Boolean = true,
    ) {
        val webLogCallback = AppContext.getAppConfig().webLogCallback
        if (webLogCallback != null) {
            if (needAddLog) {
                webLogCallback.addWebLog(
                    TraceIdManager.getTraceId(activity),
                    "method: $methodName, log: $errorMsg", System.currentTimeMillis(),
                    System.currentTimeMillis(), false
                )
            } else AccountLogUtil.e(TAG, "needAddLog is false")
        } else AccountLogUtil.e(TAG, "webLogCallback is null")
    }

    private fun needAddLog(url: String, header: MutableMap<String, String>?): Boolean {
        if (url.endsWith("js",
                true) || url.endsWith("css",
                true) || url.endsWith("json",
                true)) {
            return true
        }
        if (header?.get("Accept") != null) {
            val acceptHeader = header["Accept"]
            if (acceptHeader?.contains("html") == true) {
                return true
            }
        }
        return false
    }

    /**
     * The order matters here. The observers need mWebView from onCreateView, the web view stays
     * hidden until onPageFinished, and the debugging switch is applied before the URL loads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCoreObserver = WebExtObserver(mWebView, this)
        // The title observer takes the toolbar state collected so far. Its back action uses the
        // same path as the system back, and its close action reports a cancel and finishes the
        // whole activity.
        mClientTitleObserver = ClientTitleObserver.Builder(this)
            .setCanGoBack(mCanGoBack)
            .setColorAppBarLayout(mColorAppBarLayout)
            .setContentLayout(mContentLayout)
            .setIsPanel(mIsPanel)
            .setToolBar(mToolbar)
            .setToolBarDivider(mToolbarDivider)
            .setToolBarType(mToolBarType)
            .setUrlHtTitle(mUrlHtTitle)
            .setWebView(mWebView)
            .setClientTitleAction(object : ClientTitleObserver.IClientTitleAction {
                override fun onBack() {
                    AccountLogUtil.e(TAG, "IClientTitleAction, onBack()")
                    checkWebViewBack()
                }

                override fun onClose() {
                    AccountLogUtil.e(TAG, "IClientTitleAction, onClose()")
                    activity?.apply {
                        mResultReceiver?.send(Activity.RESULT_CANCELED, Bundle())
                        finish()
                    }
                }
            })
            .build()
        // Set up here and released in onDestroy.
        mKeyBoardReSizeUtil = KeyBoardReSizeUtil(activity)
        mKeyBoardReSizeUtil?.init()

        mWebView?.let {
            val webView = it
            webView.visibility = View.GONE
            WebView.setWebContentsDebuggingEnabled(AppContext.getAppConfig().enableWebViewDebugging())
            webView.loadUrl(mUrl)
        }
        setWebViewHeight()
    }

    override fun onDestroy() {
        super.onDestroy()
        mKeyBoardReSizeUtil?.release()
    }

    /**
     * When the fragment is shown while resumed, the saved status bar text colour and the last
     * status bar event are reapplied. Any other change, including being shown while not resumed,
     * marks it hidden and records the current colour.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) {
            isFragmentHide = false
            TranslucentBarUtil.setStatusBarTextColor(requireActivity().window, isStatusBarTextColorLight)
            if (mClientTitleObserver != null) {
                mClientTitleObserver?.setLastStatusBarEvent(mToolbar)
            }
        } else {
            isFragmentHide = true
            isStatusBarTextColorLight = TranslucentBarUtil.isStatusBarTextColorLight(requireActivity().window)
        }
    }

    /**
     * Clearing these references turns later client and JS callbacks into no-ops for the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mWebView = null
        mClientTitleObserver = null
    }

    /**
     * Inflated into the toolbar during initLayoutType, before the title observer takes the menu
     * items.
     */
    private fun initMenu() {
        mToolbar?.inflateMenu(R.menu.menu_public)
        mMenu = mToolbar?.menu
        mMenuItemBack = mMenu?.findItem(R.id.menu_cancel)
        mMenuItemNext = mMenu?.findItem(R.id.menu_next)
        mToolbar?.setNavigationOnClickListener {
            checkWebViewBack()
        }
        // The "next" item runs the page's global next() if it exists and also sends "next" through
        // the JS bridge. Cancel and home go through the activity's back dispatch, which reaches
        // the callback registered in onAttach. Returning false leaves the click unconsumed.
        mToolbar?.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_next) {
                val nextJsCallback = "javascript:if(window.next){next()}"
                mWebView?.evaluateJavascript(nextJsCallback, null)
                callJsFunction("next", null)
            } else if (it.itemId == android.R.id.home || it.itemId == R.id.menu_cancel){
                activity?.apply {
                    onBackPressed()
                }
            }
            return@setOnMenuItemClickListener false
        }
    }

    /**
     * Panel pages live in the parent fragment's child manager. With more than one back stack entry
     * the top one is popped, otherwise the activity finishes. In panel mode without a parent
     * fragment, nothing happens.
     */
    private fun backStack(activity: FragmentActivity) {
        val fragmentManager =
            if (mIsPanel) parentFragment?.childFragmentManager else activity.supportFragmentManager
        fragmentManager?.apply {
            if (backStackEntryCount > 1) {
                popBackStack()
            } else {
                activity.finish()
            }
        }
    }

    /**
     * A title that contains both the URL's host and path is only the address and is skipped. A URL
     * that cannot be parsed skips that check. The title is set, as HTML, only when the URL has no
     * htTitle query.
     */
    private fun setToolBarTitle(currentUrl: String, title: String) {
        try {
            val url = URL(currentUrl)
            if (title.contains(url.host) && title.contains(url.path)) {
                return
            }
        } catch (e: MalformedURLException) {
            AccountLogUtil.e(TAG, "onReceivedTitle url parse failed! ${e.message}")
        }
        if (TextUtils.isEmpty(WebProUrlWrapper.parse(currentUrl).getQueryParameter(KEY_HT_TITLE))) {
            mToolbar?.title = Html.fromHtml(title)
        }
    }

    /**
     * Reports a cancel to the caller before leaving the page.
     */
    private fun backAction() {
        AccountLogUtil.e(TAG, "backAction")
        activity?.apply {
            mResultReceiver?.send(Activity.RESULT_CANCELED, Bundle())
            backStack(this)
        }
    }

    /**
     * Adds the fragment on top, keeping the current one underneath, and records it on the back
     * stack so backStack can pop it. commitAllowingStateLoss does not throw after the state is
     * saved. Other exceptions are logged.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showNewFragment(
        activity: FragmentActivity,
        fragment: Fragment?,
        containerId: Int,
        addAnim: Boolean,
    ) {
        if (fragment != null) {
            val fragmentManager =
                if (mIsPanel) parentFragment!!.childFragmentManager else activity.supportFragmentManager
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            try {
                if (addAnim) {
                    transaction.setCustomAnimations(0,
                        R.anim.webview_slide_in_left, 0, R.anim.webview_slide_out_right)
                }
                transaction
                    .add(containerId, fragment)
                    .addToBackStack(null)
                transaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                AccountLogUtil.e(TAG, e)
            }
        }
    }

    /**
     * The bundle values are applied first, then dealUrlParam's query values replace the title,
     * toolbar type and back flag.
     */
    private fun dealParam() {
        val bundle = requireArguments()
        mIsTranslucent = bundle.getBoolean(EXTRA_TRANSLUCENT_KEY, false)
        mToolBarType = bundle.getInt(EXTRA_TOOLBAR_TYPE, 2)
        mIsNeedStatusBar = bundle.getBoolean(EXTRA_NEED_STATUS_BAR, false)
        dealUrlParam(bundle.getString(EXTRA_URL))
        mIsPanel = bundle.getBoolean(EXTRA_IS_PANEL, false)
        // The bundle can only turn back off, never re-enable it after a canGoBack=false query.
        if (mCanGoBack) mCanGoBack = bundle.getBoolean(EXTRA_CAN_GO_BACK, true)
        mUrl = bundle.getString(EXTRA_URL, "")
        mIsVerifyOrTeenage = bundle.getBoolean(EXTRA_IS_VERIFY_OR_TEENAGE, false)
        mResultReceiver = bundle.getParcelable(EXTRA_RESULT_RECEIVER)
    }

    /**
     * For "...?toolbarType=3&canGoBack=FALSE", mToolBarType becomes 3 and mCanGoBack becomes
     * false. Any other toolbarType value, or none, leaves the bundle value.
     */
    private fun dealUrlParam(url: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        val uri = WebProUrlWrapper.parse(url!!)
        mUrlHtTitle = uri.getQueryParameter(KEY_HT_TITLE)
        // Any value other than "false" in any letter case, including a missing value, means true.
        mCanGoBack = !"false".equals(uri.getQueryParameter(KEY_CAN_GO_BACK), true)
        val toolbarType = uri.getQueryParameter(KEY_TOOLBAR_TYPE)
        when {
            "1".equals(toolbarType, true) -> {
                mToolBarType = 1
            }
            "2".equals(toolbarType, true) -> {
                mToolBarType = 2
            }
            "3".equals(toolbarType, true) -> {
                mToolBarType = 3
            }
        }
    }

    override fun getProductId(): String {
        return AppContext.getAppConfig().businessId
    }

    /**
     * Interception hands back to the page's prevExit. Otherwise, with browser back enabled, back
     * walks the web history before leaving. In every other case the page reports a cancel and
     * leaves.
     */
    fun checkWebViewBack() {
        AccountLogUtil.i(TAG,
            "mIsInterceptBack: ${mIsInterceptBack}, mEnableBrowserBack: ${mEnableBrowserBack}")
        when {
            mIsInterceptBack -> {
                callJsFunction("prevExit", null)
            }
            !mIsInterceptBack && mEnableBrowserBack -> {
                if (mWebView?.canGoBack() == true) {
                    mWebView?.goBack()
                } else {
                    backAction()
                }
            }
            else -> {
                backAction()
            }
        }
    }

    /**
     * Each key is read in its own try block, so a missing or non-boolean key leaves that flag
     * unchanged without blocking the other. The page always gets success.
     */
    @JsApi(method = "setPageConfig", product = "vip")
    fun setPageConfig(apiObject: JsApiObject?, callback: IJsApiCallback?) {
        try {
            val isInterceptBack = apiObject?.asObject()?.getBoolean("isInterceptBack")
            isInterceptBack?.apply {
                mIsInterceptBack = this
            }
        } catch (e: Exception) {
            AccountLogUtil.e(TAG, "setPageConfig, isInterceptBack, exception = ${e.message}")
        }
        try {
            val isEnableBrowserBack = apiObject?.asObject()?.getBoolean("enableBrowserBack")
            isEnableBrowserBack?.apply {
                mEnableBrowserBack = this
            }
        } catch (e: Exception) {
            AccountLogUtil.e(TAG, "setPageConfig, enableBrowserBack, exception = ${e.message}")
        }
        JsApiResponse.invokeSuccess(callback)
        AccountLogUtil.e(TAG, "setPageConfig, object = ${apiObject}")
    }

    /**
     * The page can end the loading indicator when its DOM is ready, before onPageFinished fires.
     */
    override fun onDomLoadFinish(apiObject: JsApiObject?, callback: IJsApiCallback?) {
        mErrorView?.apply {
            if (isLoading) {
                endLoading()
            }
        }
        JsApiResponse.invokeSuccess(callback)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            checkWebViewBack()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Called on every resume, including the first one after the page starts loading.
     */
    override fun onResume() {
        super.onResume()
        callJsFunction("onResume", null)
    }

    /** update UI style and webView when js call setClientTitle() js method */
    override fun setClientTitle(apiObject: JsApiObject, callback: IJsApiCallback?) {
        // The parsed event is applied together with the menu items and the hide flag, so a hidden
        // fragment can be updated without redrawing.
        val event = JSSetClientTitleEvent.parseJSONObject2Entity(mWebView, apiObject.asObject())
        mClientTitleObserver?.setClientTitleEvent(event, mMenu,
            mMenuItemBack, mMenuItemNext, isFragmentHide)
        JsApiResponse.invokeSuccess(callback)
    }

    /**
     * Always reports the request as handled. Verify/teenage flows stack a fragment, and all other
     * flows launch a new activity.
     */
    override fun onOpenWebView(apiObject: JsApiObject?, callback: IJsApiCallback?): Boolean {
        if (mIsVerifyOrTeenage) {
            openNewWebViewFragment(apiObject, callback)
        } else {
            openNewWebViewActivity(apiObject, callback)
        }
        return true
    }

    /**
     * Success is returned before launching, and a missing argument reports failure but still
     * launches with an empty URL. The target is the current activity's own class, carrying the
     * panel and verify flags and the trace id.
     */
    private fun openNewWebViewActivity(apiObject: JsApiObject?, callback: IJsApiCallback?) {
        val argumentJsonObject = apiObject?.asObject()
        if (argumentJsonObject != null) {
            JsApiResponse.invokeSuccess(callback, JSONObject())
        } else {
            JsApiResponse.invokeFailed(callback, "argumentJsonObject is null ")
        }
        AccountLogUtil.i(TAG, "openNewWebViewActivity, onOpenWebViewExecutor done setResult ")
        activity?.apply {
            val urlStr = argumentJsonObject?.getString("content") ?: ""
            // Building the intent from the runtime class reopens the same host activity that holds
            // this fragment.
            val intent = Intent(this, this::class.java)
            intent.putExtra(EXTRA_URL, urlStr)
            intent.putExtra(EXTRA_IS_PANEL, mIsPanel)
            intent.putExtra(EXTRA_IS_VERIFY_OR_TEENAGE, mIsVerifyOrTeenage)
            intent.putExtra(KEY_TRACE_ID, TraceIdManager.getTraceId(this))
            startActivity(intent)
        }
    }

    /**
     * Always stacks a new fragment, whatever mIsVerifyOrTeenage says.
     */
    @JsApi(method = "open", product = "verify_sys")
    fun onOpenWebViewEx(apiObject: JsApiObject?, callback: IJsApiCallback?) {
        openNewWebViewFragment(apiObject, callback)
    }

    private fun openNewWebViewFragment(apiObject: JsApiObject?, callback: IJsApiCallback?) {
        val argumentJsonObject = apiObject?.asObject()
        if (argumentJsonObject != null) {
            JsApiResponse.invokeSuccess(callback, JSONObject())
        } else {
            JsApiResponse.invokeFailed(callback, "argumentJsonObject is null ")
        }
        AccountLogUtil.i(TAG, "openNewWebViewFragment, onOpenWebViewExecutor done setResult ")
        activity?.apply {
            val urlStr = argumentJsonObject?.getString("content") ?: ""
            val traceId = TraceIdManager.getTraceId(this)
            // The stacked page gets no ResultReceiver, so its result callbacks reach no caller.
            val newWebViewFragment = newInstance(urlStr, mIsPanel, mIsVerifyOrTeenage, traceId, null)
            if (mIsPanel) showNewFragment(this, newWebViewFragment, R.id.panel_container, true)
            else showNewFragment(this, newWebViewFragment, R.id.fragment_container_view, true)
        }
    }

    /**
     * The page's JSON is sent to the caller with RESULT_OK. Outside verify/teenage mode the page
     * then leaves. Inside it, the data's ticket and callbackUrl pick the next step.
     */
    override fun onJsFinish(apiObject: JsApiObject?, callback: IJsApiCallback?): Boolean {
        val argumentJsonObject = apiObject?.asObject()
        AccountLogUtil.i(TAG, "onJsFinish done setResult")
        var result = argumentJsonObject?.toString() ?: ""
        if (!mIsVerifyOrTeenage) {
            activity?.apply {
                val webViewResult = Bundle()
                webViewResult.putString("key_webview_result", result)
                mResultReceiver?.send(Activity.RESULT_OK, webViewResult)
                backStack(this)
            }
        } else {
            activity?.apply {
                var callbackUrl = ""
                var ticket = ""
                try {
                    val jsonObject = JSONObject(result)
                    ticket = JsonUtil.getJsonString(jsonObject.optJSONObject("data"), "ticket")
                    try {
                        callbackUrl =
                            JsonUtil.getJsonString(jsonObject.optJSONObject("data"), "callbackUrl")
                    } catch (e: Exception) {
                        AccountLogUtil.e(TAG, e)
                    }
                } catch (e: Exception) {
                    AccountLogUtil.e(TAG, e)
                }

                val webViewResult = Bundle()
                webViewResult.putString("key_webview_result", result)
                mResultReceiver?.send(Activity.RESULT_OK, webViewResult)
                // If the ticket is empty the page leaves, if it is "isFinish" the decor view is
                // shown, if no callbackUrl was read the activity finishes, and otherwise the
                // callback URL loads here. For example, {"data":{"ticket":"t"}} finishes the
                // activity.
                if (TextUtils.isEmpty(ticket)) {
                    backStack(this)
                } else if (ticket == "isFinish") {
                    window.decorView.visibility = View.VISIBLE
                } else if (callbackUrl.isEmpty()) {
                    finish()
                } else {
                    mWebView?.loadUrl(callbackUrl)
                }
            }
        }
        return true
    }

    /**
     * Opens a separate observed web view with verify mode off and forwards its result to the page.
     * An empty result and every error are both reported as success with an empty object.
     */
    @JsApi(method = "openAndObserveWebview", product = "vip")
    fun onOpenAndObserveWebView(apiObject: JsApiObject?, callback: IJsApiCallback?) {
        val argumentJsonObject = apiObject?.asObject()
        if (argumentJsonObject == null) {
            JsApiResponse.invokeFailed(callback, "apiObject is null")
            return
        }
        AccountLogUtil.i(TAG, "onOpenAndObserveWebView")
        val urlStr = argumentJsonObject.optString("content") ?: ""
        if (TextUtils.isEmpty(urlStr)) {
            JsApiResponse.invokeFailed(callback, "apiObject param content is null or empty")
            return
        }
        val mConfig = WebViewConfig().apply {
            setUrl(urlStr)
            setIsPanel(mIsPanel)
            setIsVerifyOrTeenage(false)
            setTraceId(TraceIdManager.getTraceId(activity))
        }
        WebViewManager.getInstance().openWebView(
            context,
            mConfig,
            null,
            object : IWebViewCallback {
                override fun onError(errorCode: Int, message: String?) {
                    JsApiResponse.invokeSuccess(callback, JSONObject())
                }

                override fun onSuccess(data: String?) {
                    if (data.isNullOrEmpty()) {
                        JsApiResponse.invokeSuccess(callback, JSONObject())
                        return
                    }
                    JsApiResponse.invokeSuccess(callback, JSONObject(data))
                }
            }
        )
    }

    /**
     * Does nothing when no URL was given.
     */
    private fun reLoad() {
        if (!TextUtils.isEmpty(mUrl)) mWebView?.loadUrl(mUrl)
    }

    /**
     * textZoom follows the system font scale, so a scale of 1.15 gives 115. File and content
     * access are off, DOM storage is on, and databases go to the app-private "database" directory.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebViewSettings(settings: WebSettings?) {
        settings?.apply {
            javaScriptEnabled = true
            loadsImagesAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            defaultZoom = WebSettings.ZoomDensity.MEDIUM
            setSupportZoom(false)
            setSupportMultipleWindows(true)
            userAgentString = customUaString(userAgentString)
            textZoom = (100 * Settings.System.getFloat(context?.contentResolver,
                Settings.System.FONT_SCALE,
                1.0f)).toInt()
            allowFileAccess = false
            allowContentAccess = false
            domStorageEnabled = true
            databaseEnabled = true
            val historyListDir = mWebView?.context?.getDir("database", Context.MODE_PRIVATE)
            setDatabasePath(historyListDir?.path)
        }

        // Third-party cookies are enabled only on Lollipop and later, where this CookieManager
        // call exists.
        if (Version.hasL()) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)
        }

        mWebView!!.apply {
            H5ThemeHelper.initTheme(this, false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mCoreObserver?.setForkDark(mWebView!!, false)
            }
        }
    }

    /**
     * The system user agent is extended with the theme colour, the SDK/brand values from the app
     * config, a panel flag of "1" or "0", and the region code.
     */
    private fun customUaString(webSettingsUa: String?): String {
        val isPa = AppContext.getAppConfig().isOpenSdk
        val brandName = AppContext.getAppConfig().brand
        val regionCode = AppContext.getAppConfig().regionCode
        return WebViewHelper.getUaBuilder(
            webSettingsUa,
            requireActivity(),
            R.attr.couiColorPrimary,
            isPa,
            brandName
        ).apply {
            append("isPanel", if (mIsPanel) "1" else "0")
            // region code of the system.
            append("regionCode", regionCode)
            // in account sdk, business name should be 'account', otherwise you should append your own business name
            appendBusiness("account")
        }.buildString()
    }

    /**
     * The toolbar starts empty with a back arrow. When a status bar is needed, the app bar is
     * padded down by its height.
     */
    private fun initLayoutType() {
        mColorAppBarLayout = mRootView?.findViewById(R.id.abl)
        mToolbar = mRootView?.findViewById(R.id.toolbar)
        mToolbarDivider = mRootView?.findViewById(R.id.toolbar_divider)
        mToolbar?.setTitle("")
        mToolbar?.setNavigationIcon(R.drawable.coui_back_arrow)
        if (mIsNeedStatusBar) {
            val statusHeight = TranslucentBarUtil.getStatusBarHeight(activity)
            mColorAppBarLayout?.setPadding(0, statusHeight, 0, 0)
        }
        initMenu()
    }

    /**
     * Only panels get a fixed height. The cast holds because panel mode always creates an
     * AccountPanelWebView.
     */
    private fun setWebViewHeight() {
        if (mIsPanel) {
            // max panelHeight must to get from WindowInsets
            requireActivity().window.decorView.setOnApplyWindowInsetsListener { _, windowInsets ->
                if (isAdded) {
                    panelMaxHeight = COUIPanelMultiWindowUtils.getPanelMaxHeight(
                        requireContext(), null, windowInsets, false)
                }

                windowInsets
            }

            // Posted so the app bar is measured first. On large screens the height is the screen
            // height minus twelve times uc_40_dp: with 2400 px and a 100 px dimen that gives 1200,
            // and minus a 150 px app bar leaves 1050.
            mWebView?.post {
                if (isAdded) {
                    val height = mColorAppBarLayout?.measuredHeight ?: 0
                    if (AcScreenUtils.isLargeScreenheight(requireContext()) && AcScreenUtils.isMiddleAndLargeScreen(
                            requireContext())) {
                        val maxHeight =
                            DisplayUtil.getScreenDisplayHeight(context) - requireContext().resources.getDimension(
                                R.dimen.uc_40_dp) * 2 * 6
                        (mWebView as AccountPanelWebView).setFixHeight((maxHeight - height).toInt())
                    } else {
                        (mWebView as AccountPanelWebView).setFixHeight(panelMaxHeight - height)
                    }
                }
            }
        }
    }

    /**
     * Besides reloading a failed page, the theme, the panel height and the bar colours are all
     * recomputed, since the window size or night mode may have changed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reload the page while the error view is shown
        if (mErrorView?.visibility == View.VISIBLE) {
            reLoad()
        }
        activity?.apply {
            H5ThemeHelper.notifyThemeChanged(this, newConfig)
        }

        setWebViewHeight()
        fixColorOnUiModeChange()
    }

    /**
     * Re-reads the background and navigation bar colours so they follow the new night mode.
     */
    private fun fixColorOnUiModeChange() {
        if (mIsPanel) {
            mColorAppBarLayout?.setBackgroundColor(resources.getColor(R.color.ac_panel_global_bg))
        } else {
            mColorAppBarLayout?.setBackgroundColor(resources.getColor(R.color.ac_color_global_bg))
        }
        activity?.window?.let {
            it.navigationBarColor = resources.getColor(R.color.ac_navigation_bar_color)
        }
    }

    /**
     * The EXTRA keys are bundle arguments, while the htTitle, toolbarType and canGoBack keys are
     * URL query names.
     */
    companion object {
        const val TAG = "AccountWebViewFragment"
        private const val EXTRA_URL = "url"
        private const val EXTRA_TOOLBAR_TYPE = "toolbar_type"
        private const val EXTRA_TRANSLUCENT_KEY = "translucent_key"
        private const val KEY_HT_TITLE = "htTitle"
        private const val KEY_TOOLBAR_TYPE = "toolbarType"
        private const val KEY_CAN_GO_BACK = "canGoBack"
        private const val EXTRA_NEED_STATUS_BAR = "need_status_bar"
        private const val EXTRA_CAN_GO_BACK = "can_go_back"
        private const val EXTRA_IS_PANEL = "is_panel"
        private const val EXTRA_IS_VERIFY_OR_TEENAGE = "key_is_verify_or_teenage"
        private const val EXTRA_RESULT_RECEIVER = "key_result_receiver"
        private const val KEY_TRACE_ID = "key_trace_id"

        /**
         * Only the URL, panel and verify flags, trace id and receiver are set. Toolbar type,
         * status bar, back and translucent flags fall back to dealParam's defaults.
         */
        fun newInstance(
                url: String,
                isPanel: Boolean,
                isVerifyOrTeenage: Boolean,
                traceId: String,
                resultReceiver: ResultReceiver?,
        ): AccountWebViewFragment {
            val webViewFragment = AccountWebViewFragment().apply {
                val bundle = Bundle().apply {
                    putString(EXTRA_URL, url)
                    putBoolean(EXTRA_IS_PANEL, isPanel)
                    putBoolean(EXTRA_IS_VERIFY_OR_TEENAGE, isVerifyOrTeenage)
                    putString(KEY_TRACE_ID, traceId)
                    putParcelable(EXTRA_RESULT_RECEIVER, resultReceiver)
                }
                arguments = bundle
            }
            return webViewFragment
        }
    }
}
