/*
 * Shows an H5 page in a WebView and decides how much native access that page gets. onCreate reads
 * the URL and display flags from the activity intent, or else from the fragment arguments. It also
 * registers the file picker and the media helper and applies status-bar query parameters.
 * onViewInflated builds the helpers and the toolbar, then calls initWebViewParams, either at once
 * or after a network-consent dialog. initWebViewParams sets cookies and checks the URL against the
 * whitelists and an optional test domain. It then configures and loads the WebView, or shows a tip
 * page that offers an external browser. While pages load, each new URL is checked against the
 * special whitelist again, and the shared allowJsBridge flag gates the native bridge and the
 * analytics calls; CommunityWebViewClient routes navigations to the WebView, to other apps or to a
 * confirmation dialog.
 */
package com.oplus.community.jsbridge.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import androidx.core.util.PatternsCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebViewClientCompat
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.garberex.appcompat.panel.OrbitBottomSheetDialogFragmentCustom
import com.garberex.appcompat.panel.StickerPanelFragment
import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.entity.JsCommentInfo
import com.oplus.community.common.entity.JsShareData
import com.oplus.community.common.entity.JsTransferData
import com.oplus.community.common.entity.download.VideoDownloadCallback
import com.oplus.community.common.entity.download.VideoDownloadInfo
import com.oplus.community.common.net.util.OPRequestUtils
import com.oplus.community.common.repository.GlobalPresenter
import com.oplus.community.common.result.Result
import com.oplus.community.common.ui.fragment.LoadingDialogFragment
import com.oplus.community.common.ui.helper.ShareDataHelper
import com.oplus.community.common.ui.utils.RouterUtils
import com.oplus.community.common.utils.LogEventUtils
import com.oplus.community.common.utils.SiteChangeUtils
import com.oplus.community.common.utils.addScheme
import com.oplus.community.common.utils.isAlive
import com.oplus.community.common.utils.showToast
import com.oplus.community.common.utils.toast
import com.oplus.community.datastore.DataStore
import com.oplus.community.jsbridge.bridge.ComBridge
import com.oplus.community.jsbridge.bridge.ComBridgeCallback
import com.oplus.community.jsbridge.bridge.ComBridgeHandler
import com.oplus.community.jsbridge.databinding.FragmentWebBrowserOpBinding
import com.oplus.community.jsbridge.entity.DownLoadMediaFileHelper
import com.oplus.community.jsbridge.entity.JsVideoHelper
import com.oplus.community.jsbridge.entity.WebViewLifecycleObserver
import com.oplus.community.jsbridge.utils.DataUrl
import com.oplus.community.jsbridge.utils.WebViewUtils
import com.oplus.community.jsbridge.utils.topDomainUnderRegistrySuffix
import com.oplus.community.jsbridge.viewmodel.WebViewModel
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.ThreadLoadParams
import com.oplus.community.model.entity.media.MediaSavePermissionHelper
import com.oplus.community.model.entity.util.LinkUtils
import com.oplus.community.model.entity.util.adjustMarginForDialog
import com.oplus.community.model.entity.util.currentUiModeFlag
import com.oplus.community.model.entity.util.switchLightOrDarkModel
import com.oplus.community.resources.R
import com.oplus.community.webview.cache.WebViewCacheInterceptorInst
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 用于在 WebView 中展示 H5 页面
 */
@AndroidEntryPoint
open class WebBrowserOpFragment : Hilt_WebBrowserOpFragment<FragmentWebBrowserOpBinding>() {

    /**
     * Holds currentUiModeFlag, which is recorded when the view is inflated and compared in
     * onConfigurationChanged to decide whether the activity must be recreated.
     */
    private val viewModel by viewModels<WebViewModel>()

    /**
     * Created in initRegister only when an activity is available; every save and share path calls
     * it with ?. so a null helper turns those actions into no-ops.
     */
    var mediaSavePermissionHelper: MediaSavePermissionHelper? = null

    /**
     * Replaced by a new instance on every showLoading(true), so dismissal only reaches the most
     * recently shown dialog.
     */
    private var loadingDialogFragment: LoadingDialogFragment? = null

    /**
     * Read from "hasHomeTab"; it decides whether registerPermissions receives this fragment and
     * which fromType (1 or 0) the bridge reports.
     */
    private var isHomeTab = false

    /**
     * The page address, taken from the intent extra "url" or else from the argument "url"; when
     * neither is set, initWebViewParams stops before configuring the WebView.
     */
    private var originUrl: String? = null

    /**
     * When non-null, sent as the Referer header on the first load only; later navigations inside
     * the WebView do not carry it from here.
     */
    private var referer: String? = null

    /**
     * Caller-supplied flag that lets a URL load even when it is on neither whitelist; on its own
     * it leads to the normal setup, without JS interfaces.
     */
    private var white = false

    /**
     * When false, onReceivedTitle leaves the activity title untouched; independentTitle, if not
     * blank, replaces the page's own title.
     */
    private var showTitle = true

    private var independentTitle: String? = null

    /**
     * Only adds the open-in-browser menu; it does not affect which URLs load.
     */
    private var showOpenWithBrowser = false

    /**
     * Set from the URL query parameter isHideToolbar in modifyStatusBar and applied once, in
     * onViewInflated, to any kind of page.
     */
    private var hideToolbar: Boolean = false

    /**
     * Set from the "hasHideToolbar" extra or argument, or from "app=hideToolbar" in the URL; it is
     * read only by setupWebViewForSpecial, so it hides the toolbar only on special or test-domain
     * pages.
     */
    private var isHideToolbar = false

    /**
     * Each string is written to the CookieManager by syncCookies before the WebView settings are
     * applied.
     */
    private var cookies: Array<String>? = null

    /**
     * Lazy, so a single instance is registered under JS_TO_APP_EVENT however many times the
     * special setup runs.
     */
    private val analyticsWebInterface by lazy { AnalyticsWebInterface() }

