/*
 * Hosts a web page inside a panel and turns the page's events into verification results for the
 * calling activity. The companion builder stores the URL and a wrap-content layout type in the
 * arguments. dealParam reads the URL back, onCreateView builds the view tree and wires the web
 * view, and onViewCreated loads the page. System back goes either to a page script or straight to
 * a cancel result, depending on checkBackPress. JS API handlers open further pages in
 * VerifySysWebExtActivity, resize the container, and on finish send a result through the Messenger
 * in the activity's intent before closing the bottom sheet and the activity.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Messenger
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.OnBackPressedCallback

import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.core.ViewReceiver
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.JsApiObject
import com.heytap.webpro.jsapi.JsApiResponse
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData.Data
import com.platform.usercenter.sdk.verifysystembasic.open.OpenSdkClient
import com.platform.usercenter.sdk.verifysystembasic.ui.base.BaseVerifySysWebExtFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysWebExtActivity
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import com.platform.usercenter.sdk.verifysystembasic.utils.SendMsgUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.WebViewHelper
import com.platform.usercenter.tools.json.JsonUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.uws.view.UwsCheckWebView
import com.platform.usercenter.uws.view.observer.UwsWebExtObserver

import org.json.JSONObject

class TeenageFragment : BaseVerifySysWebExtFragment() {

    /**
     * Set only by dealParam from the "url" argument, so onViewCreated and startLoad rely on
     * dealParam having run before them; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mUrl: String

    /**
     * Reports a cancel: builds a cancel result whose Data has no ticket and a true flag, stores
     * its JSON under key_verifyResult on the activity's own intent, sets result code 145 with that
     * intent, then passes the activity to backStack. Does nothing when the fragment has no
     * activity.
     */
    private fun backAction() {
        val verifyResultData = InnerVerifyResultData(
            "VERIFY_RESULT_CODE_CANCEL",
            "VERIFY_RESULT_CODE_CANCEL",
            Data(null, true))
        val resultJson = JsonUtils.toJson(verifyResultData)
        activity?.let {
            it.intent?.putExtra("key_verifyResult", resultJson)
            it.setResult(145, it.intent)
            backStack(it)
        }
    }


    /**
     * When checkBackPress is true, the page receives KEY_JS_BACK_PRESS and handles back itself;
     * otherwise the fragment cancels at once through backAction.
     */
    private fun checkWebBack() {
        UCLogUtil.i("checkBackPress: $checkBackPress")
        if (checkBackPress) {
            runJSMethod(KEY_JS_BACK_PRESS)
        } else {
            backAction()
        }
    }


    /**
     * The callback is always enabled and bound to this fragment's lifecycle, so system back
     * reaches checkWebBack while the fragment is started and the callback is removed when the
     * fragment is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                checkWebBack()
            }

        })
    }


    override fun dealParam() {
        super.dealParam()
        // A missing "url" argument yields the literal text "null", which is not empty, so
        // startLoad's emptiness check does not skip it.
        mUrl = requireArguments().getString("url", "null")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mWebView?.loadUrl(mUrl)
    }


    /**
     * Builds the view tree here instead of in the base. The root is inflated without a parent, the
     * error view reloads on tap, and the base's contentView is added at full size into the
     * container. The web view is either that content view itself or its child with id wv_web. Only
     * when a web view is found is it handed to the receiver, together with the root and a new
     * empty status layer, and given the observer and settings.
     */
    override fun onCreateView(
        container: ViewGroup?,
        savedInstanceState: Bundle?, receiver: ViewReceiver,
    ) {
        mLayoutType = layoutType
        mRootView = LayoutInflater.from(activity)
            .inflate(R.layout.verify_sys_activity_teenage_web, null)
        mContentLayout = mRootView!!.findViewById<ViewGroup>(R.id.container)
        mErrorView = mRootView!!.findViewById(R.id.error_loading_view)
        mErrorView?.setBackgroundColor(resources
            .getColor(R.color.verify_sys_panel_bg_white))
        mErrorView?.setOnClickListener { startLoad() }
        // Reads the base property once, so the null check and the type check below apply to the
        // same instance.
        val contentView = contentView
        if (contentView != null && mContentLayout != null) {
            val params =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            if (contentView is UwsCheckWebView) {
                mWebView = contentView
            } else {
                mWebView = contentView.findViewById(com.platform.usercenter.bizuws.R.id.wv_web)
            }
            mContentLayout!!.addView(contentView, params)
        }
        mWebView?.let {
            receiver.receiveRoot(mRootView!!)
                .receiveWebView(it)
                .receiveStatusLayer(FrameLayout(requireActivity()))
            mCoreObserver = UwsWebExtObserver(this@TeenageFragment)
            setWebViewSettings(it.settings)
            mWebView?.apply {
                this@TeenageFragment.setWebViewSettings(settings)
            }
        }
        // This is only logged, not thrown: the root still shows, and later loadUrl calls do
        // nothing because they go through mWebView?.
        if (mWebView == null) {
            UCLogUtil.e(
                "WebView is null," +
                        " please provide a WebView in method getContentView,if in xml,webview's id must be webView"
            )
        }
    }


    /**
     * Matches the layout_type_key value that newFragment puts into the arguments.
     */
    override val layoutType: String?
        get() = "layout_type_web_wrap_content"

    /**
     * Computed from the host context on each read, so the fragment must be attached when it is
     * read.
     */
    override val productId: String
        get() = ApkInfoUtil.getProductStr(requireContext())

    /**
     * JS entry for the page's "open" call under product verify_sys; it shares openNewWebView with
     * the onOpenWebView override.
     */
    @JsApi(method = "open", product = "verify_sys")
    fun onOpenWebViewEx(
        argumentJsonObject: JsApiObject?,
        callback: IJsApiCallback?,
    ) {
        openNewWebView(argumentJsonObject, callback)
    }

    /**
     * Posting defers the change until after the current layout pass. The container's height then
     * becomes wrap content, so the panel follows the page's size. The arguments are not read.
     */
    @JsApi(method = "webLayoutResize", product = "verify_sys")
    fun onUpdateWebLayout(
        argumentJsonObject: JsApiObject?,
        callback: IJsApiCallback?,
    ) {
        mContentLayout!!.post {
            val lp = mContentLayout!!.layoutParams
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mContentLayout!!.layoutParams = lp
        }
    }

    /**
     * Returning true marks the request as handled here.
     */
    override fun onOpenWebView(kv: JsApiObject?, callback: IJsApiCallback?): Boolean {
        openNewWebView(kv, callback)
        return true
    }

    /**
     * Ends the flow from the page. It reads data.ticket from the arguments and sends SUCCESS when
     * the ticket is non-empty, or CANCEL when it comes back empty, tagged TEENAGE_TYPE, to the
     * Messenger in the activity's intent. For example, {"data":{"ticket":"abc"}} gives SUCCESS
     * with Data("abc", false).
     */
    override fun onJsFinish(kv: JsApiObject?, callback: IJsApiCallback?): Boolean {
        val argumentJsonObject: JSONObject? = kv?.asObject()
        UCLogUtil.i("onJsFinish done setResult")
        var ticket = ""
        // Null arguments become an empty string, which the JSONObject constructor rejects; the
        // catch then leaves the ticket empty, which leads to a CANCEL result.
        val msgData = argumentJsonObject?.toString() ?: ""
        activity?.let {
            ticket = try {
                val obj: String = msgData
                val objInfo = JSONObject(obj)
                val dataObject: JSONObject? = objInfo.optJSONObject("data")
                JsonUtil.getjsonString(dataObject, "ticket")
            } catch (e: Exception) {
                UCLogUtil.e("VerifySysBasicWebExtFragment", e)
                ""
            }


            if (it.intent != null) {
                val msg = it.intent.getParcelableExtra<Messenger>("key_messenger")
                SendMsgUtil.sendVerifyResultMessage(
                    msg,
                    InnerVerifyResultData(
                        if (TextUtils.isEmpty(ticket)) "VERIFY_RESULT_CODE_CANCEL" else
                            "VERIFY_RESULT_CODE_SUCCESS",
                        "",
                        Data(ticket, TextUtils.isEmpty(ticket)),
                    ),
                    null,
                    null,
                    "TEENAGE_TYPE"
                )
            }
            // Any ticket except the literal isFinish closes the screen. If a
            // COUIBottomSheetDialogFragment tagged bottom_sheet is added, the activity finishes
            // only from the sheet's dismiss listener, so the sheet closes first. If that sheet is
            // missing or not added, the activity finishes immediately.
            if (ticket != "isFinish") {
                getActivity()?.let { fragmentActivity ->
                    (fragmentActivity.supportFragmentManager.findFragmentByTag("bottom_sheet")
                        as? COUIBottomSheetDialogFragment)?.also { fragment ->
                        if (fragment.isAdded) {
                            fragment.setOnDismissListener {
                                fragmentActivity.finish()
                            }
                            fragment.dismiss()
                        } else {
                            fragmentActivity.finish()
                        }
                    } ?: run {
                        fragmentActivity.finish()
                    }
                }

            } else {
                // For isFinish, the activity stays open and its window is made visible again.
                it.window.decorView.visibility = View.VISIBLE
            }
        }

        return true
    }

    /**
     * Puts both the page URL and the wrap-content layout type into the arguments; dealParam reads
     * the URL back after creation.
     */
    companion object {
        fun newFragment(
            urlStr: String,
        ): TeenageFragment {
            val fragment = TeenageFragment()
            val args = Bundle()
            args.putString("url", urlStr)
            args.putString("layout_type_key", "layout_type_web_wrap_content")
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Answers the JS call before acting: failure when there are no arguments, otherwise success
     * with an empty object. Then, if attached, it starts VerifySysWebExtActivity with the
     * "content" field as the page URL, plus the SDK open flag and brand. CLEAR_TOP means that if
     * that activity already runs in the task, the activities above it are closed.
     */
    private fun openNewWebView(
        kv: JsApiObject?,
        callback: IJsApiCallback?,
    ) {
        val argumentJsonObject: JSONObject? = kv?.asObject()
        if (argumentJsonObject == null) {
            JsApiResponse.invokeFailed(callback, "argumentJsonObject is null ")
        } else {
            JsApiResponse.invokeSuccess(callback, JSONObject())
        }
        UCLogUtil.i("VerifySysBasicWebExtFragment", "onOpenWebViewExecutor done setResult ")
        var url = ""
        activity?.let {
            url = argumentJsonObject?.getString("content") ?: ""
            val intent =
                Intent(
                    requireActivity(),
                    VerifySysWebExtActivity::class.java
                )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("key_web_url", url)
            intent.putExtra("key_open_sdk", OpenSdkClient.get().isOpen)
            intent.putExtra("key_brand", OpenSdkClient.get().curBrand)
            it.startActivity(intent)
        }
    }

    /**
     * Builds the user agent from the current one plus OpenSdkClient's isOpen, curBrand and isExp
     * values, and appends the "account" business tag. Returns null when the helper gives no
     * builder.
     */
    override fun customUaString(currentUa: String?): String? {
        val builder = WebViewHelper.getUaBuilder(currentUa,
            requireActivity(),
            OpenSdkClient.get().isOpen,
            OpenSdkClient.get().curBrand,
            OpenSdkClient.get().isExp)
        builder?.let {
            return it.appendBusiness("account")?.buildString()
        }
        return null
    }

    /**
     * Runs when the error view is tapped; it reloads mUrl and skips when mUrl is empty.
     */
    override fun startLoad() {
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView?.loadUrl(mUrl)
        }
    }
}
