/*
 * Routes incoming deep links to native screens or an in-app web page, and keeps a domain whitelist
 * that decides which web URLs may be opened. Deep links come in two forms: custom-scheme URIs that
 * carry a "uri" action parameter, and plain http(s) links. The whitelist starts from hard-coded
 * entries in initData, is extended from a persisted cache inside doAsync, and is replaced by the
 * server list when a non-empty one arrives. A failed check reports the URL and refetches at most
 * once per hour. handleSchemeUrl and handleSchemeHttpsUrl both store the launch tracking
 * parameters first, then pick a target by action suffix or URL path, usually opening MainActivity
 * first so the target stacks above it. On a cold start (isOpenForFirst), the shared
 * DeepLinkJumpToWebUtils flag lets only the first web jump go ahead.
 */
package com.heytap.store.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.heytap.store.base.core.datareport.helper.ReportWebHelper
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.bean.ActionUri
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.DeepLinkJumpToWebUtils
import com.heytap.store.businessbase.utils.LaunchData
import com.heytap.store.businessbase.utils.LaunchDataUtils
import com.heytap.store.http.api.service.StoreService
import com.heytap.store.http.response.mall.HttpMallResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.view.CartActivity
import com.heytap.store.view.MainActivity
import com.heytap.user.UserService
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.net.URLDecoder

/**
 * Single shared instance reached through get(); the private constructor keeps all whitelist state
 * in one object.
 */
class UrlHelper private constructor() {
    companion object {

        const val HTTP_HOST = "www.shop.example"
        /**
         * Query pair appended by addUrlAppLabel; if it appears anywhere in a URL, it is not added
         * again.
         */
        const val STORE_APP_LABEL = "from=storeapp"
        // 默认host
        const val DEFAULT_HOST = "www.shop.example"

        /**
         * Key under which the server whitelist is persisted in EasyDataStore and read back by
         * getCertifiedDomainsCache.
         */
        const val STORE_DOMAIN_WHITELIST = "store_domain_whitelist"

        /**
         * Action suffixes are matched against the "uri" query value in handleSchemeUrl: the main,
         * web, product web and profile suffixes with endsWith, and the cart and module labels with
         * contains.
         */
        const val MAIN_URI_SUFFIX = ".action.main"
        const val WEB_URI_SUFFIX = ".action.web"
        const val PRODUCT_WEB_URI_SUFFIX = ".action.productweb"
        const val PROFILE_URI_SUFFIX = ".action.profile"
        const val MAIN_MODULE_URI_LABEL = ".action.main."
        const val MAIN_MODULE_URI_CART = ".action.main.cart"


        /**
         * Created on the first call to get(); the synchronized lazy mode means concurrent first
         * calls still share one object.
         */
        private val INSTANCE: UrlHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UrlHelper()
        }

        fun get(): UrlHelper = INSTANCE

        /**
         * Module names that follow MAIN_MODULE_URI_LABEL in an action; getMainPageModuleIntent
         * maps them to home tabs.
         */
        const val CATEGORY = "category"
        const val HOME = "home"
        const val CART = "cart"
        const val SUPPORT = "support"
        const val ME = "me"
        const val DISCOVERY = "ciscovery"

