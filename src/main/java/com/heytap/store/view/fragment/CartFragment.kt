/*
 * Shows the store's shopping-cart web page in a WebView, exposes seven JavaScript bridge objects
 * to it, and reflects the page's requests in native UI. The constructor refreshes cookies and
 * subscribes to three RxBus events that run a script or reload the page. Each subscription is
 * added to rxBusCompositeDisposable. The base class drives page loading through onStarted,
 * onProgressUpdate, onFinished and onError, which reset per-page state and toggle the progress
 * bar. Bridge callbacks store a right-title action and an on-show action; a tap on the right title
 * and each onResume later run these as JavaScript calls.
 */
package com.heytap.store.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.annotation.MainThread
import androidx.databinding.ObservableField

import com.blankj.utilcode.util.IntentUtils
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.Intents
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.config.BuildConfig
import com.heytap.store.impl.BaseWebViewFragment
import com.heytap.store.impl.WebActivity
import com.heytap.store.impl.jsbridge.OppoStoreClientAnalyticsJs
import com.heytap.store.impl.jsbridge.OppoStoreClientBaseJS
import com.heytap.store.impl.jsbridge.OppoStoreClientDeviceJS
import com.heytap.store.impl.jsbridge.OppoStoreClientErrorJS
import com.heytap.store.impl.jsbridge.OppoStoreClientStoreJS
import com.heytap.store.impl.jsbridge.OppoStoreClientUiJS
import com.heytap.store.impl.jsbridge.OppoStoreClientUserJS
import com.heytap.store.impl.viewmodels.WebVModel
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.util.RegionHelper
import com.heytap.store.util.ShopCartHelper
import com.heytap.store.util.StartSourceHelper
import com.heytap.user.UserService
import com.oplus.nearx.track.TrackApi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

import kotlin.jvm.JvmStatic

import org.json.JSONObject

class CartFragment : BaseWebViewFragment() {

    companion object {
        const val MAIL_URL = "mailto:"
        const val TELEPHONE_URL = "tel:"
        const val JAVASCRIPT = "javascript:"
        const val BRACKET = "()"
        /**
         * Progress threshold. onProgressUpdate calls loadFinishCallback on every update above 20,
         * so a page reporting 15, 21, 60 and 100 calls it three times.
         */
        const val IS_PAGE_LOADED = 20

        @JvmStatic
        fun startActivity(context: Context, url: String) {
            context.startActivity(intentFor(context, url))
        }

        @JvmStatic
        fun intentFor(context: Context, url: String): Intent {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("data", url)
            return intent
        }

        /**
         * Stores both values in the fragment arguments under the keys "sourceFrom" and
         * "isShowMessageNotification".
         */
        fun newInstance(sourceFrom: String? = "", isShowMessageNotification: Boolean = false): CartFragment {
            return CartFragment().apply {
                arguments = Bundle().apply {
                    putString("sourceFrom", sourceFrom)
                    putBoolean("isShowMessageNotification", isShowMessageNotification)
                }
            }
        }
    }

    /**
     * Evaluated at runtime from the actual class, so a subclass reports its own simple name as
     * pageName.
     */
    private val pageNameValue: String by lazy {
        javaClass.simpleName
    }

    /*H5页面业务相关*/
    private var backButtonVisibility = View.VISIBLE
    var dividerVisibility = View.VISIBLE
    var loadFinishCallback: (() -> Unit)? = null
    /**
     * Name of the page's JavaScript function that a tap on the right title calls; the menu bridge
     * callback sets it and onStarted clears it.
     */
    private val actionFunction = ObservableField<String>()
    var rightTitle: String = ""


    /**
     * JavaScript function name sent by the base bridge; onPageShow calls it on every resume.
     */
    private var onShowAction: String? = null
    /**
     * Captured when the fragment is constructed, not when it is shown; logCartExpose measures
     * exposure_time from here.
     */
    private val pageStartMills = System.currentTimeMillis()

    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    private val userService by lazy {
        HTAliasRouter.getInstance().getService(UserService::class.java)
    }

    /**
     * These subscriptions start in the constructor, before any view exists, so their handlers
     * reach the WebView only through the nullable webView getter.
     */
    init {
        appService?.refreshCookies()
        obsRxEventEvaluateJs()
        obsLoginStatus()
        initRefreshSessionObserver()
    }

    /**
     * Wires the four page callbacks: a title change sets the view-model title and enables the back
     * animation only when the WebView cannot go back; a menu update sets the right title; the
     * third callback stores the on-show action; the fourth re-checks back navigation on the UI
     * thread.
     */
    private fun createBaseJsBridge(): OppoStoreClientBaseJS {
        val mJsBridge = OppoStoreClientBaseJS(
            requireContext(),
            System.currentTimeMillis(),
            { title ->
                enableViewBackAnim(!canWebViewGoBack())
                (viewModel as WebVModel).title.set(title)
            },
            {
                // A null or empty menu clears both the right title and the action, so a tap cannot
                // run the previous page's function.
                if (!it.menu.isNullOrEmpty()) {
                    (viewModel as WebVModel).rightTitle.set(it.menu)
                    actionFunction.set(it.action)
                } else {
                    (viewModel as WebVModel).rightTitle.set("")
                    actionFunction.set("")
                }
            },
            {
                onShowAction = it
            },
            {
                runOnUiThread {
                    enableViewBackAnim(!canWebViewGoBack())
                }
            }
        )
        mJsBridge.setWebView(webView)
        return mJsBridge
    }

