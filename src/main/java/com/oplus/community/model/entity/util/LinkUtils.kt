/*
 * Turns community, store, web and LogKit links into in-app navigation. A link is first checked as
 * a store link. Otherwise its scheme and host must match the configured deeplink pattern, and a
 * nested "url" query value may be unwrapped one level. Its path is then resolved through the
 * exact-path table, then through the settings path pattern and the business table, and web URLs
 * fall back to the in-app browser. Both handler tables are filled once in init and only read
 * afterwards. handleLink adds a system ACTION_VIEW fallback and, on any throwable, opens the main
 * page.
 */
package com.oplus.community.model.entity.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.util.PatternsCompat
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.net.entity.GlobalSettingInfo
import com.oplus.community.common.net.util.OPRequestUtils
import com.oplus.community.common.utils.isJumpToStoreLink
import com.oplus.community.common.utils.isStoreUri
import com.oplus.community.datastore.DataStore
import com.oplus.community.jsbridge.WebBrowser
import com.oplus.community.logger.LogUtils
import com.therouter.TheRouter
import com.therouter.router.Navigator
import java.util.regex.Matcher

object LinkUtils {

    private const val TAG = "LinkUtils"
    private const val LOG_KIT_SCHEME = "logkit"
    private const val LOG_KIT_HOST = "com.oplus.logkit"

    /**
     * Keys are exact paths after any "/wap" removal, so lookup is a plain string match. Several
     * paths share one handler; for example "/thread" and "/app/thread" both resolve to
     * ThreadHandler.
     */
    private val pathMap = mutableMapOf<String, PathHandler>()
    /**
     * Keyed by the "business" named group that the settings path pattern captures; "user" and
     * "user-main" both resolve to UserHandler.
     */
    private val businesses = mutableMapOf<String, PathHandler>()

    init {
        pathMap["/app/watermarkWallpaper"] = WatermarkWallpaperHandler
        pathMap["/app/profile"] = ProfileHandler
        pathMap["/app/profile/edit"] = EditProfileHandler
        pathMap["/app/user"] = UserHandler
        pathMap["/app/main"] = MainHandler
        pathMap["/app/message"] = MessageHandler
        pathMap["/app/thread"] = ThreadHandler
        pathMap["/app/post/article"] = PublisherArticleHandler
        pathMap["/app/post/moment"] = PublisherMomentHandler
        pathMap["/app/comment"] = CommentHandler
        pathMap["/app/circle"] = CircleHandler
        pathMap["/app/circle/all"] = AllCircleHandler
        pathMap["/app/circle/memberManage"] = CircleMemberManageHandler
        pathMap["/app/circle/memberApprove"] = CircleMemberApproveHandler
        pathMap["/app/activity"] = ActivityHandler
        pathMap["/app/message/chat"] = ChatHandler
        pathMap["/app/medal"] = MedalHandler
        pathMap["/app/medal/home"] = MedalHomeHandler
        pathMap["/app/checkin"] = CheckInHandler
        pathMap["/app/pointmall"] = PointsMallHandler
        pathMap["/app/message/systemmessage"] = SystemMessageHandler
        pathMap["/app/profile/domestic/member"] = DomesticMemberHandler
        pathMap["/app/profile/officialgroup"] = OfficialGroupHandler
        pathMap["/app/profile/mydrafts"] = DraftsHandler
        pathMap["/app/web"] = WebHandler
        pathMap["/thread"] = ThreadHandler
        pathMap["/post/article"] = PublisherArticleHandler
        pathMap["/post/moment"] = PublisherMomentHandler
        pathMap["/circleDetail"] = CircleHandler
        pathMap["/message"] = MessageHandler
        pathMap["/myCircles"] = MyCircleHandler
        pathMap["/allCircles"] = AllCircleHandler
        pathMap["/officialgroup"] = OfficialGroupHandler
        pathMap["officialgroup"] = OfficialGroupHandler

        businesses["thread"] = ThreadHandler
        businesses["circle"] = CircleHandler
        businesses["user-main"] = UserHandler
        businesses["user"] = UserHandler
        businesses["topic"] = TopicHandler
    }