        /**
         * Path patterns tested by handleSchemeHttpsUrl; the home, category and cart paths are
         * matched with endsWith, the product path with startsWith.
         */
        const val PRODUCT_PATH = "/in/product"
        const val CATEGORY_PATH = "/in/store/category"
        const val CART_PATH = "/in/store/cart"
        const val CONTENTS_PATH = "/in/store/contents/google-ads-deep-link-for-app"
        const val HOME_PATH = "/in/store"
        const val HOME_PATH_2 = "/store/"
    }


    // 白名单域名
    private val certifiedDomains = arrayListOf<String>()
    /**
     * Filled with every ActionUri value by initData; isCertifiedAction accepts any action string
     * that ends with one of them.
     */
    private val certifiedUris = arrayListOf<String>()
    /**
     * Subscription of the latest whitelist request, disposed before a new one starts.
     */
    private var domainDisposable: Disposable? = null

    // 是否已加载缓存的白名单
    private var isUpdateCertifiedDomains = false

    // 上次请求白名单时间
    private var lastCertifiedTime = 0L

    /**
     * Resolved through the router on first use; every call through it uses ?., so a null service
     * skips that web launch.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(
            AppService::class.java
        )
    }


    /**
     * 判断 Url 是否为白名单 (多异步)
     */
    fun isUrlCertifiedAsync(
        url: String?,
        function: (Boolean) -> Unit
    ) {
        // The check runs only after the cached whitelist has been merged, and the callback runs on
        // whichever thread getCertifiedDomains uses. That is why callers post their UI work with
        // runOnUiThread.
        getCertifiedDomains { certifiedDomains ->
            function(isUrlCertified(url, certifiedDomains))
        }
    }

    /**
     * 判断 Url 是否为白名单 (单线程)
     */
    fun isUrlCertified(url: String?): Boolean {
        // Synchronous variant that uses the list as it stands; before the cache is merged, only
        // DEFAULT_HOST and the defaults from initData match.
        return isUrlCertified(url, certifiedDomains)
    }

    /**
     * 判断 Url 是否为白名单
     */
    private fun isUrlCertified(url: String?, certifiedDomains: ArrayList<String>): Boolean {
        if (url != null && url.isNotEmpty()) {
            val uri = Uri.parse(url)
            val host = uri.host
            if (uri.isHttpScheme()) {
                if (DEFAULT_HOST == host) {
                    return true
                }
                // 确认是 Http 请求并且 Host 为白名单
                for (certifiedUrl in certifiedDomains) {
                    // 域名是否一致
                    if (isDomainMatch(host, certifiedUrl)) {
                        return true
                    }
                }
            }
        }
        // URL 跳转白名单判断完毕，是非白名单上的域名，进行上报处理
        ReportWebHelper.reportNonWhiteList(url, certifiedDomains)
        // 若不在白名单上，尝试从服务端更新白名单
        retryGetWhiteListDomains()
        return false
    }

    /**
     * 重新获取白名单，一小时内最多请求一次
     */
    private fun retryGetWhiteListDomains() {
        // 3600000 ms is one hour. lastCertifiedTime starts at 0, so the first miss always fetches.
        // The timestamp is set when the request starts, so a request that fails still blocks
        // retries for the hour.
        if (System.currentTimeMillis() - lastCertifiedTime > 3600000L) {
            getWhiteListDomains()
            lastCertifiedTime = System.currentTimeMillis()
        }
    }

    /**
     * 添加默认的白名单域名
     */
    private fun addDefaultHost(){
        // isDomainMatch strips a leading dot, so ".shop.example" accepts both "shop.example" and
        // its subdomains. These defaults are removed when obsWhiteListDomains replaces the
        // contents with a non-empty server list.
        certifiedDomains.add(".links.example")
        certifiedDomains.add(".shop.example")
        certifiedDomains.add(".mall.example")
        certifiedDomains.add("guide.example")
    }

    /**
     * 域名是否匹配
     */
    private fun isDomainMatch(host: String?, url: String): Boolean {
        // A null or empty host, such as a URL without authority, never matches, and an empty entry
        // never matches anything.
        if (host.isNullOrEmpty()) return false
        if (url.isEmpty()) return false
        val certifiedUrl = url.removePrefix(".")
        // Matching works on whole labels. With the entry "shop.example", "a.shop.example" matches
        // but "myshop.example" does not, because the suffix must follow a dot.
        return host == certifiedUrl || host.endsWith(".$certifiedUrl")
    }

    /**
     * 初始化数据
     */
    fun initData() {
        // The defaults go in synchronously so isUrlCertified works at once. The cache is appended
        // inside doAsync, and the flag tells getCertifiedDomains it is already merged. Calling
        // this again appends every entry a second time.
        addDefaultHost()
        doAsync {
            this.certifiedDomains.addAll(this.getCertifiedDomainsCache())
            isUpdateCertifiedDomains = true
        }
        // Every ActionUri value becomes an accepted action suffix.
        for (defaultUri in ActionUri.values()) {
            this.certifiedUris.add(defaultUri.uri)
        }
    }

    /**
     * 是否是 UrlScheme
     */
    fun isCertifiedAction(uri: String?): Boolean {
        // Blank strings are rejected; otherwise the test is a plain suffix match against each
        // registered action URI.
        if (uri != null && uri.isNotBlank()) {
            for (certifiedUri in certifiedUris) {
                if (uri.endsWith(certifiedUri)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 处理 URL Scheme
     */
    fun handleSchemeUrl(
        activity: Activity,
        uri: Uri,
        isFromStartPage: Boolean = false,
        isOpenForFirst: Boolean = false // 打开冷启动且是第一个Activity
    ) {
        // Simple class name of the calling activity, passed to target screens as currentStoreCode.
        val currentStoreCode = activity.javaClass.simpleName
        // 判断是否为合法的 UrlScheme
        val action = uri.getQueryParameter("uri")
        // Only URIs whose "uri" parameter ends with a registered action are handled; anything else
        // returns without navigating.
        if (!action.isNullOrBlank() && isCertifiedAction(action)) {
            // Tracking parameters are saved before any branch, so every handled deep link records
            // them.
            handleLaunchParams(uri)
            // 跳转指定 Web 界面
            if (action.endsWith(WEB_URI_SUFFIX)) {
                // Web actions get the whole raw URI, because deepLinkHttpUrl reads the data value
                // from the string itself.
                deepLinkHttpUrl(activity, uri, currentStoreCode, isFromStartPage,isOpenForFirst)
                return
            }
            var data = uri.getQueryParameter("data")
            val tabIndex = uri.getQueryParameter("tabIndex")
            val categoryId = uri.getQueryParameter("categoryId")
            val intent = Intent()
            intent.setPackage(activity.packageName)
            intent.action = action
            // For product web actions, the target URL is replaced by the store home URL unless its
            // host is whitelisted. A missing data value becomes empty and so also falls back to
            // home.
            if (action.endsWith(WEB_URI_SUFFIX) || action.endsWith(PRODUCT_WEB_URI_SUFFIX)) {
                if (data == null) data = ""
                data = getCertifiedUrl(data)
            }
            intent.putExtra("data", data)
            intent.putExtra("tabIndex", tabIndex)
            intent.putExtra("categoryId", categoryId)
            // With component and selector cleared, the intent resolves implicitly by action,
            // limited to this app's package.
            intent.component = null
            intent.selector = null

            // 跳转个人中心：先显示首页，再打开账号中心
            if (action.endsWith(PROFILE_URI_SUFFIX)) {
                MainActivity.startNewActivity(activity, currentStoreCode)
                val userService = HTAliasRouter.getInstance().getService(UserService::class.java)
                userService?.startAccountCenter(activity)
                return
            }
            // 跳转首页 Tab
            if (action.endsWith(MAIN_URI_SUFFIX)) {
                MainActivity.startNewActivity(activity, currentStoreCode)
                return
            }
            // 跳转购物车
            if (action.contains(MAIN_MODULE_URI_CART)) {
                commonJumpToWebPage(
                    activity,
                    currentStoreCode,
                    isFromStartPage,
                    isOpenForFirst
                ) {
                    CartActivity.startActivity(activity, currentStoreCode, isOpenForFirst)
                }
                return
            }
            // 跳转首页模块
            if (action.contains(MAIN_MODULE_URI_LABEL)) {
                // Example: the action "x.action.main.category" opens MainActivity on the category
                // tab, with data as its payload.
                activity.startActivity(getMainPageModuleIntent(activity, action, data))
                return
            }
            // 先跳转首页
            MainActivity.startNewActivity(activity, currentStoreCode)
            // 跳转其他应用界面
            try {
                // Request code -1 asks for no result. startActivityIfNeeded returns false without
                // launching when this activity is itself the best match. Security and
                // missing-activity errors are only logged, leaving the home screen opened just
                // above.
                activity.startActivityIfNeeded(intent, -1)
            } catch (e: SecurityException) {
                LogUtils.e("handleSchemeUrl: " + e.message)
            } catch (e: ActivityNotFoundException) {
                LogUtils.e("handleSchemeUrl: " + e.message)
            }
        }
    }

    /**
     * 跳转到指定的界面
     */
    fun getMainPageModuleIntent(context: Context, action: String, data: String?): Intent {
        val tabIndex: Int
        var currentData = data

        // Uses the text after the first ".action.main." occurrence, so "x.action.main.me" gives
        // "me"; unknown names fall back to the home tab.
        when (action.substring(action.indexOf(MAIN_MODULE_URI_LABEL) + MAIN_MODULE_URI_LABEL.length)) {
            HOME -> {
                tabIndex = HomeTab.HOME.index
            }
            CATEGORY -> {
                tabIndex = HomeTab.CATEGORY.index
            }
            // Only home and category keep the data payload; every other branch, including the
            // fallback, passes null.
            DISCOVERY -> {
                tabIndex = HomeTab.DISCOVERY.index
                currentData = null
            }
            SUPPORT -> {
                tabIndex = HomeTab.DISCOVERY.index
                currentData = null
            }
            ME -> {
                tabIndex = HomeTab.ME.index
                currentData = null
            }
            else -> {
                tabIndex = HomeTab.HOME.index
                currentData = null
            }
        }
        return MainActivity.intentFor(context, tabIndex, currentData)
    }

    /**
     * 处理启动参数（web_name、web_url、utm_source、utm_medium、utm_campaign），保存到 LaunchData
     * */
    private fun handleLaunchParams(uri: Uri) {
        val webName = uri.getQueryParameter("web_name")
        val webUrl = uri.getQueryParameter("web_url")
        val source = uri.getQueryParameter("utm_source")
        val campaign = uri.getQueryParameter("utm_campaign")
        var medium = uri.getQueryParameter("utm_medium")

        val dataUrl = uri.getQueryParameter("data")
        if (dataUrl != null && dataUrl.isNotEmpty()) {
            val dataUri = Uri.parse(dataUrl)
            val dataMedium = dataUri.getQueryParameter("utm_medium")
            if (dataMedium != null && dataMedium.isNotEmpty()) {
                medium = dataMedium
            }
        }
        // Missing parameters are stored as empty strings rather than null.
        val launchData = LaunchData()
        launchData.run {
            web_name = webName ?: ""
            web_url = webUrl ?: ""
            utm_source = source ?: ""
            utm_medium = medium ?: ""
            utm_campaign = campaign ?: ""
        }
        LaunchDataUtils.put(launchData)
    }

    /**
     * 处理 Https
     */
    fun handleSchemeHttpsUrl(
        activity: Activity,
        uri: Uri,
        isFromStartPage: Boolean = false,
        isOpenForFirst: Boolean = false
    ) {
        //检查自定义闪屏位置Url参数
        handleLaunchParams(uri)
        val path = uri.path
        val currentStoreCode = activity.javaClass.simpleName
        //画面测量 storeviewCode  先获取画面中的storeviewCode，再判断跳转的时候是否需要拼接改变的storeviewCode
        val storeViewCode = getUrlStoreViewCode(uri)
        val storeViewCodeCurrent = RegionHelper.get().currentStoreViewCode
        LogUtils.e("storeViewCode=" + storeViewCode + "  currentStoreViewCode=" + storeViewCodeCurrent)
        val isStoreViewCodeChanged = storeViewCodeCurrent != storeViewCode
        // A URL without a path goes straight to the generic web handling.
        if (!path.isNullOrBlank()) {
            //跳转 - 首页
            if (path.endsWith(HOME_PATH) || path.endsWith(HOME_PATH_2)) {
                MainActivity.startNewActivity(
                    activity,
                    currentStoreCode,
                    storeViewCode = storeViewCode,
                    isStoreViewCodeChanged = isStoreViewCodeChanged
                )
                return
            }
            // 跳转首页 Tab
            if (path.endsWith(CATEGORY_PATH)) {
                // The category id from the query becomes the tab payload.
                val item = uri.getQueryParameter("id")
                MainActivity.startNewActivity(
                    activity,
                    currentStoreCode,
                    HomeTab.CATEGORY.index,
                    item,
                    storeViewCode,
                    isStoreViewCodeChanged
                )
                return
            }
            //跳转 - 购物车
            if (path.endsWith(CART_PATH)) {
                commonJumpToWebPage(
                    activity,
                    currentStoreCode,
                    isFromStartPage,
                    isOpenForFirst
                ) {
                    // 购物车是原生界面，不需要进行 Url 判断
                    CartActivity.startActivity(activity, currentStoreCode, isOpenForFirst)
                }
                return
            }
            // Product links go unchanged to AppService.startWebActivity, without the whitelist
            // check used on the generic web path.
            if (path.startsWith(PRODUCT_PATH)) {
                val newUrl = uri.toString()
                LogUtils.e("uri=$newUrl")
                commonJumpToWebPage(
                    activity,
                    currentStoreCode,
                    isFromStartPage,
                    isOpenForFirst
                ) {
                    appService?.startWebActivity(
                        activity,
                        newUrl,
                        currentStoreCode,
                        isOpenForFirst
                    )
                }
                return
            }
            // Any other path falls back to the whitelisted web view.
            startWebActivity(activity, uri, currentStoreCode, isFromStartPage, isOpenForFirst)
        } else {
            // 跳转 Web 界面
            startWebActivity(activity, uri, currentStoreCode, isFromStartPage, isOpenForFirst)
        }
    }

    /**
     * 跳转到 Web 界面
     */
    private fun startWebActivity(
        activity: Activity, uri: Uri,
        currentStoreCode: String,
        isFromStartPage: Boolean, isOpenForFirst: Boolean = false
    ) {
        try {
            var isStoreViewCodeChanged: Boolean
            var changeUrl = ""
            val originUrl = uri.toString()
            val path = uri.path.toString()
            val storeViewCode = getUrlStoreViewCode(uri)
            val pathSegmentList: List<String> = path.split("/")
            // 获取地区的变更信息，进行跳转处理
            val storeViewCodeCurrent = RegionHelper.get().currentStoreViewCode
            isStoreViewCodeChanged = storeViewCodeCurrent != storeViewCode
            // When the link's store view code differs from the current one, changeUrl is rebuilt
            // with the current code in every segment equal to the link's code; the open decision
            // still uses originUrl.
            if (isStoreViewCodeChanged) {
                try {
                    var pathStr = ""
                    for (item in pathSegmentList) {
                        if (item.isNotEmpty()) {
                            // 我需要判断这item是不是storeViewCode，如果是就替换掉
                            if (item == storeViewCode) {
                                pathStr += "/$storeViewCodeCurrent"
                            } else {
                                pathStr += "/$item"
                            }
                        }
                    }
                    changeUrl = "https://" + uri.host + pathStr
                    changeUrl = queryParameterNames(changeUrl, uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // On a cold start the home screen is not opened here. It is opened below only if the
            // URL is rejected, so an accepted link becomes the first screen.
            if (!isOpenForFirst) {
                MainActivity.startNewActivity(activity, currentStoreCode)
            }
            // Certification runs on originUrl, not changeUrl, and the callback may arrive off the
            // main thread, hence runOnUiThread.
            isUrlCertifiedAsync(originUrl) { isCertified ->
                if (isCertified) {
                    runOnUiThread {
                        if (isOpenForFirst) {
                            // Only the first cold-start web jump goes ahead. The flag set here
                            // makes later jumps, here and in commonJumpToWebPage, return without
                            // navigating.
                            if (DeepLinkJumpToWebUtils.get().isJumpToWebForDeepLink) {
                                // 若已执行其他的 DeepLink 跳转Web，则保持优先，其余的不作跳转处理
                                return@runOnUiThread
                            } else {
                                DeepLinkJumpToWebUtils.get().deepLinkJumpToWebState = true
                            }
                        }
                        appService?.deepLinkStartWebActivity(
                            activity,
                            originUrl,
                            isStoreViewCodeChanged,
                            changeUrl,
                            storeViewCode,
                            currentStoreCode,
                            isOpenForFirst
                        )
                        // The start page is closed only after the web screen has been launched.
                        if (isFromStartPage) {
                            activity.finish()
                        }
                    }
                } else {
                    // A rejected cold-start link lands on the home screen; a rejected warm link
                    // already has it from above.
                    runOnUiThread {
                        if (isOpenForFirst) {
                            MainActivity.startNewActivity(activity, currentStoreCode)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception while preparing the jump falls back to the home screen.
            MainActivity.startNewActivity(activity, currentStoreCode)
        }
    }

    /**
     * deeplink 专用跳转 html 界面
     */
    private fun deepLinkHttpUrl(
        activity: Activity,
        uri: Uri,
        currentStoreCode: String,
        isFromStartPage: Boolean,
        isOpenForFirst: Boolean = false
    ) {
        val dataList = uri.toString().split("$WEB_URI_SUFFIX&data=")
        if (dataList.size >= 2) {
            var webUrl = dataList[1]
            try {
                // Malformed percent escapes throw IllegalArgumentException; the undecoded text is
                // then used as it is.
                webUrl = URLDecoder.decode(webUrl, Charsets.UTF_8.name())
            } catch (e: IllegalArgumentException) {
                LogUtils.e("deepLinkHttpUrl decode failed: ${e.message}")
            }
            // A URL not on the whitelist is swapped for the store home URL before opening.
            getCertifiedUrlAsync(webUrl) { url ->
                runOnUiThread {
                    val certifiedUri = Uri.parse(url)
                    startWebActivity(
                        activity,
                        certifiedUri,
                        currentStoreCode,
                        isFromStartPage,
                        isOpenForFirst
                    )
                }
            }
        } else {
            // Without a data part, the link only opens the home screen.
            MainActivity.startNewActivity(activity, currentStoreCode)
        }
    }

    /**
     * 通用处理 需要判断Deep Link跳转Web优先级的跳转
     */
    private fun commonJumpToWebPage(
        activity: Activity, currentStoreCode: String, isFromStartPage: Boolean, isOpenForFirst: Boolean,
        jumpCallback: (() -> Unit)? = null
    ) {
        // On a cold start, the home screen is skipped and only the first web jump proceeds. On a
        // warm start, the home screen opens first so the target stacks above it.
        if (isOpenForFirst) {
            if (DeepLinkJumpToWebUtils.get().isJumpToWebForDeepLink) {
                // 若已执行其他的 DeepLink 跳转Web，则保持优先，其余的不作跳转处理
                return
            } else {
                DeepLinkJumpToWebUtils.get().deepLinkJumpToWebState = true
            }
        } else {
            MainActivity.startNewActivity(activity, currentStoreCode)
        }
        // The target is launched, then the start page is finished if the link came from it.
        jumpCallback?.invoke()
        if (isFromStartPage) {
            activity.finish()
        }
    }

    /**
     * 判断 Url 是否为白名单并反馈跳转信息
     */
    fun getCertifiedUrlAsync(url: String, function: (String) -> Unit) {
        // Unlisted URLs become getStoreHomeUrl(); this form waits for the cached list, while
        // getCertifiedUrl uses the list as it stands.
        isUrlCertifiedAsync(url) {
            val result =
                if (it) {
                    // 若检测到在白名单里，返回原有 Url
                    url
                } else {
                    // 若检测到不在白名单里，优先跳转到自定义 Home Url，否则跳转到默认的 Home Url
                    getStoreHomeUrl()
                }
            function(result)
        }
    }

    /**
     * 判断 Url 是否为白名单
     */
    fun getCertifiedUrl(url: String): String {
        return if (isUrlCertified(url)) {
            // 若检测到在白名单里，返回原有 Url
            url
        } else {
            // 若检测到不在白名单里，优先跳转到自定义 Home Url，否则跳转到默认的 Home Url
            getStoreHomeUrl()
        }
    }

    /**
     * 协议是否为 Http 或 Https
     */
    fun Uri?.isHttpScheme(): Boolean {
        // A null Uri or scheme gives false. The comparison is case-sensitive, so "HTTPS" is
        // rejected.
        return this?.scheme == "https" || this?.scheme == "http"
    }

    /**
     * 获取白名单列表
     */
    fun getWhiteListDomains() {
        // Cancels any running request so only one fetch is active. Errors are logged and
        // swallowed, and results are applied by the doOnNext in obsWhiteListDomains.
        domainDisposable?.dispose()
        domainDisposable = obsWhiteListDomains().doOnError {
            LogUtils.e("getWhiteListDomains: ${it.message}")
        }.doFinally {
            domainDisposable?.dispose()
        }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getWhiteListDomains"))
    }

    /**
     * 获取白名单列表
     */
    fun obsWhiteListDomains(): Observable<HttpMallResponse<List<String>>> =
        RetrofitManager.getApiService(StoreService::class.java)
            .getWhiteList()
            .subscribeOn(Schedulers.io())
            .doOnNext {
                // A null or empty server list leaves the current entries, defaults included,
                // untouched. A non-empty one replaces them all and is persisted inside doAsync for
                // the next launch.
                if (!it.data.isNullOrEmpty()) {
                    certifiedDomains.clear()
                    certifiedDomains.addAll(it.data)
                    doAsync {
                        EasyDataStore.putObject(STORE_DOMAIN_WHITELIST, it.data)
                    }
                }
            }

    /**
     * 获取 储存的 白名单列表
     */
    private fun getCertifiedDomains(function: (ArrayList<String>) -> Unit) {
        // Until the cache has been merged once, the merge and the callback run inside doAsync;
        // after that, the callback runs at once on the caller's thread.
        if (isUpdateCertifiedDomains) {
            function(certifiedDomains)
        } else {
            doAsync {
                this.certifiedDomains.addAll(this.getCertifiedDomainsCache())
                isUpdateCertifiedDomains = true
                function(certifiedDomains)
            }
        }
    }

    /**
     * 获取 储存的 白名单列表
     */
    private fun getCertifiedDomainsCache(): List<String> {
        // The TypeToken keeps the List<String> element type for deserialization; a missing entry
        // gives an empty list.
        val type = object : TypeToken<List<String>>() {}.type
        return EasyDataStore.getListObject(
            STORE_DOMAIN_WHITELIST,
            type
        ) ?: emptyList()
    }

    /**
     * Copies each query name of uri onto changeUrl. Names are a set, so a repeated key keeps only
     * its first value.
     */
    private fun queryParameterNames(changeUrl: String, uri: Uri): String {
        val builder = Uri.parse(changeUrl).buildUpon()
        uri.queryParameterNames.forEach {
            builder.appendQueryParameter(it, uri.getQueryParameter(it))
        }
        return builder.toString()
    }

    fun getVideoIdFromUrl(url: String): String {
        val uri = Uri.parse(url)
        return uri.getQueryParameter("v") ?: ""
    }

    fun addUrlAppLabel(url: String): String {
        if (url.isBlank() || url.contains(STORE_APP_LABEL)) {
            return url
        }
        return if (Uri.parse(url).queryParameterNames.isEmpty()) {
            "$url?$STORE_APP_LABEL"
        } else {
            "$url&$STORE_APP_LABEL"
        }
    }
    /**
     * 获取商城首页地址
     */
    fun getStoreHomeUrl(): String {
        val storeHomeUrl = RegionHelper.get().getHomeUrl()
        if (storeHomeUrl.isNotEmpty()) {
            return storeHomeUrl
        }
        val currentStoreDomain = RegionHelper.get().currentStoreDomain
        val currentCountry = RegionHelper.get().getCurrentStore()
        val currentStoreViewCode = currentCountry?.storeViewCode
        // 拼接 域名/storeViewCode/
        return if (currentStoreDomain.isNotEmpty() && currentStoreDomain.startsWith("https://")) {
            "$currentStoreDomain/$currentStoreViewCode/"
        } else {
            "https://$currentStoreDomain/$currentStoreViewCode/"
        }
    }

    /**
     * Takes the first path segment: "/in/store/cart" gives "in". An empty or null path gives "",
     * because the split yields a single element.
     */
    private fun getUrlStoreViewCode(uri: Uri): String {
        val pathSegmentList: List<String> = uri.path.toString().split("/")
        var storeViewCode = ""
        if (pathSegmentList.size > 1) storeViewCode = pathSegmentList[1]
        return storeViewCode
    }
}