    private fun createOppoStoreClientStoreJS(): OppoStoreClientStoreJS {
        // The first callback shows or hides the title bar on the UI thread; the second stores
        // backHandle, which onStarted resets to null for each new page.
        return OppoStoreClientStoreJS(requireContext(), {
            runOnUiThread {
                if (it) {
                    binding?.titleBar?.visibility = View.VISIBLE
                } else {
                    binding?.titleBar?.visibility = View.GONE
                }
            }
        }, {
            backHandle = it
        })
    }

    private fun createUserJsBridge(): OppoStoreClientUserJS {
        val mJsBridge = OppoStoreClientUserJS(requireContext())
        // Scripts from the user bridge are evaluated exactly as given, without the javascript:
        // prefix or brackets being added.
        mJsBridge.setCallJsFunc {
            evaluateJavascript(it, null)
        }
        return mJsBridge
    }

    /**
     * Turns a bare function name into a call with no arguments, for example "refresh" becomes
     * "javascript:refresh()".
     */
    private fun evaluateJavascript(action: String) {
        evaluateJavascript("$JAVASCRIPT$action$BRACKET", null)
    }

    private fun getShopCartUrl(): String {
        val regionHelper = RegionHelper.get()
        val cartUrl = regionHelper.getCartUrl()
        if (cartUrl.isNotEmpty()) return cartUrl

        val carCode = regionHelper.getCurrentStore()?.storeViewCode
        val carHost = regionHelper.getCurrentStoreDomain()
        return if (carHost.isNotEmpty() && carHost.startsWith("https://")) {
            "${carHost}/${carCode}/store/cart"
        } else {
            "https://$carHost/${carCode}/store/cart"
        }
    }

    /*----------------------------业务相关处理--------------------*/
    @MainThread
    private fun initRefreshSessionObserver() {
        // Reloads the page on the main thread when a session refresh is posted. An error is
        // printed and logged, and it ends this subscription.
        RxBus.get().receiveEvent("rx_event_refresh_session", Any::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    webView?.reload()
                }
                .subscribe(Functions.emptyConsumer(), Consumer {
                    it.printStackTrace()
                    LogUtils.e(it.message ?: "")
                })
                .addTo(rxBusCompositeDisposable)
    }

    private fun initRefreshView() {
        // Asks ShopCartHelper to re-check the number of cart products whenever the content view is
        // shown.
        ShopCartHelper.get().checkCartProductNum()
    }

    private fun logCartExpose() {
        val event = NearxAnalytics.CART_EXPOSE
        // Milliseconds since construction. For example, a fragment built at time T and shown at
        // T+1500 reports 1500.
        val stayMills = System.currentTimeMillis() - pageStartMills
        val json = JSONObject().apply {
            put(event.typeId, event.eventId)
            put("exposure_type", "MOD")
            put("mod_name", "TOP_MODULE")
            //上一个板块，写死为bottom_button
            put("pre_mod_name", "bottom_button")
            put("pre_page_url", "splash")
            put("exposure_time", stayMills)
            put("start_source", StartSourceHelper.startSource)
        }
        // Sends the event through the track instance keyed by BuildConfig.TRACK_APP_ID, with
        // typeId and eventId also copied into the JSON body.
        TrackApi.getInstance(BuildConfig.TRACK_APP_ID).track(event.typeId, event.eventId, json)
    }

    /**
     * 监听登录状态,刷新WebView
     */
    private fun obsLoginStatus() {
        // Reloads the page when the login status changes, so the page renders for the new user;
        // errors are handled the same way as for session refresh.
        RxBus.get().receiveEvent("rx_change_login_status", Any::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    webView?.reload()
                }
                .subscribe(Functions.emptyConsumer(), Consumer {
                    it.printStackTrace()
                    LogUtils.e(it.message ?: "")
                })
                .addTo(rxBusCompositeDisposable)
    }

    private fun obsRxEventEvaluateJs() {
        // Empty strings are dropped before the switch to the main thread. Other strings run as
        // complete scripts, unlike the bracket-wrapping evaluateJavascript(action).
        RxBus.get().receiveEvent("rx_event_evaluate_javascript", String::class.java)
                .filter {
                    it.isNotEmpty()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    evaluateJavascript(it, null)
                }
                .subscribe(Functions.emptyConsumer(), Consumer {
                    it.printStackTrace()
                    LogUtils.e(it.message ?: "")
                })
                .addTo(rxBusCompositeDisposable)
    }