    /**
     * Copies each query parameter into the given map, or into a new one, overwriting existing
     * keys. A query "circleId" therefore replaces an id derived from the path.
     * Uri.getQueryParameter yields the first value of a repeated key, and queryParameterNames
     * throws UnsupportedOperationException on opaque URIs.
     */
    private fun parseParams(uri: Uri, params: MutableMap<String, String>? = null): MutableMap<String, String> {
        val args = params ?: mutableMapOf()
        uri.queryParameterNames.onEach { key ->
            uri.getQueryParameter(key)?.let { value ->
                args[key] = value
            }
        }
        return args
    }

    /**
     * Public entry that returns false for null. It never unwraps the nested "url" parameter and
     * always reads path patterns from the server settings.
     */
    fun handleCommunityLink(context: Context, uri: Uri?, hideToolbar: (() -> Boolean)? = null, webLinkFallback: ((String) -> Boolean)? = null): Boolean {
        if (uri == null) {
            return false
        }
        return handleCommunityLink(context, uri, false, false, hideToolbar, webLinkFallback)
    }

    /**
     * Tries the community link (with one level of "url" unwrapping), then the web link, then any
     * app able to view the URI. NEW_TASK is added because the context need not be an Activity. Any
     * throwable, such as no app matching the intent, is logged and the main page opens instead.
     */
    fun handleLink(context: Context, uri: Uri, hideToolbar: (() -> Boolean)? = null) {
        try {
            if (handleCommunityLink(context, uri, true, false, hideToolbar) || handleWebLink(context, uri, true, false, hideToolbar)) {
                return
            }
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Throwable) {
            LogUtils.e(TAG, "link cannot be handled", e)
            pathMap["/app/main"]?.handle(context, emptyMap())?.navigation(context)
        }
    }

    /**
     * Only scheme and host are matched against the deeplink pattern; path and query are ignored. A
     * host that does not match yields false, which lets handleLink continue to handleWebLink.
     */
    private fun handleCommunityLink(
        context: Context,
        uri: Uri,
        traverse: Boolean = true,
        hasLocalSettings: Boolean = false,
        hideToolbar: (() -> Boolean)? = null,
        webLinkFallback: ((String) -> Boolean)? = null
    ): Boolean {
        // Runs before the deeplink host check, so store URIs are intercepted whatever their host.
        if (handleStoreLink(uri, false, hasLocalSettings)) {
            return true
        }
        if (Config.getInstance().deeplinkPattern.matcher("${uri.scheme}://${uri.host}").matches()) {
            val dataUrl = uri.getQueryParameter("url")
            val dataUri = if (dataUrl != null) Uri.parse(dataUrl) else null
            if (handleStoreLink(dataUri, false, hasLocalSettings)) {
                return true
            }
            // Unwrapping happens only when the outer path is empty or "/". The recursive call
            // passes traverse false, so nesting is followed at most once. That call also falls
            // back to default settings source, hideToolbar and webLinkFallback.
            if (!dataUrl.isNullOrEmpty() && traverse && (uri.path.isNullOrEmpty() || uri.path == "/")) {
                return handleCommunityLink(context, Uri.parse(dataUrl), false)
            } else {
                return handlePathAndParams(context, uri, hasLocalSettings, hideToolbar, webLinkFallback)
            }
        }
        return false
    }

    /**
     * Builds the "<business>Id" key; business "circle" with id "42" gives {"circleId": "42"}. A
     * null id returns null, so the Uri overload starts from an empty map.
     */
    private fun parseParams(business: String, id: String?): MutableMap<String, String>? {
        return id?.let { mutableMapOf(business + "Id" to id) }
    }

    /**
     * Copies each listed named group that took part in the match. Groups that did not match are
     * skipped. Matcher.group throws IllegalArgumentException for a name the pattern lacks. This
     * runs after query parsing, so path values win.
     */
    private fun parseParams(matcher: Matcher, paramNames: List<String>?, params: MutableMap<String, String>) {
        paramNames?.onEach {
            val pathParam = matcher.group(it)
            if (pathParam != null) {
                params[it] = pathParam
            }
        }
    }

