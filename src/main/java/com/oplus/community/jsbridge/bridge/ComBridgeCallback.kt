/*
 * Implements the native side of a JavaScript bridge for a web view: each public method handles one
 * call from page script, using a callId to pair the call with its reply. Most handlers build a
 * JSON reply from ScriptResponseParams and return it at once. They also post the same reply,
 * wrapped in a ScriptResponseBody, through invokeMethod, so delivery and any UI work run later on
 * the main thread. Delivery goes through evaluateJavascript, which does nothing here, so replies
 * reach the page only when a subclass overrides it, typically using createJavascript to build the
 * script. The host screen is reached only through the optional constructor lambdas, so a handler
 * whose lambda is null just replies.
 */
package com.oplus.community.jsbridge.bridge

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import androidx.core.app.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.entity.JsCommentInfo
import com.oplus.community.common.entity.JsHomeSearchData
import com.oplus.community.common.entity.JsIntentData
import com.oplus.community.common.entity.JsIntentExtra
import com.oplus.community.common.entity.JsLinkData
import com.oplus.community.common.entity.JsPathData
import com.oplus.community.common.entity.JsShareData
import com.oplus.community.common.entity.JsThreadInfo
import com.oplus.community.common.entity.JsTransferData
import com.oplus.community.common.net.util.OPRequestUtils
import com.oplus.community.common.stdid.stdIds
import com.oplus.community.common.ui.utils.LoginHelper
import com.oplus.community.common.utils.getStatusBarHeightDp
import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.common.utils.LogEventUtils
import com.oplus.community.jsbridge.base.IBaseBridgeCallBack
import com.oplus.community.jsbridge.base.ScriptResponseBody
import com.oplus.community.jsbridge.base.ScriptResponseParams
import com.oplus.community.jsbridge.entity.ClientContext
import com.oplus.community.jsbridge.entity.NativeDeviceInfo
import com.oplus.community.jsbridge.entity.NativeTokenInfo
import com.oplus.community.jsbridge.utils.WebViewUtils
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.util.LinkUtils
import com.therouter.TheRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Java script bridge general functions for callback.
 */