    /**
     * Applied to the root view in onViewInflated; the default is true when no extra or argument
     * sets it.
     */
    private var hasFitsSystemWindows = true
    /**
     * Starts true and is recomputed by setupWebView from the special whitelist each time the
     * loaded URL changes; the bridge ORs it with hasDirectLoad, while the analytics calls check it
     * on its own.
     */
    private var allowJsBridge = true

    /**
     * Assigned in obtainBridge; WebViewLifecycleObserver reads it through a lambda, so it sees the
     * value even though the observer is added before the bridge exists.
     */
    private var comBridgeCallback: ComBridgeCallback? = null

    /**
     * Kept so that setupWebView can update whiteUrlForSpecial on the client already attached to
     * the WebView.
     */
    private var webViewClient: CommunityWebViewClient? = null

    //特殊白名单，开启JS桥
    private var whiteUrlForSpecial = false

    //普通白名单，允许文件选择
    private var whiteUrlForNormal = false

    /**
     * Starts disabled and is enabled by CommunityWebViewClient.doUpdateVisitedHistory only while
     * the WebView has history, so in every other case the back press goes to the next callback or
     * to the activity's default handling.
     */
    private val mOnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            mBinding?.webView?.let {
                if (it.canGoBack()) it.goBack()
            }
        }
    }

    /**
     * Kept so that a successful event_publish_comment_reply can dismiss the comment sheet that
     * showSendCommentDialog opened.
     */
    private var commentBottomSheetDialogFragment: OrbitBottomSheetDialogFragmentCustom? = null

    /**
     * Registered in onCreate because registerForActivityResult must be called before the fragment
     * reaches STARTED.
     */
    private var pickFileLauncher: ActivityResultLauncher<Unit>? = null

    /**
     * Set by onShowFileChooser and completed by the launcher result; a cancelled pick delivers
     * null, which ends the WebView's pending file request.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    //是否直接加载测试域名Url
    private var hasDirectLoad = false

    //globalSettings是否是本地数据
    private var hasLocalSettings = false

    //当前加载的Url
    private var mCurrentUrl: String? = null

    /**
     * Fetched only when hasLocalSettings is false; while it is null the whitelist checks receive
     * null settings and no video download is started.
     */
    private var globalPresenter: GlobalPresenter? = null

    //视频全屏播放
    private var jsVideoHelper: JsVideoHelper? = null

    //下载中弹窗
    private var downLoadMediaFileHelper = DownLoadMediaFileHelper()

    // 是否已经显示过网络访问权限dialog
    private var hasShownNetworkPermissionDialog = false

    /**
     * Cleared in onDestroy; it looks up the activity through getAvailableContext on each use
     * instead of holding one.
     */
    private var shareDataHelper: ShareDataHelper? = null

    override fun getLayoutId() = com.oplus.community.jsbridge.R.layout.fragment_web_browser_op

    /**
     * The back callback is bound to viewLifecycleOwner, so it is removed when the view is
     * destroyed and added again for a new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, mOnBackPressedCallback)
    }

    override fun onViewInflated(savedInstanceState: Bundle?, binding: FragmentWebBrowserOpBinding) {
        LogUtils.e(TAG, "onViewInflated")
        binding.apply {
            root.fitsSystemWindows = hasFitsSystemWindows
            // -1 marks that no activity was available when the mode was recorded.
            viewModel.currentUiModeFlag = getAvailableContext()?.currentUiModeFlag ?: -1
            // Only the home tab passes this fragment to registerPermissions; in every other case
            // it receives null.
            mediaSavePermissionHelper?.registerPermissions(if (isHomeTab) this@WebBrowserOpFragment else null)

            shareDataHelper = ShareDataHelper { getAvailableContext() }

            getAvailableContext()?.let {
                // Created only when an activity is available; without it the full-screen video
                // callbacks in the chrome client do nothing.
                jsVideoHelper = JsVideoHelper().apply { initVideoParams(it, webView) }
            }
            setupToolbar(toolbar)
            // May call initWebViewParams right away or only after the user allows network access,
            // so code that needs the loaded WebView must not run straight after this call.
            showAccessNetworkDialog(this)
            // The URL query flag hides the toolbar here on any page, whatever the whitelist
            // result.
            if (hideToolbar) toolbar.visibility = View.GONE
        }
        initObserver()
    }

    /**
     * 添加长按图片的监听
     */
    private fun WebView.addLongClickListener() {
        // Only image hits are handled and consumed; every other long press returns false so the
        // WebView's default handling still runs.
        this.setOnLongClickListener { _->
            try {
                val hitTestResult = this.hitTestResult
                if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE ||
                    hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
                ) {
                    // For image hits, extra holds the image source, which may be an http URL or a
                    // data URL; saveImage handles both.
                    val url = hitTestResult.extra
                    url?.let { handleLongPressEvent(it) }
                    return@setOnLongClickListener true
                }
            } catch (e: Exception) { }
            // Also reached when the hit test throws, since the empty catch falls through to the
            // default handling.
            return@setOnLongClickListener false
        }
    }

    /**
     * Base64 images are first written to a file and then shared as an image alone, without title
     * or link. Any other payload is shared as a link, and its image is passed only when it matches
     * WEB_URL; for example, a relative path becomes null.
     */
    private fun callSystemShare(data: JsShareData) {
        if (data.isBaseSixtyFour()) {
            data.image?.let {
                mediaSavePermissionHelper?.handShareImage(it) { imagePath ->
                    shareDataHelper?.shareImage("", imagePath.toString())
                }
            }
        } else {
            val imageUrl = data.image?.takeIf { PatternsCompat.WEB_URL.matcher(it).matches() }
            shareDataHelper?.shareLink(
                data.title, data.describe, data.linkUrl, true, imageUrl
            )
        }
    }

    /**
     * Non-video payloads, or those without a videoUrl, go to mediaSavePermissionHelper together
     * with a type code. Video links show a progress dialog, and both download callbacks close it
     * before showing a toast.
     */
    private fun downLoadMediaFile(data: JsTransferData) {
        try {
            // Returns before any dialog is shown when the fragment is not attached.
            val context = getAvailableContext()?.takeIf { isAdded && !isDetached } ?: return
            val videoUrl = data.videoUrl
            if (videoUrl.isNullOrEmpty() || data.isVideoLink().not()) {
                mediaSavePermissionHelper?.handSaveMediaFile(
                    data.getJsTransferData(),
                    getJsTransferDataType(data),
                    data.tips
                )
            } else {
                downLoadMediaFileHelper.showDownLoadingDialog(context)
                globalPresenter?.downloadVideoFile(
                    context,
                    VideoDownloadInfo(videoUrl, null,
                        VideoDownloadCallback(onSuccess = {
                            downLoadMediaFileHelper.setDownLoadingDialogDismiss()
                            getAvailableContext()?.toast(R.string.nova_community_video_save_success)
                        }, onFailure = {
                            downLoadMediaFileHelper.setDownLoadingDialogDismiss()
                            getAvailableContext()?.toast(R.string.nova_community_video_save_failed)
                        })
                    )
                )
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "saveImageCallback error", e)
            // Closes the progress dialog here too, in case the exception came after
            // showDownLoadingDialog.
            downLoadMediaFileHelper.setDownLoadingDialogDismiss()

        }
    }

    //1: Base64，3: 视频链接，2: 普通链接
    private fun getJsTransferDataType(data: JsTransferData): Int {
        // Checked in this order, so a payload that is both Base64 and a video link reports 1.
        return if (data.isBaseSixtyFour()) {
            1
        } else if (data.isVideoLink()) {
            3
        } else {
            2
        }
    }

    /**
     * Null when the fragment is not added, is detached or has no activity; callers chain with ?.
     * so their work is skipped quietly.
     */
    private fun getAvailableContext(): FragmentActivity? {
        if (isAdded.not() || isDetached || activity == null) return null
        return activity
    }

    /**
     * Reads the same keys and defaults as getDataForIntent; called only when the arguments carry a
     * non-empty "url".
     */
    private fun getDataForArguments() {
        arguments?.run {
            referer = getString("refererHeader")
            isHideToolbar = getBoolean("hasHideToolbar", false)
            showOpenWithBrowser = getBoolean("showOpenWithBrowser", false)
            showTitle = getBoolean("showTitle", true)
            independentTitle = getString("independentTitle")
            isHomeTab = getBoolean("hasHomeTab", false)
            white = getBoolean("white", false)
            cookies = getStringArray("cookies")
            hasFitsSystemWindows = getBoolean("hasFitsSystemWindows", true)
            hasLocalSettings = getBoolean("hasLocalSettings", false)
        }
    }

    /**
     * Called when the activity intent carries a non-empty "url", so intent flags win over argument
     * flags.
     */
    private fun getDataForIntent() {
        getAvailableContext()?.intent?.run {
            referer = getStringExtra("refererHeader")
            isHideToolbar = getBooleanExtra("hasHideToolbar", false)
            showOpenWithBrowser = getBooleanExtra("showOpenWithBrowser", false)
            showTitle = getBooleanExtra("showTitle", true)
            independentTitle = getStringExtra("independentTitle")
            isHomeTab = getBooleanExtra("hasHomeTab", false)
            white = getBooleanExtra("white", false)
            cookies = getStringArrayExtra("cookies")
            hasFitsSystemWindows = getBooleanExtra("hasFitsSystemWindows", true)
            hasLocalSettings = getBooleanExtra("hasLocalSettings", false)
        }
    }

    /**
     * When neither source has a URL, every flag keeps its current value. Runs in onCreate and
     * again in initWebViewParams, reading the same sources both times, and always finishes with
     * setHideToolbarState.
     */
    private fun getDataForTransport() {
        originUrl = getAvailableContext()?.intent?.getStringExtra("url")
        if (originUrl.isNullOrEmpty()) {
            originUrl = arguments?.getString("url")
            if (!originUrl.isNullOrEmpty()) getDataForArguments()
        } else {
            getDataForIntent()
        }
        setHideToolbarState()
    }

    /**
     * 获取真实要加载的Url
     * @param urlHttp 原始输入的Url
     * @return 有测试域名时返回拼接后的Url与true，否则返回原Url与false
     */
    private fun getRealUrl(urlHttp: String): Pair<String, Boolean> {
        val testDomain = DataStore.get("key_test_h5_domain", "")
        //测试域名不为空
        return if (testDomain.isNotEmpty()) {
            val uri = Uri.parse(urlHttp)
            val finalUrl = ("" + (if (!testDomain.startsWith("http")) "https://" else "")
                    + testDomain + uri.path)
            LogUtils.e(TAG, "testDomain:$finalUrl")
            Pair(finalUrl, true)
        } else {
            Pair(urlHttp, false)
        }
    }

    /**
     * Trims originUrl and passes addScheme only a value whose parsed scheme is null or empty; a
     * null originUrl yields null.
     */
    private fun getUrlByParseScheme(): String? {
        val urlHttp = originUrl?.trim()
        val scheme = if (urlHttp == null) null else Uri.parse(urlHttp)?.scheme
        return if (scheme.isNullOrEmpty() && urlHttp != null) {
            urlHttp.addScheme()
        } else {
            urlHttp
        }
    }

    /**
     * Asks before saving; OK passes the hit-test source string to saveImage, and cancel only
     * closes the dialog.
     */
    private fun handleLongPressEvent(data: String) {
        getAvailableContext()?.let {
            COUIAlertDialogBuilder(it, com.support.dialog.R.style.COUIAlertDialog_BottomAssignment)
                .setTitle(R.string.nova_community_official_group_save_image_text)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok) { _: DialogInterface, _: Int ->
                    saveImage(data)
                }.setNegativeButton(android.R.string.cancel) { dialog: DialogInterface, _: Int ->
                    dialog.cancel()
                }.create()
                .show()
        }
    }

    /**
     * True only in the export app with a US site set in either Config or SiteChangeUtils; it
     * decides whether the site header is added on the first load.
     */
    private fun hasSiteOfUS(): Boolean {
        return Config.isExportApp() &&
                (Config.hasSiteOfUS() || SiteChangeUtils.hasSiteOfUS())
    }

    private fun initObserver() {
        LiveDataBus.get("event_refresh_user_info").observe(
            viewLifecycleOwner
        ) {
        }
        // Success hides the loading dialog and closes the comment sheet, Error hides it and shows
        // a toast, and any other value (an in-progress state) shows the loading dialog.
        LiveDataBus.get("event_publish_comment_reply").observe(viewLifecycleOwner) {
            if (it is Result.Success<*>) {
                showLoading(false)
                commentBottomSheetDialogFragment?.dismiss()
            } else if (it is Result.Error) {
                showLoading(false)
                it.showToast()
            } else {
                showLoading(true)
            }
        }
        // Added to the fragment's lifecycle rather than the view's, and given a lambda so it reads
        // the bridge callback lazily.
        lifecycle.addObserver(
            WebViewLifecycleObserver { comBridgeCallback }
        )
        // Any value posted on this event closes the hosting activity.
        LiveDataBus.get("event_close_h5_login").observe(viewLifecycleOwner) {
            getAvailableContext()?.finish()
        }
    }

    private fun initRegister() {
        getAvailableContext()?.let {
            mediaSavePermissionHelper = MediaSavePermissionHelper(it, this)
        }
        // The result, including null on cancel or failure, is passed to whichever filePathCallback
        // onShowFileChooser stored last.
        pickFileLauncher = registerForActivityResult(PickUploadFile()) { result ->
            filePathCallback?.onReceiveValue(result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before modifyStatusBar, which parses originUrl, and before initRegister so
        // that the helpers exist when the view is inflated.
        getDataForTransport()
        initRegister()
        modifyStatusBar()
    }

    private fun initWebViewParams(binding: FragmentWebBrowserOpBinding) {
        binding.apply {
            // Turns off remote debugging of WebView contents for the whole process each time setup
            // runs.
            WebView.setWebContentsDebuggingEnabled(false)
            getDataForTransport()
            val urlHttp = getUrlByParseScheme()
            //url为空不走下边流程
            if (urlHttp.isNullOrEmpty()) return
            //在url传递之后，在webSetting配置前，进行Cookie设置
            syncCookies(urlHttp)
            if (hasLocalSettings.not()) {
                // With local settings, globalPresenter stays null and both whitelist checks below
                // receive null settings.
                globalPresenter = BaseApp.getGlobalPresenter()
            }
            val setting = globalPresenter?.globalSettings
            whiteUrlForSpecial = WebViewUtils.isWhiteUrlForSpecial(urlHttp, setting)
            whiteUrlForNormal = WebViewUtils.isWhiteUrlForNormal(urlHttp, setting)
            LogUtils.d(TAG, "initData whiteUrlForNormal:$whiteUrlForNormal white:$white whiteUrlForSpecial:$whiteUrlForSpecial")
            // result.first is the URL that is actually loaded, rewritten to the test domain when
            // one is set.
            val result = getRealUrl(urlHttp)
            hasDirectLoad = result.second
            //命中任一白名单时加载网页
            if (whiteUrlForNormal || white || whiteUrlForSpecial || hasDirectLoad) {
                if (whiteUrlForSpecial || hasDirectLoad) {
                    setupWebViewForSpecial(binding)
                } else {
                    setupWebViewForNormal(binding)
                }
                setWebThemeAndClient(binding)
                loadDataWithTheme(binding, result.first)
            } else {
                setOpenWithBrowserState(this, urlHttp)
            }
        }
        // Reloads the current page after login, so that new cookies or bridge state reach the
        // page.
        LiveDataBus.get("event_user_login_success")
            .observe(viewLifecycleOwner) {
                binding.webView.reload()
            }
    }

    /**
     * With a Referer, that map is sent, with the site header added for the US site. Without one,
     * the site header is sent only for the US site, and loadUrl is called plainly when no header
     * results; for example, no Referer outside the US site means loadUrl(url).
     */
    private fun loadDataWithTheme(binding: FragmentWebBrowserOpBinding, url: String?) {
        if (url != null) {
            val hasSiteOfUS = hasSiteOfUS()
            //有Referer时添加Header
            val headerMap = referer?.let {
                mutableMapOf("Referer" to it)
            }
            //Header使用
            if (headerMap != null) {
                if (hasSiteOfUS) OPRequestUtils.addSiteHeaderForWebView(headerMap, true)
                binding.webView.loadUrl(url, headerMap)
            } else {
                val header = if (hasSiteOfUS) {
                    val map = mutableMapOf<String, String>()
                    OPRequestUtils.addSiteHeaderForWebView(map, true)
                    map
                } else {
                    null
                }
                if ((header == null) || header.isEmpty()) {
                    binding.webView.loadUrl(url)
                } else {
                    binding.webView.loadUrl(url, header)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recreates the activity only when switchLightOrDarkModel reports that the mode differs
        // from the flag stored at inflation; other configuration changes are left to the fragment.
        if (switchLightOrDarkModel()) {
            getAvailableContext()?.recreate()
        }

    }

    private fun switchLightOrDarkModel(): Boolean {
        getAvailableContext()?.let {
            return it.switchLightOrDarkModel(viewModel.currentUiModeFlag)
        }
        return false
    }

    /**
     * Reads display options from originUrl's query; for example,
     * "?fullscreen=true&lightStatusBar=false" turns on full screen and requests a dark status-bar
     * style. toBoolean is true only for "true" in any letter case, and absent parameters change
     * nothing. It runs in onCreate, before the view exists.
     */
    private fun modifyStatusBar() {
        try {
            originUrl?.let { Uri.parse(it) }?.run {
                hideToolbar = getQueryParameter("isHideToolbar")?.toBoolean() ?: false
                val lightStatusBar = getQueryParameter("lightStatusBar")
                val fullscreen = getQueryParameter("fullscreen")
                getAvailableContext()?.let { context ->
                    lightStatusBar?.let {
                        WebViewUtils.setLightStatusBar(context, it.toBoolean())
                    }
                    fullscreen?.let {
                        WebViewUtils.setFullScreen(context, it.toBoolean())
                    }
                }
            }
        } catch (e: Exception) {
            // Catches, for example, the UnsupportedOperationException that getQueryParameter
            // throws on non-hierarchical URIs such as "mailto:" addresses.
            LogUtils.e(TAG, null, e)
        }
    }

    /**
     * Js 桥接自定义时需要重写
     */
    open fun getJsBridgeName(): String = JS_NATIVE_BRIDGE

    /**
     * Connects each bridge event to a method of this fragment and stores the callback so that the
     * lifecycle observer can reach it.
     */
    private fun obtainBridge(binding: FragmentWebBrowserOpBinding): ComBridge {
        comBridgeCallback = object : WebBrowserOpBridgeCallback(
            binding,
            getContext = { getAvailableContext() },
            onOpenWebView = {
                binding.toolbar.visibility = if (it.hideToolbar()) View.GONE else View.VISIBLE
            },
            onDownloadMediaFile = { downLoadMediaFile(it) },
            onShareData = {
                try {
                    // Share requests that arrive after the fragment has left its activity are
                    // dropped.
                    if (isAdded && !isDetached) {
                        //使用系统分享能力
                        callSystemShare(it)
                    }
                } catch (e: Exception) {
                    LogUtils.e(TAG, "shareDataCallback error", e)
                }
            },
            onOpenPublishPage = {
                getAvailableContext()?.let { context ->
                    RouterUtils.jumpToPublisherPage(
                        context,
                        ThreadLoadParams.generateParamsForJsThread(it)
                    )
                }
            },
            onSendComment = {
                showSendCommentDialog(it)
            },
            onJsFinishEvent = { if (binding.webView.canGoBack()) binding.webView.goBack() else getAvailableContext()?.finish() },
            onSearchDisplayEvent = { LiveDataBus.get("event_home_search_display_state").post(Pair(originUrl, it)) },
            fromType = { if (isHomeTab) 1 else 0 },
            ) {}
        // getEnableJsBridge is read on each bridge call, so a later change of allowJsBridge takes
        // effect without re-registering; hasDirectLoad keeps the bridge on for test-domain loads.
        return ComBridge(ComBridgeHandler(), comBridgeCallback,
            getEnableJsBridge = { hasDirectLoad || allowJsBridge })
    }

    /**
     * http链接打开系统自带浏览器
     */
    private fun openWithBrowser(url: String) {
        // Exceptions, for example when no app can handle the URL, are logged only.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            LogUtils.e(TAG, null, e)
        }
    }

    /**
     * Moves Base64 decoding off the main thread; it is called from the download listener in
     * viewLifecycleOwner's scope, so it is cancelled when the view is destroyed.
     */
    suspend fun saveFileByDataUrl(dataURL: String): Unit = withContext(Dispatchers.Default) {
        saveImage(dataURL)
    }

    /**
     * 保存图片
     * @param imageData 图片数据，http链接或者Base64
     */
    @OptIn(ExperimentalEncodingApi::class)
    private fun saveImage(imageData: String) {
        //Base64可直接保存
        if (imageData.startsWith("data:image/")) {
            // Everything after the first comma is the payload, as in
            // "data:image/png;base64,<payload>". The bytes are handed on with the MIME type
            // "image/jpeg" whatever the prefix says.
            val imageFormatEndIndex = imageData.indexOf(",")
            val pureBase64Encoded = imageData.substring(imageFormatEndIndex + 1)
            val bytes = try {
                // Kotlin's Base64.decode throws IllegalArgumentException on malformed input, and
                // nothing is saved in that case.
                Base64.decode(pureBase64Encoded)
            } catch (e: IllegalArgumentException) {
                LogUtils.e(TAG, "saveImage decode error", e)
                return
            }
            mediaSavePermissionHelper?.handleSaveImageForByteArray(
                "image/jpeg", bytes
            )

        } else {
            // Strings that are not data:image URLs, such as http links, are passed to the helper
            // unchanged.
            mediaSavePermissionHelper?.handSaveMediaFile(imageData)
        }
    }


    private fun setHideToolbarState() {
        // An explicit true from the extras or arguments is kept; otherwise a match for the
        // substring anywhere in the URL, in the query or in the path, turns hiding on.
        if (!isHideToolbar) {
            originUrl?.apply {
                isHideToolbar = contains("app=hideToolbar")
            }
        }
    }

    /**
     * 在特殊白名单和普通白名单都不命中时，设置使用浏览器打开的提示页
     * @param url 空白提示页需要提示的链接
     */
    private fun setOpenWithBrowserState(binding: FragmentWebBrowserOpBinding, url: String) {
        // Shown only when no whitelist, white or test domain matched; the button opens the trimmed
        // URL, which has a scheme, in an external app.
        binding.apply {
            webView.visibility = View.GONE
            tipsLayout.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            urlText.text = url
            openWithBrowser.setOnClickListener {
                this@WebBrowserOpFragment.openWithBrowser(url)
            }
        }
    }

    /**
     * Called only on the paths that load a page, after the settings for that page type have been
     * applied.
     */
    private fun setWebThemeAndClient(binding: FragmentWebBrowserOpBinding) {
        getAvailableContext()?.let {
            WebViewUtils.setNightMode(it, binding.webView.settings)
        }
        // The client needs the back callback so that it can switch it with the WebView history.
        val client = CommunityWebViewClient(mOnBackPressedCallback, hasLocalSettings)
        webViewClient = client
        binding.webView.webViewClient = client
        //设置URL类型状态
        webViewClient?.whiteUrlForSpecial = whiteUrlForSpecial
        binding.webView.webChromeClient = object : WebChromeClient() {
            /**
             * 将自定义的View作为视频加载时显示的布局
             */
            override fun getVideoLoadingProgressView(): View? {
                // Returns null when jsVideoHelper was not created, so the WebView uses its default
                // loading view.
                return jsVideoHelper?.generateVideoFrameLayout()
            }

            /** 退出全屏播放的回调  */
            override fun onHideCustomView() {
                jsVideoHelper?.hideFullScreenForVideo()
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Hides the bar at 100 and shows it again for any later partial progress, such as
                // a new navigation.
                binding.progressBar.progress = newProgress
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                } else if (binding.progressBar.visibility != View.VISIBLE) {
                    binding.progressBar.visibility = View.VISIBLE
                }
                // Progress callbacks arrive on every navigation, and setupWebView does work only
                // when the URL has changed.
                setupWebView(binding.webView.url)
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                if (showTitle) {
                    // A non-blank independentTitle always wins; otherwise the page title is used,
                    // and a null title clears the activity title.
                    if (independentTitle.isNullOrBlank()
                            .not()
                    ) getAvailableContext()?.title = independentTitle
                    else getAvailableContext()?.title = title ?: ""
                }
            }

            /**
             * 进入全屏播放的回调
             * callback The callback to be invoked if and when the view is dismissed.
             */
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                jsVideoHelper?.showFullScreenForVideo(view, callback)
            }


            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // File picking is allowed only when the first URL was on the normal whitelist.
                // Returning false tells the WebView that no chooser was shown, and in that case
                // the callback is not stored.
                if (whiteUrlForNormal) {
                    this@WebBrowserOpFragment.filePathCallback = filePathCallback
                    pickFileLauncher?.launch(Unit)
                }
                return whiteUrlForNormal
            }

        }
        // Data URLs are saved in the app; every other download URL is handed to the system as
        // ACTION_VIEW.
        binding.webView.setDownloadListener { url, _, _, _, _ ->
            if (DataUrl.isDataUrl(url)) {
                // data URL 数据下载
                viewLifecycleOwner.lifecycleScope.launch {
                    saveFileByDataUrl(url)
                }
            } else {
                //其它链接交给系统处理
                try {
                    getAvailableContext()?.let {
                        it.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(url)
                            )
                        )
                    }
                } catch (e: Exception) {
                    LogUtils.e(TAG, "download error", e)
                }
            }
        }

    }

    /**
     * 根据当前Url更新JS桥的白名单状态
     * @param urlHttp 完整的URL链接
     */
    private fun setupWebView(urlHttp: String?) {
        // mCurrentUrl starts null, so the first non-null URL always triggers the check; repeated
        // progress events for the same URL are skipped.
        if (mCurrentUrl != urlHttp) {
            //记录当前Url
            mCurrentUrl = urlHttp
            if (urlHttp != null) {
                // Leaving the special whitelist sets this to false, which stops analytics calls
                // and, unless hasDirectLoad is true, the bridge; the JS interfaces themselves stay
                // attached.
                allowJsBridge = WebViewUtils.isWhiteUrlForSpecial(
                    urlHttp, globalPresenter?.globalSettings
                )
                webViewClient?.whiteUrlForSpecial = allowJsBridge
            }
        }
    }

    /**
     * 普通WebView初始化配置
     */
    private fun setupWebViewForNormal(binding: FragmentWebBrowserOpBinding) {
        // Enables JavaScript and DOM storage, removes both named interfaces and adds the image
        // long-press handler; no native bridge is exposed on this path.
        WebViewUtils.setWebViewSettingsForNormal(binding.webView, enableJavaScript = true, domStorageEnabled = true)
        binding.webView.removeJavascriptInterface(getJsBridgeName())
        binding.webView.removeJavascriptInterface(JS_TO_APP_EVENT)
        binding.webView.addLongClickListener()
    }


    /**
     * Used for the special whitelist and for the test domain; it adds all three interfaces and
     * accepts third-party cookies for this WebView.
     */
    private fun setupWebViewForSpecial(binding: FragmentWebBrowserOpBinding) {
        if (isHideToolbar) {
            binding.toolbar.visibility = View.GONE
        }
        WebViewUtils.setWebViewSettingsForSpecial(binding.webView)
        // The first interface name comes from getJsBridgeName, so a subclass that overrides it
        // changes the global object name pages must call.
        binding.webView.addJavascriptInterface(obtainBridge(binding), getJsBridgeName())
        binding.webView.addJavascriptInterface(analyticsWebInterface, JS_TO_APP_EVENT)
        binding.webView.addJavascriptInterface(HeytapTheme(), JS_HEYTAP_THEME)
        //允许第三方Cookie
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
    }

    /**
     * 显示网络权限获取弹框，用户同意后初始化WebView设置
     * @param binding Web相关View
     */
    private fun showAccessNetworkDialog(binding: FragmentWebBrowserOpBinding) {
        // The export app, or any earlier agreement to the user agreement or basic functions, skips
        // the dialog.
        if (Config.isExportApp() || ( DataStore.get("key_agreed_user_agreement_v2", false) || DataStore.get(
                "key_agreed_basic_function_v2",
                false
            ))
        ) {
            initWebViewParams(binding)
        } else {
            // The flag lives only in this fragment instance, so a new instance asks again.
            if (hasShownNetworkPermissionDialog) {
                initWebViewParams(binding)
                return
            }
            getAvailableContext()?.let {
                val dialog = COUIAlertDialogBuilder(it)
                    .setTitle(R.string.web_access_network)
                    .setPositiveButton(R.string.allow) { _, _ ->
                        hasShownNetworkPermissionDialog = true
                        // Setup runs only after Allow; Deny, Back or any other cancel closes the
                        // activity, and touching outside does not dismiss the dialog.
                        initWebViewParams(binding)
                    }
                    .setNegativeButton(R.string.deny) { _, _ -> it.finish() }
                    .create()
                    .apply {
                        setCanceledOnTouchOutside(false)
                        setOnCancelListener { _ -> it.finish() }
                    }
                // The dialog is shown only while the activity is still alive; otherwise nothing
                // loads.
                if (it.isAlive()) {
                    adjustMarginForDialog(it, dialog.window)
                    dialog.show()
                }
            }
        }
    }

    private fun showLoading(show: Boolean) {
        // When the fragment is not visible, both showing and hiding are skipped.
        if (isVisible) {
            if (show) {
                loadingDialogFragment = LoadingDialogFragment()
                loadingDialogFragment?.show(childFragmentManager, "loading")
            } else {
                loadingDialogFragment?.dismiss()
            }
        }
    }

    /**
     * 显示JS评论浮层
     */
    private fun showSendCommentDialog(commentInfo: JsCommentInfo) {
        // Uses the fragment manager that holds this fragment, not childFragmentManager; when that
        // is null, no panel opens.
        fragmentManager?.let {
            val fragment = TheRouter.build("circle/commentPanel")
                .withParcelable("key_comment_panel_js_comment_info", commentInfo)
                .createFragment<StickerPanelFragment>() as StickerPanelFragment
            // The reference is kept so that a successful comment-reply event can close this sheet.
            commentBottomSheetDialogFragment =
                OrbitBottomSheetDialogFragmentCustom.newInstance(true)
            commentBottomSheetDialogFragment?.setMainPanelFragment(fragment)
            commentBottomSheetDialogFragment?.show(it, TAG)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The browser menu is added only when the caller asked for it; the super call runs in both
        // cases.
        if (showOpenWithBrowser) {
            super.onCreateOptionsMenu(menu, inflater)
            inflater.inflate(com.oplus.community.jsbridge.R.menu.menu_browser, menu)
        } else {
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The Up button closes the activity instead of going back in the WebView history.
                activity?.finish()
                true
            }
            com.oplus.community.jsbridge.R.id.open_with_browser -> {
                // Opens the URL the WebView is showing now, which may differ from originUrl after
                // navigation.
                mBinding?.webView?.url?.let { openWithBrowser(it) }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        mBinding?.webView?.let {
            // Removes all three interface names before destroying the WebView; removing a name
            // that was never added, as on the normal path, has no effect.
            it.removeJavascriptInterface(getJsBridgeName())
            //AnalyticsWebInterface是供JS调用Android端日志埋点的
            it.removeJavascriptInterface(JS_TO_APP_EVENT)
            it.removeJavascriptInterface(JS_HEYTAP_THEME)
        }
        mBinding?.run {
            WebViewUtils.destroyWebView(clWebView, webView)
        }
        // The WebView is destroyed before the superclass tears down the view.
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs in onDestroy rather than onDestroyView, so the helper outlives view recreation.
        shareDataHelper?.clear()
    }

    private fun syncCookie(urlList: List<String>, cookie: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        urlList
            .forEach {
            // The cookie URL is the domain returned by topDomainUnderRegistrySuffix with a leading
            // dot added.
            cookieManager.setCookie("." + it.topDomainUnderRegistrySuffix(), cookie)
        }
        // flush writes the cookies to persistent storage so that they are in place before the
        // load.
        cookieManager.flush()
    }

    private fun syncCookies(urlHttp: String) {
        // The list always holds a single URL; each cookie string is set separately, and a null
        // array sets nothing.
        val urlList = listOf(urlHttp)
        cookies?.forEach { cookie ->
            syncCookie(urlList, cookie)
        }
    }

    /**
     * JS与应用埋点的桥接类
     */
    inner class AnalyticsWebInterface {
        /**
         * JS调用埋点接口回调
         * JS调用：
         * window.AnalyticsWebInterface.logEvent(eventID,
         *      JSON.stringify({"params":"value"}));
         * @param name 事件名称
         * @param jsonParams 参数，Json格式字符串，可为空
         */
        @JavascriptInterface
        fun logEvent(name: String, jsonParams: String?) {
            // Called from page JavaScript on a WebView background thread; it does nothing while
            // the current URL is off the special whitelist.
            if (!allowJsBridge) return
            val params = mutableListOf<Pair<String, String>>()
            if (jsonParams != null) {
                try {
                    val json = JSONObject(jsonParams)
                    for (key in json.keys()) {
                        // getString converts non-string values, so {"count":1} gives
                        // ("count","1"). On a parse error the event is still logged with the pairs
                        // read so far, which may be none.
                        params.add(Pair(key, json.getString(key)))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            LogEventUtils.logEventCommon(name, *params.toTypedArray())
        }

        /**
         * JS调用用户属性接口回调
         * JS调用：
         * window.AnalyticsWebInterface.setUserProperty(key, value);
         * @param name 属性名称
         * @param value 属性值
         */
        @JavascriptInterface
        fun setUserProperty(name: String, value: String) {
            if (!allowJsBridge) return
        }
    }

    /**
     * JS调用夜间模式的接口
     * JS调用：
     * window.HeytapTheme.isNight()
     */
    private inner class HeytapTheme {
        /**
         * JS调用夜间模式的接口
         * @return  true表示夜间模式，false表示白天模式
         */
        @JavascriptInterface
        fun isNight(): Boolean {
            // Reads the night bits of the activity configuration; it returns false when the
            // fragment has no activity.
            return getActivity()?.let {
                it.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK == android.content.res.Configuration.UI_MODE_NIGHT_YES
            } ?: false
        }
    }

    /*
     * ====================== CONSTANTS =======================
     * */

    companion object {

        /**
         * Log tag, also used as the tag of the comment sheet when it is shown.
         */
        internal const val TAG = "WebBrowser"

        const val FILE_CHOOSER_RESULT_CODE = 100000

        /**
         * Name of the window object pages call for the native bridge, unless a subclass overrides
         * getJsBridgeName.
         */
        const val JS_NATIVE_BRIDGE = "HeytapNativeApi"

        /**
         * Name of the window object pages call for logEvent; it must match the names used in
         * addJavascriptInterface and in removeJavascriptInterface.
         */
        const val JS_TO_APP_EVENT = "AnalyticsWebInterface"
        const val JS_HEYTAP_THEME = "HeytapTheme"
    }

    /**
     * 适用于本地文件选择
     */
    inner class PickUploadFile : ActivityResultContract<Unit, Array<Uri>?>() {

        override fun createIntent(context: Context, input: Unit): Intent {
            val documentsIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
                //限定可选的文件类型
                putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf(
                        "image/png",
                        "image/jpeg",
                        "application/zip",
                        "text/html",
                        "text/plain",
                        "application/pdf",
                        "text/xml",
                        "video/mp4",
                    )
                )
            }
            // Wrapped in a chooser so that the user picks which document app to use.
            return Intent(Intent.ACTION_CHOOSER).apply {
                putExtra(Intent.EXTRA_INTENT, documentsIntent)
            }
        }

        /**
         * Several picked items come back in clipData and a single one in dataString; a cancel or a
         * missing intent gives null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri>? {
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                if (intent.clipData != null) {
                    intent.clipData!!.run {
                        return@run Array<Uri>(itemCount) { index -> getItemAt(index).uri }
                    }
                } else {
                    // Null when the result carries neither clipData nor a data string.
                    intent.dataString?.let {
                        return@let arrayOf(Uri.parse(it))
                    }
                }
            } else {
                null
            }
        }
    }

    /**
     * 自定义 webViewClient 解决 DeepLink 问题，与打开外部 app 的问题
     */
    private class CommunityWebViewClient(
        private val onBackPressedCallback : OnBackPressedCallback,
        private val hasLocalSettings: Boolean
    ) : WebViewClientCompat() {

        /**
         * A single reference, so only the latest app-open dialog is tracked and dismissed.
         */
        private var dialog: AlertDialog? = null

        //特殊白名单
        var whiteUrlForSpecial = false

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest
        ): WebResourceResponse? {
            // A null result from the interceptor, or a missing interceptor, lets the WebView load
            // the request itself.
            return WebViewCacheInterceptorInst.getInstance()?.interceptRequest(request)
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            url: String
        ): WebResourceResponse? {
            // Legacy overload, delegated to the same cache interceptor so that both API paths
            // behave alike.
            return WebViewCacheInterceptorInst.getInstance()?.interceptRequest(url)
        }

        override fun doUpdateVisitedHistory(
            view: WebView?,
            url: String?,
            isReload: Boolean
        ) {
            // Keeps the fragment's back callback enabled exactly while the WebView has history to
            // go back to.
            onBackPressedCallback.isEnabled = view?.canGoBack() == true
        }

        fun isDeepLink(uri: Uri): Boolean {
            return try {
                // Any scheme not starting with "http" counts; "market:" is true, a URL without a
                // scheme is false.
                uri.scheme?.let { !it.startsWith("http") } ?: false
            } catch (e: Exception) {
                false
            }
        }

        private fun isCallTel(uri: Uri): Boolean {
            return "$uri".startsWith("tel:")
        }

        private fun isCommunityUri(uri: Uri): Boolean {
            // Both the scheme and the host of Config.webUrl must match; a community scheme with
            // another host falls through to the deep-link dialog.
            return (uri.scheme == "opluscommunity" || uri.scheme == "oneplusbbsapp")
                    && (uri.host == Uri.parse(Config.webUrl).host)
        }

        private fun isHttpUri(uri: Uri): Boolean {
            return uri.scheme == "http" || uri.scheme == "https"
        }

        private fun openUri(uri: Uri, context: Context) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                // NEW_TASK is needed because the context may not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                // A missing target app, or any other failure to start one, only shows a toast.
                context.toast(R.string.no_app_can_open)
            }
        }

        private fun showOpenAppDialog(uri: Uri, context: Context) {
            // A new dialog is built for each deep link, replacing any earlier one.
            dialog?.dismiss()
            dialog = COUIAlertDialogBuilder(context)
                .setTitle(context.getString(R.string.allow_open_other_app))
                .setMessage(uri.toString())
                .setPositiveButton(android.R.string.ok) { dia, _ ->
                    openUri(uri, context)
                    dia.dismiss()
                }.setNegativeButton(android.R.string.cancel) { dia, _ ->
                    dia.dismiss()
                }
                .create().apply {
                    // Margins are set on the dialog window before it is shown.
                    adjustMarginForDialog(context, this.window)
                }

            dialog?.show()
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Checked in order: tel links, community links from LinkUtils, http and https,
            // community schemes, and then any other scheme.
            val uri = request.url
            if (isCallTel(uri)) {
                try {
                    // Takes the text after the first colon; when isAvailablePhoneNumber rejects
                    // it, false is returned and the WebView handles the link itself.
                    val phone = "${uri}".split(":")[1]
                    if (WebViewUtils.isAvailablePhoneNumber(phone)) {
                        openUri(uri, view.context)
                        return true
                    }
                } catch (e: Exception) {
                    LogUtils.e(TAG, "call tel error")
                }
                return false
            }
            // Passes isRedirect as a lambda so that LinkUtils reads it only if needed; handled
            // links, including http ones, never load in the WebView.
            if (LinkUtils.handleCommunityLinkForWebView(view.context, request.url, hasLocalSettings) { request.isRedirect }) {
                return true
            }

            // Any other http or https link stays in this WebView.
            if (isHttpUri(uri)) {
                // 打开 http 链接
                return false
            }
            if (isCommunityUri(uri)) {
                openUri(request.url, view.context)
                return true
            }
            if (isDeepLink(uri)) {
                // deeplink 方式打开应用，需要弹窗确认
                showOpenAppDialog(request.url, view.context)
                // Other schemes open another app only after the user confirms; true keeps the
                // WebView from trying to load them.
                return true
            }
            // Reached only when the scheme is null, which the WebView then handles itself.
            return false
        }
    }
}