    /**
     * Parse errors are caught here; the Uri overload catches its own failures.
     */
    fun handleLink(context: Context, uri: String, hideToolbar: (() -> Boolean)? = null) {
        try {
            handleLink(context, Uri.parse(uri), hideToolbar)
        } catch (e: Throwable) {
            LogUtils.e(TAG, "link cannot be handled", e)
        }
    }

    /**
     * Circle prefers "circleId" and Thread prefers "threadId", both falling back to "id". For
     * example, {"id": "7"} with CircleHandler gives ("Circle", "7"). Any other handler yields an
     * empty label, which callers read as "neither".
     */
    private fun getParamsValueByPathHandler(pathHandler: PathHandler?, params: Map<String, String>): Pair<String, String?> {
        return if (pathHandler is CircleHandler) {
            "Circle" to (params["circleId"] ?: params["id"])
        } else if (pathHandler is ThreadHandler) {
            "Thread" to (params["threadId"] ?: params["id"])
        } else {
            "" to null
        }
    }

    private fun getPathHandlerPair(
        path: String,
        uri: Uri,
        hasLocalSettings: Boolean = false
    ): Pair<PathHandler, MutableMap<String, String>>? {
        // Local settings force the default patterns; otherwise the server settings are used,
        // falling back to the defaults when absent.
        val pair = if (hasLocalSettings) {
            GlobalSettingInfo.getDefaultPathPatterns()
        } else {
            BaseApp.instance.globalPresenter.globalSettings?.getPathPatterns() ?: GlobalSettingInfo.getDefaultPathPatterns()
        }
        val pathPattern = pair.first ?: return null
        val pathParams = pair.second
        val matcher = pathPattern.matcher(path)
        // find() accepts a match anywhere in the path, not only a full match. The pattern must
        // define the "business" and "id" groups or group() throws.
        if (matcher.find()) {
            val business = matcher.group("business")
            val id = matcher.group("id")
            if (!business.isNullOrEmpty()) {
                // A business missing from the table ends resolution with null rather than trying
                // other handlers.
                val pathHandler = businesses[business] ?: return null
                val params = parseParams(uri, parseParams(business, id))
                parseParams(matcher, pathParams, params)
                return pathHandler to params
            }
        }
        return null
    }

    private fun handlePathAndParams(
        context: Context,
        uri: Uri,
        hasLocalSettings: Boolean = false,
        hideToolbar: (() -> Boolean)? = null,
        webLinkFallback: ((String) -> Boolean)? = null
    ): Boolean {
        val path = uri.path
        // A bare host opens the main page and counts as handled.
        if (path.isNullOrEmpty() || path == "/") {
            pathMap["/app/main"]?.handle(context, emptyMap())?.navigation(context)
            return true
        }

        // The prefix test ignores case, but replace is case-sensitive and removes every
        // occurrence, so "/wap/thread" becomes "/thread".
        val newPath = if (path.startsWith("/wap", true)) {
            path.replace("/wap", "", false)
        } else {
            path
        }
        val params = parseParams(uri)
        // Exact table first, then the settings pattern; only when both fail is the link treated as
        // a web page.
        if (!jump(context, newPath, params) && !patternMatcher(context, newPath, uri, hasLocalSettings)) {
            val url = uri.toString()
            return if (PatternsCompat.WEB_URL.matcher(url).matches()) {
                if (webLinkFallback != null) {
                    // A fallback that consumes the URL makes this return false: the caller took
                    // over, and the link was not navigated here.
                    if (webLinkFallback(url)) {
                        return false
                    }
                }
                // From the store, the browser activity is started directly. Otherwise it goes
                // through the router, which may attach cookies.
                if (OPRequestUtils.isFromStore()) {
                    gotoWebPage(context, url, hideToolbar = hideToolbar)
                } else {
                    openUrl(url, uri, hasLocalSettings = hasLocalSettings, hideToolbar = hideToolbar).navigation(context)
                }
                true
            } else {
                false
            }
        }
        return true
    }

    // 路由跳转
    private fun jump(context: Context, path: String, params: Map<String, String>): Boolean {
        // handle may return null for a known path; the lookup then falls through to the "/app/"
        // rule below.
        val handler = pathMap[path]?.handle(context, params)
        if (handler != null) {
            handler.navigation(context)
            return true
        } else if (path.startsWith("/app/", true)) {
            pathMap["/app/main"]?.handle(context, params)?.navigation(context)
            return true
        }
        return false
    }