abstract class ComBridgeCallback(
    private var activityCallback: (() -> FragmentActivity?)? = null,
    private var toolbarCallback: ((ToolbarInfo) -> Unit)? = null,
    private var saveImageCallback: ((JsTransferData) -> Unit)? = null,
    private var shareDataCallback: ((JsShareData) -> Unit)? = null,
    private var handleThreadCallback: ((JsThreadInfo) -> Unit)? = null,
    private var handleCommentCallback: ((JsCommentInfo) -> Unit)? = null,
    private var goBackCallback: (() -> Unit)? = null,
    private var handleSearchStateCallback: ((hideSearch: Boolean) -> Unit)? = null,
    private var injectWebViewCallback: (() -> Int)? = null,
) : IBaseBridgeCallBack<ScriptResponseBody> {
    companion object {
        private const val TAG = "ComBridgeCallback"
    }

    /**
     * Re-invoked on every read, so it can return a different activity, or null, between two reads;
     * handlers that need it more than once copy it into a local first.
     */
    private val activity: FragmentActivity?
        get() = activityCallback?.invoke()

    override fun evaluateJavascript(body: ScriptResponseBody?) {
        // do nothing
    }

    /**
     * Builds the script text for a reply. Bodies marked as a direct method call become a call to
     * _clientCallHandler with only the method name. All other bodies become a callback call with
     * the quoted callId and the params appended raw, so params must already be valid JavaScript
     * such as a JSON object. With a null body, the templates render the text null in both places.
     */
    override fun createJavascript(body: ScriptResponseBody?): String {
        return if (body?.isCallJsMethodInMap() == true) {
            "javascript:HeytapJsApi._clientCallHandler('${body.jsMethodName}')"
        } else {
            "javascript:HeytapJsApi.callback('${body?.callId}'," + body?.params + ")"
        }
    }

    fun callMethodForJs(methodName: String?) {
        // The params field carries a marker string rather than JSON, so this body describes which
        // page method to call and is not a reply to a callId.
        val callJsMethodInMapBody = ScriptResponseBody(params = "call_js_method_in_map", jsMethodName = methodName)
        evaluateJavascript(callJsMethodInMapBody)
    }

    fun getClientContext(callId: String?, jsonParams: String?): String? {
        LogUtils.d(TAG, "getClientContext")
        // Status bar height falls back to 0 when no activity is attached. Any failure while
        // building or serialising gives null, and that null is still posted to the page as the
        // params.
        val clientContext = try {
            val params = ScriptResponseParams(
                data = ClientContext.generateClientContext(
                    activity?.getStatusBarHeightDp() ?: 0,
                ),
            )
            GsonUtils.toJson(params)
        } catch (ex: Exception) {
            LogUtils.d(TAG, "getClientContext error")
            null
        }

        invokeMethod {
            val body = ScriptResponseBody(callId, clientContext)
            evaluateJavascript(body)
        }
        return clientContext
    }

    fun getDeviceInfo(callId: String?): String? {
        LogUtils.d(TAG, "getDeviceInfo")
        // Same pattern as getClientContext, with the injected web view value also defaulting to 0
        // when its callback is absent.
        val deviceContext = try {
            val params = ScriptResponseParams(
                data = NativeDeviceInfo.generateHeaderInfo(
                    activity?.getStatusBarHeightDp() ?: 0,
                    injectWebViewCallback?.invoke() ?: 0,
                ),
            )
            GsonUtils.toJson(params)
        } catch (ex: Exception) {
            LogUtils.d(TAG, "getDeviceInfo error")
            null
        }

        invokeMethod {
            val body = ScriptResponseBody(callId, deviceContext)
            evaluateJavascript(body)
        }
        return deviceContext
    }

    fun getGUID(callId: String?, jsonParams: String?): String {
        // A missing ID provider or ID becomes an empty string, so the page always gets a string
        // value. The synchronous return is empty; only the posted reply carries the ID.
        val guid = stdIds?.guid.orEmpty()
        val params = ScriptResponseParams(data = guid)
        val clientContext = GsonUtils.toJson(params)

        invokeMethod {
            val body = ScriptResponseBody(callId, clientContext)
            evaluateJavascript(body)
        }

        return ""
    }

    fun getOUID(callId: String?, jsonParams: String?): String {
        // Mirrors getGUID but reads the ouid; here too only the posted reply carries the value.
        val ouid = stdIds?.ouid.orEmpty()
        val params = ScriptResponseParams(data = ouid)
        val clientContext = GsonUtils.toJson(params)

        invokeMethod {
            val body = ScriptResponseBody(callId, clientContext)
            evaluateJavascript(body)
        }

        return ""
    }

    fun getToken(callId: String?): String? {
        LogUtils.d(TAG, "getToken")
        // Packs the account token and the logged-in user's ssoId, which is null when nobody is
        // logged in. A failure yields null, and that null is posted and returned as in the other
        // getters.
        val token = try {
            val tokenInfo = NativeTokenInfo(
                OPRequestUtils.getAccountToken(),
                BaseApp.instance.loginUser?.ssoId,
            )
            val params = ScriptResponseParams(data = tokenInfo)
            GsonUtils.toJson(params)
        } catch (ex: Exception) {
            LogUtils.d(TAG, "getToken error")
            null
        }
        invokeMethod {
            val body = ScriptResponseBody(callId, token)
            evaluateJavascript(body)
        }
        return token
    }

    fun goBack(callId: String?): String? {
        LogUtils.d(TAG, "goBack")
        val successStr = GsonUtils.toJson(
            ScriptResponseParams(data = "success"),
        )
        // The page gets its success reply before the host's back handler runs, and both happen in
        // the same main-thread task.
        invokeMethod {
            val body = ScriptResponseBody(callId, successStr)
            evaluateJavascript(body)
            goBackCallback?.invoke()
        }
        return successStr
    }

    fun handleComment(callId: String?, jsonParams: String?): String? {
        val successStr = GsonUtils.toJson(
            ScriptResponseParams(data = "success"),
        )
        // Success is sent before parsing. A null parse result makes the !! throw, and the catch
        // only logs it, so the page cannot tell whether the host received the comment.
        invokeMethod {
            val body = ScriptResponseBody(callId, successStr)
            evaluateJavascript(body)
            try {
                val bean = GsonUtils.fromJson(jsonParams, JsCommentInfo::class.java)
                handleCommentCallback?.invoke(bean!!)
            } catch (ex: Exception) {
                LogUtils.e(TAG, "sendComment error")
            }
        }
        return successStr
    }

    fun handleHomeSearchDisplayState(callId: String?, jsonParams: String?): String? {
        // Unlike the sibling handlers, parsing and the host callback run synchronously on the
        // calling thread, before the reply is posted. A null jsonParams skips the callback but
        // still answers success.
        jsonParams?.let {
            try {
                val data = GsonUtils.fromJson(it, JsHomeSearchData::class.java)
                handleSearchStateCallback?.invoke(data!!.isHideHomeSearch())
            } catch (e: Exception) {
                LogUtils.e(TAG, null, e)
            }
        }
        val successStr = GsonUtils.toJson(
            ScriptResponseParams(data = "success"),
        )
        invokeMethod {
            val body = ScriptResponseBody(callId, successStr)
            evaluateJavascript(body)
        }
        return successStr
    }

    /**
     * Only ComponentActivity is a LifecycleOwner here, so other or absent current activities
     * register nothing. The observers are bound to that activity's lifecycle and reply to the same
     * callId each time a login event arrives.
     */
    private fun setLoginObserve(callId: String?) {
        val currentActiv = BaseApp.instance.currentActivity

        if (currentActiv is ComponentActivity) {
            val loginSuccessObserver = Observer<Any> {
                val string = GsonUtils.toJson(
                    ScriptResponseParams(
                        data = OPRequestUtils.getAccountToken(),
                    ),
                )
                val body = ScriptResponseBody(callId, string)
                evaluateJavascript(body)
            }
            LiveDataBus.get("event_user_login_success")
                .observe(currentActiv, loginSuccessObserver)

            val loginFailObserver = Observer<Any> {
                // The failure reply is a JSON string literal, quotes included, so the page
                // receives the string failed rather than an object.
                val body = ScriptResponseBody(callId, "\"failed\"")
                evaluateJavascript(body)
            }
            LiveDataBus.get("event_user_login_fail")
                .observe(currentActiv, loginFailObserver)
        }
    }

    fun handleNotifyDecorationUpdate(callId: String?): String? {
        LogUtils.d(TAG, "notifyDecorationUpdate")
        // Asks other app components to reload user info before the page is told success; the bus
        // delivers this event without waiting for the reload.
        LiveDataBus.get("event_refresh_user_info").post(Unit)
        val successStr = GsonUtils.toJson(
            ScriptResponseParams(data = "success"),
        )
        invokeMethod {
            val body = ScriptResponseBody(callId, successStr)
            evaluateJavascript(body)
        }
        return successStr
    }

    fun handleThread(callId: String?, jsonParams: String?): String? {
        val successStr = GsonUtils.toJson(
            ScriptResponseParams(data = "success"),
        )
        // Same order as handleComment: reply first, then parse and hand the thread info to the
        // host, logging parse failures.
        invokeMethod {
            val body = ScriptResponseBody(callId, successStr)
            evaluateJavascript(body)
            try {
                val bean = GsonUtils.fromJson(jsonParams, JsThreadInfo::class.java)
                handleThreadCallback?.invoke(bean!!)
            } catch (ex: Exception) {
                LogUtils.e(TAG, "submitIdeas error")
            }
        }
        return successStr
    }

    fun hasToken(callId: String?, jsonParams: String?): String? {
        LogUtils.d(TAG, "callId $callId  jsonParams $jsonParams")
        var haveToken = false
        // Reads the cookies the web view stores for the configured web URL. Cookie-based login
        // state is therefore judged from the browser jar, not from the app's account token.
        val cookie = CookieManager.getInstance().getCookie(Config.getInstance().webUrl)
        val params = if (cookie.isNullOrEmpty()) {
            ScriptResponseParams(data = false)
        } else {
            // A found session value is broadcast on the bus before the reply, so listeners may see
            // the cookie before the page gets true.
            val cookieValue = haveCookie(cookie)
            haveToken = cookieValue.isNotEmpty()
            if (haveToken) {
                LiveDataBus.get("event_user_set_cookie_success")
                    .post(cookieValue)
            }
            ScriptResponseParams(data = haveToken)
        }
        val jsonStr = GsonUtils.toJson(params)
        invokeMethod {
            val body = ScriptResponseBody(callId, jsonStr)
            evaluateJavascript(body)
        }
        return jsonStr
    }

    /** Returns the first non-empty session cookie value, or an empty string. */
    private fun haveCookie(cookie: String): String {
        cookie.split(";").forEach {
            val startStr = it.trim()
            if (startStr.startsWith("communityId=", true) ||
                startStr.startsWith("opSessionId=", true)
            ) {
                val value = startStr.substring(startStr.indexOf("=") + 1)
                if (value.isNotEmpty()) {
                    return value
                }
            }
        }
        return ""
    }

    fun hideToolbar(callId: String?, jsonParams: String?): String? {
        val successStr = GsonUtils.toJson(
            ScriptResponseParams(data = "success"),
        )
        invokeMethod {
            val body = ScriptResponseBody(callId, successStr)
            evaluateJavascript(body)
            try {
                val bean = GsonUtils.fromJson(jsonParams, ToolbarInfo::class.java)
                toolbarCallback?.invoke(bean!!)
            } catch (ex: Exception) {
                LogUtils.e(TAG, "hideToolbar error")
            }
        }
        return successStr
    }

    fun logEvent(callId: String?, name: String, jsonParams: String?): String? {
        LogUtils.d(TAG, "name = $name jsonParams = $jsonParams ")
        // Every value is read with getString, so {"count":3} is logged as the pair count to "3".
        // Malformed JSON is only printed, and the event is still logged, with no parameters.
        val list = mutableListOf<Pair<String, Any?>>()
        try {
            jsonParams?.let {
                val jsonObject = JSONObject(it)
                val keys = jsonObject.keys()
                for (key in keys) {
                    val value = jsonObject.getString(key)
                    list.add(Pair(key, value))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogEventUtils.logEventCommon(name, *list.toTypedArray())
        val successStr = GsonUtils.toJson(
            ScriptResponseParams(data = "success"),
        )
        invokeMethod {
            val body = ScriptResponseBody(callId, successStr)
            evaluateJavascript(body)
        }
        return successStr
    }

    fun modifyStatusBar(callId: String?, jsonParams: String?): String? {
        val successStr = GsonUtils.toJson(
            ScriptResponseParams(data = "success"),
        )
        // The status bar is changed only when an activity is attached, and only after the success
        // reply has been posted.
        invokeMethod {
            val body = ScriptResponseBody(callId, successStr)
            evaluateJavascript(body)
            try {
                val bean = GsonUtils.fromJson(jsonParams, StatusBarInfo::class.java)
                activity?.let { currentActivity ->
                    WebViewUtils.modifyStatusBar(currentActivity, bean!!.isLight(), bean.isFullScreen())
                }
            } catch (ex: Exception) {
                LogUtils.e(TAG, "modifyStatusBar error", ex)
            }
        }
        return successStr
    }

    fun onDomLoadFinish(callId: String?): String? {
        LogUtils.d(TAG, "onDomLoadFinish")
        val successStr = GsonUtils.toJson(
            ScriptResponseParams(data = "success"),
        )
        invokeMethod {
            val body = ScriptResponseBody(callId, successStr)
            evaluateJavascript(body)
        }
        return successStr
    }

    fun open(callId: String?, jsonParams: String?): String {
        // Throws out of the handler when the JSON does not parse. No reply is posted when there is
        // no activity or no url, so the page's callback is never called in those cases.
        val bean = GsonUtils.fromJson(jsonParams, JsLinkData::class.java)!!
        val currentActivity = activity
        if (currentActivity != null) {
            val url = bean.url
            if (url != null) {
                // Opens the url in the app's own browser route; the attached activity is only
                // checked, not passed to the navigation call.
                TheRouter.build("web_browser/activity")
                    .withString("url", url)
                    .navigation()
                val json = GsonUtils.toJson(ScriptResponseParams(data = true))
                invokeMethod {
                    val body = ScriptResponseBody(callId, json)
                    evaluateJavascript(body)
                }
            }
        }
        return ""
    }

    fun openByBrowser(callId: String?, jsonParams: String?): String? {
        try {
            jsonParams?.let {
                val jsonObject = JSONObject(it)
                val url = jsonObject.optString("url")
                // optInt yields 0 when flags is missing, and 0 leaves the intent's flags
                // unchanged.
                val flags = jsonObject.optInt("flags")
                if (!url.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    if (flags != 0) {
                        try {
                            // Reads the binary digits of flags as a hexadecimal number. For
                            // example, 5 is "101", which becomes 0x101, or 257. A value of 256 or
                            // more has nine or more binary digits, which overflows an Int in
                            // hexadecimal, so the catch sets FLAG_ACTIVITY_NEW_TASK instead.
                            intent.flags = Integer.parseInt(
                                Integer.toBinaryString(flags),
                                16,
                            )
                        } catch (e: Exception) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    }
                    activity?.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, null, e)
        }
        // Success is reported even when the url was empty, no activity was attached or starting
        // the activity failed.
        val json = GsonUtils.toJson(ScriptResponseParams(data = "success"))
        invokeMethod {
            val body = ScriptResponseBody(callId, json)
            evaluateJavascript(body)
        }
        return json
    }

    fun openLink(callId: String?, jsonParams: String?): String {
        val link = GsonUtils.fromJson(jsonParams, JsLinkData::class.java)!!.url
        if (link != null) {
            // The page receives whatever LinkUtils returns, and receives nothing when the link or
            // the activity is null.
            activity?.let { currentActivity ->
                val openResult = LinkUtils.handleLinkWithResult(currentActivity, link)
                val json = GsonUtils.toJson(ScriptResponseParams(data = openResult))
                invokeMethod {
                    val body = ScriptResponseBody(callId, json)
                    evaluateJavascript(body)
                }
            }
        }
        return ""
    }

    fun openPath(callId: String?, jsonParams: String?): String {
        val bean = GsonUtils.fromJson(jsonParams, JsPathData::class.java)!!
        bean.path?.let { path ->
            val openResult = try {
                val navigator = TheRouter.build(path)
                // Writes the page's extras straight into the navigator's own extras bundle, so the
                // return value is not needed.
                extracted(bean.bundle, navigator.extras)
                activity?.let {
                    navigator.navigation(it)
                }
                true
            } catch (e: Exception) {
                LogUtils.e(TAG, null, e)
                false
            }
            val json = GsonUtils.toJson(ScriptResponseParams(data = openResult))
            invokeMethod {
                val body = ScriptResponseBody(callId, json)
                evaluateJavascript(body)
            }
        }
        return ""
    }

    fun reqLogin(callId: String?): String? {
        // The login panel is requested on the main thread, but the observers are registered
        // synchronously, before the panel appears. The page is answered only by a later login
        // event, never by the return value.
        invokeMethod {
            if (!BaseApp.instance.isLoggedIn) {
                LoginHelper.showLoginPanel()
            }
        }
        setLoginObserve(callId)
        return null
    }

    fun shareData(callId: String?, jsonParams: String?): String? {
        LogUtils.d(TAG, "shareData")
        val successStr = GsonUtils.toJson(
            ScriptResponseParams(data = "success"),
        )
        // Reply first, then pass the share payload to the host callback; parse failures are only
        // logged.
        invokeMethod {
            val body = ScriptResponseBody(callId, successStr)
            evaluateJavascript(body)
            try {
                val bean = GsonUtils.fromJson(jsonParams, JsShareData::class.java)
                shareDataCallback?.invoke(bean!!)
            } catch (ex: Exception) {
                LogUtils.e(TAG, "transferData error")
            }
        }
        return successStr
    }

    // ///////////////////////////////
    // for android
    // ///////////////////////////////
    fun startActivity(callId: String?, jsonParams: String?): String {
        // Throws out of the handler when the JSON does not parse. The class name is set only when
        // a package name is also present, so a className alone is ignored.
        val bean = GsonUtils.fromJson(jsonParams, JsIntentData::class.java)!!
        val intent = Intent()
        bean.category?.let {
            intent.addCategory(it)
        }
        bean.action?.let {
            intent.action = it
        }
        bean.pkgName?.let {
            intent.`package` = it
        }
        bean.pkgName?.let { pkg ->
            bean.className?.let { className ->
                intent.setClassName(pkg, className)
            }
        }
        // Called without a target bundle, so a null result means there are no extras to attach.
        val extraBundle = extracted(bean.bundle)
        extraBundle?.let {
            intent.putExtras(it)
        }
        invokeMethod {
            val json = try {
                activity?.let { currentActivity ->
                    val info = intent.resolveActivityInfo(currentActivity.packageManager, 0)
                    // Blocks an activity of this app that is not exported from being started by
                    // page script. The thrown exception is turned into a failure reply below.
                    if (info != null && info.packageName == currentActivity.packageName && !info.exported) {
                        throw SecurityException("Activity is not exported")
                    }
                    // With no attached activity nothing is started, yet the empty-data success
                    // reply is still sent.
                    currentActivity.startActivity(intent)
                }
                GsonUtils.toJson(ScriptResponseParams(data = ""))
            } catch (e: Exception) {
                // Failure replies carry the exception message as data and the word Failure as msg.
                GsonUtils.toJson(ScriptResponseParams(data = e.message, msg = "Failure")) ?: ""
            }
            val body = ScriptResponseBody(callId, json)
            evaluateJavascript(body)
        }
        return ""
    }

    /**
     * Turns the page's typed extras into Bundle entries, writing into extraBundle when one is
     * given. A null or empty list returns null and leaves extraBundle untouched. Unknown types and
     * unparsable numbers are skipped: type int with value "12" stores 12, while "12a" stores
     * nothing.
     */
    private fun extracted(
        extras: List<JsIntentExtra>?,
        extraBundle: Bundle? = null,
    ): Bundle? {
        return if (!extras.isNullOrEmpty()) {
            val bundle = extraBundle ?: Bundle()
            extras.forEach {
                when (it.type) {
                    "string" -> {
                        bundle.putString(it.key, it.value)
                    }

                    "int" -> {
                        it.value.toIntOrNull()?.let { v -> bundle.putInt(it.key, v) }
                    }

                    "double" -> {
                        it.value.toDoubleOrNull()?.let { v -> bundle.putDouble(it.key, v) }
                    }

                    "long" -> {
                        it.value.toLongOrNull()?.let { v -> bundle.putLong(it.key, v) }
                    }

                    "float" -> {
                        it.value.toFloatOrNull()?.let { v -> bundle.putFloat(it.key, v) }
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
            bundle
        } else {
            null
        }
    }

    fun transferData(callId: String?, jsonParams: String?): String? {
        LogUtils.d(TAG, "transferData")
        val successStr = GsonUtils.toJson(
            ScriptResponseParams(data = "success"),
        )
        // Reply first, then pass the payload to the image-saving callback, logging parse failures.
        invokeMethod {
            val body = ScriptResponseBody(callId, successStr)
            evaluateJavascript(body)
            try {
                val bean = GsonUtils.fromJson(jsonParams, JsTransferData::class.java)
                saveImageCallback?.invoke(bean!!)
            } catch (ex: Exception) {
                LogUtils.e(TAG, "transferData error")
            }
        }
        return successStr
    }

    /**
     * Always dispatches through the app-wide main scope rather than a screen's scope. The block
     * therefore runs on the main thread after the handler has returned, and it can still run after
     * the calling screen has gone.
     */
    private fun invokeMethod(method: (() -> Unit)? = null) {
        BaseApp.instance.mainScope.launch(Dispatchers.Main) {
            method?.invoke()
        }
    }
}