    private fun onPageShow() {
        // Runs on every resume; a null, empty or blank action is skipped.
        onShowAction?.let {
            if (!it.isNullOrBlank()) {
                evaluateJavascript(it)
            }
        }
    }

    private fun updateProgressbar(visible: Boolean) {
        if (visible) {
            binding?.progressBar?.let { it.visibility = View.VISIBLE }
        } else {
            binding?.progressBar?.let { it.visibility = View.GONE }
        }
    }

    override val pageName: String
        get() = pageNameValue

    override val url: String
        get() = getShopCartUrl()

    override val webView: WebView?
        get() {
        // Creates the WebView on first access. If there is no context, mWebView stays null and
        // creation is retried on the next access. The view is attached only when the container has
        // no children, which prevents a second add to the container.
        if (mWebView == null) {
            context?.let {
                mWebView = WebView(it)
            }
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            if (webContainer?.childCount == 0 && mWebView != null) {
                webContainer?.addView(mWebView, params)
            }
        }
        return mWebView
    }

    /**
     * Each bridge is registered under its class's simple name, which the page uses as the
     * JavaScript object name. The base, user and store bridges are new instances with callbacks
     * bound to this fragment.
     */
    override fun initWebView() {
        super.initWebView()
        addJavaScriptInterface(OppoStoreClientDeviceJS::class.java.simpleName, OppoStoreClientDeviceJS(requireContext()))
        addJavaScriptInterface(OppoStoreClientErrorJS::class.java.simpleName, OppoStoreClientErrorJS(requireContext()))
        addJavaScriptInterface(OppoStoreClientBaseJS::class.java.simpleName, createBaseJsBridge())
        addJavaScriptInterface(OppoStoreClientUserJS::class.java.simpleName, createUserJsBridge())
        addJavaScriptInterface(OppoStoreClientStoreJS::class.java.simpleName, createOppoStoreClientStoreJS())
        addJavaScriptInterface(OppoStoreClientUiJS::class.java.simpleName, OppoStoreClientUiJS(requireContext()))
        addJavaScriptInterface(OppoStoreClientAnalyticsJs::class.java.simpleName, OppoStoreClientAnalyticsJs())
    }

    override fun onError(errorCode: Int?, description: String?, failingUrl: String?) {
        super.onError(errorCode, description, failingUrl)
        // Hides the progress bar so that a failed load does not leave it showing.
        updateProgressbar(false)
    }

    override fun onFinished(view: WebView?, url: String?) {
        super.onFinished(view, url)
        updateProgressbar(false)
    }

    override fun onProgressUpdate(newProgress: Int?) {
        super.onProgressUpdate(newProgress)
        binding?.progressBar?.let {
            // A null progress is shown as 0 and also counts as 0 for the IS_PAGE_LOADED check
            // below.
            it.progress = newProgress ?: 0
        }
        if ((newProgress ?: 0) > IS_PAGE_LOADED) {
            loadFinishCallback?.invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        onPageShow()
    }

    override fun onStarted(url: String?, favicon: Bitmap?) {
        super.onStarted(url, favicon)
        // Resets per-page state when navigation starts so that the previous page's back handler,
        // right-title text and action do not carry over to the new page.
        backHandle = null
        binding?.tvRightTitle?.text = ""
        actionFunction.set("")
        updateProgressbar(true)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A tel: link opens the dialer with the text after "tel:" and is not loaded in the
        // WebView; returning true means the WebView skips the URL.
        if (url?.startsWith(TELEPHONE_URL) == true) {
            val phoneNum = url.substring(TELEPHONE_URL.length)
            startActivity(IntentUtils.getDialIntent(phoneNum))
            return true
        }
        // A mailto: link is parsed with MailTo and passed to a mail intent.
        if (url?.startsWith(MAIL_URL) == true) {
            val mailTo = MailTo.parse(url)
            startActivity(Intents.createMailIntent(mailTo))
            return true
        }
        // A URL that starts with the app's scheme label is passed to AppService with the
        // fragment's context cast to Activity.
        if (url?.startsWith(appService?.getSchemeLabel() ?: "") == true) {
            val uri = Uri.parse(url)
            appService?.handleSchemeUrl(getContext() as Activity, uri)
            return true
        }

        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()

        // The back button calls onBackPressed(true); a tap on the right title runs the stored
        // action, or an empty name when none is set.
        binding?.flBack?.setOnClickListener {
            onBackPressed(true)
        }
        binding?.tvRightTitle?.setOnClickListener {
            val actionFun = actionFunction.get()
            evaluateJavascript(actionFun ?: "")
        }
        binding?.tvRightTitle?.text = rightTitle
        binding?.flBack?.visibility = backButtonVisibility
        binding?.dividerLine?.visibility = dividerVisibility

        // Both calls run each time the content view is shown, so the cart count is re-checked and
        // an exposure event is logged on every show.
        initRefreshView()
        logCartExpose()

    }
}