    private fun patternMatcher(context: Context, path: String, uri: Uri, hasLocalSettings: Boolean = false): Boolean {
        val pair = getPathHandlerPair(path, uri, hasLocalSettings)
        // Returns true once a handler is resolved, even if its handle returns null and nothing is
        // shown.
        pair?.run {
            first.handle(context, second)?.navigation(context)
            return true
        }
        return false
    }

    //根据链接返回圈子id 、ThreadId or h5
    fun getCircleOrThreadIdByUri(uri: Uri): Pair<String, String?> {
        // Returns ("Circle", id), ("Thread", id) or ("H5", whole URI). For example,
        // "/wap/thread?id=5" on a matching host gives ("Thread", "5").
        if (Config.getInstance().deeplinkPattern.matcher("${uri.scheme}://${uri.host}").matches()) {
            val path = uri.path
            if (path.isNullOrEmpty()) {
                return "H5" to uri.toString()
            } else {
                val newPath = if (path.startsWith("/wap", true)) {
                    path.replace("/wap", "", false)
                } else {
                    path
                }
                val pathHandler = pathMap[newPath]
                val pair = getParamsValueByPathHandler(pathHandler, parseParams(uri))
                if (pair.first.isNotEmpty()) {
                    return pair
                } else if (pathHandler != null || newPath.startsWith("/app/", true)) {
                    return "H5" to uri.toString()
                }
                val pathPair = getPathHandlerPair(newPath, uri) ?: return "H5" to uri.toString()
                // A pattern hit for another business, such as "topic", yields ("", null) rather
                // than H5.
                return getParamsValueByPathHandler(pathPair.first, pathPair.second)
            }
        } else {
            return "H5" to uri.toString()
        }
    }

    /**
     * For web views the caller chooses the settings source; there is no unwrapping and no toolbar
     * callback.
     */
    fun handleCommunityLinkForWebView(context: Context, uri: Uri?, hasLocalSettings: Boolean = false, webLinkFallback: ((String) -> Boolean)? = null): Boolean {
        if (uri == null) {
            return false
        }
        return handleCommunityLink(context, uri, false, hasLocalSettings, webLinkFallback = webLinkFallback)
    }

    fun handleLinkWithResult(context: Context, uri: String, hideToolbar: (() -> Boolean)? = null): Boolean {
        return try {
            // Unlike handleLink, this skips the web-link and system-intent fallbacks and reports
            // false on failure.
            handleCommunityLink(context, Uri.parse(uri), hideToolbar = hideToolbar)
        } catch (e: Throwable) {
            LogUtils.e(TAG, "link cannot be handled", e)
            false
        }
    }

