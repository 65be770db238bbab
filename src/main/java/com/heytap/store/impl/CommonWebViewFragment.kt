/*
 * Web page fragment built on BaseWebViewFragment. newInstance stores the URL under data, the base
 * class loads it, and initWebView registers the store's JavaScript bridges, each wired back to
 * this fragment's title bar, back animation and back handling. From construction it also listens
 * on RxBus for JavaScript strings to run in the page. Visibility and Discover settings are kept in
 * fields and applied only when the content view is shown, and an optional callback takes over
 * links that leave the page's own URL.
 */
package com.heytap.store.impl

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.impl.jsbridge.OppoStoreClientAnalyticsJs
import com.heytap.store.impl.jsbridge.OppoStoreClientBaseJS
import com.heytap.store.impl.jsbridge.OppoStoreClientDeviceJS
import com.heytap.store.impl.jsbridge.OppoStoreClientErrorJS
import com.heytap.store.impl.jsbridge.OppoStoreClientStoreJS
import com.heytap.store.impl.jsbridge.OppoStoreClientUiJS
import com.heytap.store.impl.jsbridge.OppoStoreClientUserJS
import com.heytap.store.platform.tools.LogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

/**
 * The web page of WebActivity and the base of the Discover tab: loads the URL of the "data"
 * argument with the store's JS bridges.
 */
open class CommonWebViewFragment : BaseWebViewFragment() {

    companion object {
        fun newInstance(url: String, sourceFrom: String? = ""): CommonWebViewFragment {
            return CommonWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("data", url)
                    putString("sourceFrom", sourceFrom)
                }
            }
        }
    }

    /**
     * backButtonVisibility and dividerVisibility are read only in showFragmentContentView, so
     * setting them after that has no effect until it runs again.
     */
    private var backButtonVisibility = View.VISIBLE
    private var dividerVisibility = View.VISIBLE
    private var isDiscover = false
    private var shouldOverrideUrlLoadingCallback: ((String?) -> Unit)? = null

    /** The JS bridges' results (share sheet, deep link) run in this page, as in the cart page. */
    init {
        // Runs in the constructor, so the subscription exists from creation; it is held in the
        // base class's rxBusCompositeDisposable.
        obsRxEventEvaluateJs()
    }

    fun setBackButtonVisibility(visibility: Int) {
        backButtonVisibility = visibility
    }

    fun setDividerVisibility(visibility: Int) {
        dividerVisibility = visibility
    }

    /** The Discover tab stays on its page: back never finishes its activity. */
    fun setDiscover(discover: Boolean) {
        isDiscover = discover
    }

    /** Links the page opens go to the callback instead of loading in this web view. */
    fun setShouldOverrideUrlLoadingCallback(callback: (String?) -> Unit) {
        shouldOverrideUrlLoadingCallback = callback
    }

    override val pageName: String
        get() = javaClass.simpleName

    override val url: String
        get() = arguments?.getString("data") ?: ""

    override val webView: WebView?
        get() {
            if (mWebView == null) {
                // Without a context no web view is made and null is returned; a new one is added
                // only to an empty container, which it fills.
                context?.let { mWebView = WebView(it) }
                if (webContainer?.childCount == 0 && mWebView != null) {
                    webContainer?.addView(
                        mWebView,
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    )
                }
            }
            return mWebView
        }

    override fun initWebView() {
        super.initWebView()
        // The last callback enables the back animation only when the page history cannot go back,
        // and does so on the UI thread.
        val baseJs = OppoStoreClientBaseJS(requireContext(), System.currentTimeMillis(),
            { title -> viewModel?.title?.set(title) },
            { viewModel?.rightTitle?.set(it.menu ?: "") },
            null,
            { runOnUiThread { enableViewBackAnim(!canWebViewGoBack()) } }
        )
        baseJs.setWebView(webView)
        val userJs = OppoStoreClientUserJS(requireContext())
        userJs.setCallJsFunc { evaluateJavascript(it, null) }
        // Each bridge is exposed to the page under its class's simple name, so renaming a class
        // changes the name the page script must use.
        addJavaScriptInterface(OppoStoreClientDeviceJS::class.java.simpleName, OppoStoreClientDeviceJS(requireContext()))
        addJavaScriptInterface(OppoStoreClientErrorJS::class.java.simpleName, OppoStoreClientErrorJS(requireContext()))
        addJavaScriptInterface(OppoStoreClientBaseJS::class.java.simpleName, baseJs)
        addJavaScriptInterface(OppoStoreClientUserJS::class.java.simpleName, userJs)
        // The first callback shows or hides the title bar on the UI thread; the second stores the
        // page's value in backHandle.
        addJavaScriptInterface(
            OppoStoreClientStoreJS::class.java.simpleName,
            OppoStoreClientStoreJS(requireContext(), { show ->
                runOnUiThread { binding?.titleBar?.visibility = if (show) View.VISIBLE else View.GONE }
            }, { backHandle = it })
        )
        addJavaScriptInterface(OppoStoreClientUiJS::class.java.simpleName, OppoStoreClientUiJS(requireContext()))
        addJavaScriptInterface(OppoStoreClientAnalyticsJs::class.java.simpleName, OppoStoreClientAnalyticsJs())
    }

    private fun obsRxEventEvaluateJs() {
        // Empty strings are dropped; errors are printed and logged, with an empty message when
        // there is none.
        RxBus.get().receiveEvent("rx_event_evaluate_javascript", String::class.java)
            .filter { it.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { evaluateJavascript(it, null) }
            .subscribe(Functions.emptyConsumer(), Consumer {
                it.printStackTrace()
                LogUtils.e(it.message ?: "")
            })
            .addTo(rxBusCompositeDisposable)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val callback = shouldOverrideUrlLoadingCallback
        // Example: with the page at url a, a link to b goes to the callback and true stops the web
        // view; loading a itself still goes through normally.
        if (callback != null && url != null && url != this.url) {
            callback(url)
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        // isDiscover is inverted into the flag onBackPressed receives, so Discover passes false.
        binding?.flBack?.setOnClickListener { onBackPressed(!isDiscover) }
        binding?.flBack?.visibility = backButtonVisibility
        binding?.dividerLine?.visibility = dividerVisibility
    }
}