    /**
     * 打开LogKit
     */
    fun handleLogKitLink(context: Context, uri: Uri?): Boolean {
        // Requires both the exact scheme and host; a failed launch is logged and reported as
        // false.
        if (uri != null && uri.scheme == LOG_KIT_SCHEME && uri.host == LOG_KIT_HOST) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return true
            } catch (e: Exception) {
                LogUtils.e(TAG, "Open LogKit error.", e)
            }
        }
        return false
    }

    /**
     * Returns false when the URI is not a store URI, when isJumpToStoreLink() holds, when no
     * activity is current, or when no store service exists.
     */
    fun handleStoreLink(uri: Uri?, jumpDirectlyToStoreHome: Boolean = false, hasLocalSettings: Boolean = false): Boolean {
        if (uri == null) {
            return false
        }
        val isStoreUri = isStoreUri(uri, hasLocalSettings)
        if (!isStoreUri) {
            return false
        }
        if (isJumpToStoreLink()) {
            return false
        }
        val activity = BaseApp.instance.currentActivity ?: return false
        val iStoreService = BaseApp.instance.storeService
        iStoreService?.run {
            // Domestic builds hand the full URI to the deep-link interpreter, with store home as
            // its fallback lambda. Other builds always open store home.
            if (Config.isDomesticApp()) {
                if (jumpDirectlyToStoreHome) {
                    jumpToStoreHome(activity)
                } else {
                    uri.toString().let {
                        jumpToDeepLinkInterpreter(activity, it) {
                            jumpToStoreHome(activity)
                        }
                    }
                }
            } else {
                jumpToStoreHome(activity)
            }
            return true
        }
        return false
    }

    fun handleWebLink(context: Context, uri: Uri?, showTitle: Boolean = true, white: Boolean = false, hideToolbar: (() -> Boolean)? = null): Boolean {
        if (uri == null) {
            return false
        }
        val url = uri.toString().trim()
        // A non-empty test H5 domain value lets any string through, even one that is not a web
        // URL.
        val isH5Domain = DataStore.get("key_test_h5_domain", "").isNotEmpty()
        if (PatternsCompat.WEB_URL.matcher(url).matches() || isH5Domain) {
            if (OPRequestUtils.isFromStore()) {
                gotoWebPage(context, url, showTitle, white, hideToolbar)
            } else {
                // hasLocalSettings is not passed, so cookie whitelisting reads the server
                // settings.
                openUrl(url, uri, showTitle, white, hideToolbar = hideToolbar).navigation(context)
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Only exact table paths count. Links handled through the settings pattern, or a bare "/",
     * return false here, and a null path is rejected.
     */
    fun isValidDeepLink(uri: Uri): Boolean {
        if (Config.getInstance().deeplinkPattern.matcher("${uri.scheme}://${uri.host}").matches()) {
            val path = uri.path ?: return false
            val newPath = if (path.startsWith("/wap", true)) {
                path.replace("/wap", "", false)
            } else {
                path
            }
            return pathMap[newPath] != null
        }
        return false
    }
}


/**
 * hideToolbar is evaluated once and stored as a boolean extra. NEW_TASK is required when starting
 * an activity from a non-Activity context.
 */
fun gotoWebPage(context: Context, url: String,
                showTitle: Boolean = true,
                white:Boolean = false,
                hideToolbar: (() -> Boolean)? = null,) {
    context.startActivity(Intent(context, WebBrowser::class.java).apply {
        putExtra("url", url)
        putExtra("showTitle", showTitle)
        putExtra("white", white)
        putExtra("hasHideToolbar", hideToolbar?.invoke()?: false)
        if (context !is Activity) {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    })
}

/**
 * Builds the route without navigating; callers must call navigation.
 */
fun openUrl(url: String,
            uri: Uri,
            showTitle: Boolean = true,
            white:Boolean = false,
            hasLocalSettings: Boolean = false,
            hideToolbar: (() -> Boolean)? = null): Navigator {
    val nav = TheRouter.build( "web_browser/activity")
        .withString("url", url)
        .withBoolean("showTitle", showTitle)
        .withBoolean("white", white)
        .withBoolean("hasHideToolbar", hideToolbar?.invoke()?: false)
        .withBoolean("enableJavaScript",true)
    // A null host becomes the string "null", which only a pattern matching that text would accept.
    val host = uri.host.toString()
    if(!hasLocalSettings) {
        // cookies are attached only for hosts matching the special link white list
        val urls = BaseApp.instance.globalPresenter.globalSettings?.getSpecialLinkWhiteList()
        // Each whitelist pattern must match the whole host.
        if (urls?.find {
                it.matcher(host).matches()
            } != null) {
            nav.extras.putStringArray("cookies", getCookies())
        }
    }
    return nav
}

/**
 * Produces two client-identity cookies whose names depend on the build, and adds the account token
 * only when it is non-empty. An export build with package p gives ["opclient=3", "oppn=p"] before
 * the token.
 */
private fun getCookies(): Array<String> {
    val cookies = mutableListOf<String>()
    cookies.add(if (Config.isOExportOrIndiaApp()) "opclient=3" else "oneplusclient=3")
    val packageName = BaseApp.instance.realApplication.packageName
    cookies.add("${if (Config.isOExportOrIndiaApp()) "oppn=" else "onepluspn="}$packageName")
    val opKey = OPRequestUtils.getAccountOldToken()
    if(opKey != null  && opKey.isNotEmpty()) {
        cookies.add("newopkey=$opKey")
    }
    return cookies.toTypedArray()
}
