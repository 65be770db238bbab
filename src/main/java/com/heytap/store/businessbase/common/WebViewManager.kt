/*
 * Prefetches web pages and their CSS/JS sub-resources in the background with OkHttp and keeps
 * their bodies and headers in memory, so a WebView can be answered from interceptRequest instead
 * of the network; it also keeps a pool of reusable WebViews. preloadUrls refreshes cookies once,
 * drops URLs already seen and queues the rest in urlLoadQueue. A Handler on "Preload-Thread" takes
 * one main URL per message, fetches it, scans the HTML for .css/.js links and fetches those, then
 * posts the next message. preLoadedUrlSet, contentMap, headerMap and isCanceled are shared by
 * every step; cancel() halts the chain and start() resumes it.
 */
package com.heytap.store.businessbase.common

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.helper.ConfigManagerDataHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.LogUtils

import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.URL
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 后台加载webview管理类:
 * 1.预置缓存的WebView
 * 2.预加载主资源以及子资源(css、js)，并利用缓存响应客户端达到webview网页免加载效果。
 *
 * **/
object WebViewManager {
    //是否取消预加载
    private var isCanceled = false

    /**
     * Becomes true once the first cookie refresh finishes on the UI thread; until then incoming
     * URLs wait in pendingUrlList.
     */
    private var refreshCookie = false

    /**
     * Created on the first fetch by prefetchLoadUrl; cancel() uses its dispatcher to abort calls
     * still in flight.
     */
    private var okHttpClient: OkHttpClient? = null

    /**
     * Every main and sub-resource URL already taken for prefetch; add() returning false is how
     * duplicates are dropped, and main URLs are stored before addUrlAppLabel changes them.
     */
    private val preLoadedUrlSet = HashSet<String>()

    /**
     * Response bodies keyed by the exact URL that was requested; interceptRequest answers only for
     * keys present here.
     */
    private val contentMap = ConcurrentHashMap<String, ByteArray>()

    /**
     * For each URL, its headers flattened to one value per name, paired with the MIME type cut
     * from content-type.
     */
    private val headerMap = ConcurrentHashMap<String, Pair<Map<String, String>, String>>()

    //预加载子资源url必须含有以下后缀字符串
    private var subResourceUrlSuffixList = arrayListOf(".css", ".js")

    //预加载的webview实例
    private val cacheWebViewStack = Stack<WebView>()

    //预加载初始url队列
    private val urlLoadQueue = ConcurrentLinkedQueue<String>()

    /**
     * Started on creation so that its looper exists when init builds _handler.
     */
    private val _handlerThread = HandlerThread("Preload-Thread").apply {
        start()
    }

    private val pendingUrlList = ArrayList<String>()

    //预加载线程的Handler
    private var _handler: Handler? = null

    /**
     * Number of WebViews each prepareWebView call creates.
     */
    private var cacheWebViewSize = 0

    /**
     * Cached by getUserAgent; it stays empty if building fails, so the next call tries again.
     */
    private var userAgentString = "";

    fun preloadUrls(data: MutableList<String>?) {

    }

    /**
     * @param data webView加载的url数组
     * */
    fun preloadUrls(data: MutableList<String>?, reverse: Boolean) {
        if (!ConfigManagerDataHelper.webViewPreSwitch)
            return
        // The private overload walks the list from the end, so reversing here restores the given
        // order: [a,b,c] becomes [c,b,a] and is queued a, b, c. The caller's list is reversed in
        // place.
        if (reverse) {
            data?.reverse()
        }
        val appService = HTAliasRouter.getInstance().getService(AppService::class.java)
        if (!refreshCookie) {
            // 1800000 ms is 30 minutes; after that the cache and the dedupe set are emptied, so
            // the same pages can be prefetched again.
            postDelayed(1800000L) {
                preLoadedUrlSet.clear()
                contentMap.clear()
                headerMap.clear()
                pendingUrlList.clear()
            }
            data?.let { pendingUrlList.addAll(it) }
            // The cookie refresh runs off the main thread so the prefetch requests carry fresh
            // session cookies; the flag and the pending list are updated back on the UI thread.
            doAsync {
                appService?.refreshCookies()
                runOnUiThread {
                    refreshCookie = true
                    if (pendingUrlList.isNotEmpty()) {
                        // The private overload copies into its own list, so clearing
                        // pendingUrlList right after is harmless.
                        preloadUrls(pendingUrlList, appService)
                        pendingUrlList.clear()
                    }
                }
            }
        } else {
            try {
                if (data.isNullOrEmpty()) return
                preloadUrls(data, appService)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    private fun preloadUrls(
        data: MutableList<String>,
        appService: AppService?,
    ) {
        val firstUrlList = ArrayList<String>()

        // With no AppService an empty string is queued; the preload handler skips empty entries.
        for (i in data.size - 1 downTo 0) {
            val url = data[i]
            //过滤重复url加载
            if (url.isNotEmpty() && preLoadedUrlSet.add(url)) {
                if (url.startsWith("http")) {
                    firstUrlList.add(appService?.addUrlAppLabel(url) ?: "")
                }
            }
        }
        if (firstUrlList.isNotEmpty()) {
            prefetchMainUrls(firstUrlList)
        }
    }

    /**
     * A slow host can hold the serial queue for at most about these limits, because the next main
     * URL is only sent after this call's callback.
     */
    private fun createClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(6, TimeUnit.SECONDS)
            writeTimeout(3, TimeUnit.SECONDS)
            readTimeout(3, TimeUnit.SECONDS)
        }.build()
    }

    /**
     * @param request 请求参数
     * @param url 请求url
     * @param actionCallBack 请求回调
     * */
    private fun executeRequest(
        request: Request, url: String, actionCallBack: ((content: String) -> Unit)?,
    ) {
        // The call runs on OkHttp's threads. Each outcome calls actionCallBack once, with "" on
        // any failure, which keeps the handler chain moving.
        okHttpClient?.newCall(request)?.let { newCall ->
            FirebasePerfOkHttpClient.enqueue(newCall, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    LogUtils.e(
                        "WebViewManager",
                        "Network request failed for url: $url, error: ${e.message}"
                    )
                    actionCallBack?.let { it("") }
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        // A response that arrives after cancel() is thrown away rather than
                        // cached.
                        if (isCanceled) {
                            actionCallBack?.invoke("")
                            return
                        }
                        if (!response.isSuccessful) {
                            actionCallBack?.invoke("")
                            return
                        }
                        val content = response.body?.string() ?: ""
                        val resultUrl = response.request.url.toString()
                        //预加载地址重定向不缓存
                        if (content.isEmpty() || resultUrl != url) {
                            actionCallBack?.invoke("")
                            return
                        }
                        // OkHttp's toMultimap lowercases header names, which is why getMimeType
                        // looks up "content-type".
                        val headerData = response.headers.toMultimap().multimapToSingle()
                        headerMap[url] = Pair(headerData, getMimeType(headerData))
                        // Stored as UTF-8 bytes whatever charset the server declared.
                        contentMap[url] = content.toByteArray()
                        actionCallBack?.invoke(content)
                    } catch (e: Exception) {
                        LogUtils.e(
                            "WebViewManager",
                            "exception in onResponse: ${e.message} with url:$url"
                        )
                        actionCallBack?.invoke("")
                    } finally {
                        response.close()
                    }
                }
            })
        }
    }

    private fun getMimeType(headerData: Map<String, String>?): String {
        // For "text/html; charset=utf-8" this returns "text/html"; it returns "" if the header is
        // missing.
        return headerData?.get("content-type")?.split(";")?.getOrNull(0) ?: ""
    }

    /**
     * 解析子资源链接
     * */
    private fun getSubResourceLink(mainUrl: String, line: String): List<String> {
        val urlList = ArrayList<String>()
        subResourceUrlSuffixList.forEach { suffix ->
            var index = line.indexOf(suffix)
            var from = 0
            var to = 0
            while (index > 0) {
                var resourceUrl = getSubStringFromKey(" href=\"", line, from)
                if (resourceUrl.isEmpty())
                    resourceUrl = getSubStringFromKey(" src=\"", line, from)
                if (resourceUrl.isNotEmpty()) {
                    if (resourceUrl.startsWith("//")) {
                        resourceUrl = "https:$resourceUrl"
                    } else if (resourceUrl.startsWith("./")) {
                        val host = URL(mainUrl).host ?: ""
                        resourceUrl = "https://" + host + resourceUrl.substring(1)
                    }
                    urlList.add(resourceUrl)
                }

                // Clamped so that the next indexOf start stays inside the line.
                to = (index + suffix.length).coerceAtMost(line.length - 1)
                index = line.indexOf(suffix, to)
                from = to
            }
        }

        return urlList
    }

    /**
     * 获取子字符串
     * @param key 关键字
     * @param line 待截取的字符串
     * @param startIndex 查找起始index
     * */
    private fun getSubStringFromKey(key: String, line: String, startIndex: Int): String {
        var subString = ""
        val from = line.indexOf(key, startIndex)
        if (from > 0) {
            val start = from + key.length
            val to = line.indexOf("\"", start)
            // Needs a closing quote after at least one character, so an empty value gives "".
            if (to > start) {
                subString = line.substring(start, to)
            }
        }
        return subString
    }

    /**
     * webview内部资源加载调用
     * */
    private fun interceptRequestContent(url: String): WebResourceResponse {
        Log.e("WebViewManager", "cache interceptRequestContent url is: $url")
        val header = headerMap[url]?.first
        val mimeType = headerMap[url]?.second
        var htmlInputStream =
            ByteArrayInputStream(contentMap[url]!!)
        return WebResourceResponse(mimeType, "", 200, "OK", header, htmlInputStream)
    }

    /**
     * Values of a repeated header are joined with ";": ["a","b"] gives "a;b", and an empty list
     * gives "".
     */
    private fun Map<String, List<String>>.multimapToSingle(): Map<String, String> {
        val stringBuffer = StringBuilder()
        val singleMap = HashMap<String, String>()
        for ((key, value) in this.entries) {
            // The one builder is reused for each key, so it is emptied first.
            stringBuffer.delete(0, stringBuffer.length)
            if (value.isNotEmpty()) {
                for (valueString in value) {
                    stringBuffer.append(valueString)
                    stringBuffer.append(";")
                }
            }
            if (stringBuffer.isNotEmpty()) {
                stringBuffer.deleteCharAt(stringBuffer.length - 1)
            }
            singleMap[key] = stringBuffer.toString()
        }
        return singleMap
    }

    /**
     * The next message is sent only from the fetch callback, so main pages are fetched one after
     * another. While canceled, a message is dropped but the queue is kept for start().
     */
    init {
        //初始化预加载线程监听
        _handler = object : Handler(_handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                if (!urlLoadQueue.isEmpty()) {
                    if (!isCanceled) {
                        val mainUrl = urlLoadQueue.poll() ?: ""
                        if (mainUrl.isEmpty()) {
                            //防止出现空链接网络异常阻塞队列
                            sendEmptyMessage(0)
                            return
                        }
                        prefetchLoadUrl(mainUrl) {
                            prefetchSubResourceUrls(mainUrl, it)
                            // Runs on an OkHttp thread; the Handler brings processing back to the
                            // preload thread.
                            sendEmptyMessage(0)
                        }
                    }
                }
            }
        }
    }

    /**
     * @param url 请求url
     * @param actionCallBack 回调主资源内容
     * */
    private fun prefetchLoadUrl(
        url: String,
        actionCallBack: ((content: String) -> Unit)? = null,
    ) {
        if (okHttpClient == null) okHttpClient = createClient()
        if (url.isEmpty()) {  //防止空链接阻塞队列
            actionCallBack?.invoke("")
            return
        }
        prefetchLoadUrlSync(url, actionCallBack)
    }

    /**
     * @param url 请求url
     * @param actionCallBack 回调主资源内容
     * **/
    private fun prefetchLoadUrlSync(
        url: String,
        actionCallBack: ((content: String) -> Unit)? = null,
    ) {
        try {
            if (isCanceled) {
                actionCallBack?.let { it("") }
                return
            }
            // A malformed URL throws here; the outer catch reports "" so the chain continues.
            val urlInfo = URL(url)
            // The WebView cookie store is read for the full URL so the prefetch is sent with the
            // same session the page would use.
            val cookieInfo = CookieManager.getInstance().getCookie(urlInfo.toString()) ?: ""
            try {
                val reqHeader = Headers.Builder().apply {
                    add("Cookie", cookieInfo)
                    // OkHttp rejects some header characters with an exception; the inner catch
                    // then reports "".
                    add("User-Agent", getUserAgent())
                }.build()
                val request = Request.Builder().url(url).headers(reqHeader).build()
                executeRequest(request, url, actionCallBack)
            } catch (e: Exception) {
                actionCallBack?.invoke("")
                LogUtils.e(
                    "WebViewManager",
                    "exception in prefetchLoadUrlSync: ${e.message} with url:$url"
                )
            }
        } catch (e: Exception) {
            actionCallBack?.invoke("")
            LogUtils.e("WebViewManager", "exception: ${e.message} with url:$url")
        }
    }

    /**
     * 添加预加载主资源url
     * @param mainUrls 主资源url
     * */
    private fun prefetchMainUrls(mainUrls: List<String>?) {
        if (mainUrls.isNullOrEmpty()) return
        urlLoadQueue.addAll(mainUrls)
        // Each message starts a fetch whenever the queue has URLs, so calling this while a chain
        // is running can fetch main pages in parallel.
        _handler?.sendEmptyMessage(0)
    }

    /**
     * @param mainUrl 主资源url
     * @param content html内容
     * */
    private fun prefetchSubResourceUrls(mainUrl: String, content: String) {
        // An empty body means the fetch failed or was not cached, so there is nothing to scan.
        if (content.isEmpty()) {
            return
        }
        if (!isCanceled) {
            //解析html链接
            val tokens = content.split("\n")
            val linkUrls = ArrayList<String>()
            for (token in tokens) {
                if (token.isEmpty()) continue
                linkUrls.addAll(getSubResourceLink(mainUrl, token))
            }

            for (url in linkUrls) {
                if (preLoadedUrlSet.add(url)) {
                    if (url.startsWith("http")) {
                        // Sub-resources are fetched without a callback, so they never hold up the
                        // main-URL queue.
                        prefetchLoadUrl(url)
                    }
                }
            }
        }
    }

    /**
     * 提供webview加载html
     * */
    fun acquireWebView(): WebView? {
        if (cacheWebViewStack.isEmpty()) return null
        // Last in, first out: the most recently recycled or prepared WebView is handed out first.
        return cacheWebViewStack.pop()
    }

    fun cancel() {
        // Stops new fetches and makes any later responses be discarded.
        isCanceled = true
        okHttpClient?.dispatcher?.cancelAll()
        // Removes only the pending messages; URLs left in urlLoadQueue stay for start().
        _handler?.removeCallbacksAndMessages(null)
    }

    /**
     * 主动清理webview
     * **/
    private val rawWebViews = ArrayList<WebView>()
    fun clearWebView(webview: WebView?) {
        Log.d("WebViewManager", "清理webview，禁止SandboxedProcessService0被重启restart")
        // The blank page is loaded before the view is detached and destroyed.
        webview?.loadUrl("about:blank")
        (webview?.parent as ViewGroup?)?.removeView(webview)
        webview?.stopLoading()
        webview?.settings?.javaScriptEnabled = false
        webview?.clearHistory()
        webview?.clearCache(true)
        webview?.removeAllViewsInLayout()
        webview?.removeAllViews()
        webview?.webChromeClient = null
        webview?.destroy()
        Log.d("WebViewManager", "清理webview，禁止SandboxedProcessService0被重启restart end")
    }

    fun createWebView(context: Context?): WebView? {
        val webview = context?.let { WebView(it) }
        // Tracked so that recycleAllWebviews can destroy it later; removeWebView stops the
        // tracking.
        if (webview != null) rawWebViews.add(webview)
        return webview
    }

    fun getUserAgent(): String {
        if (userAgentString.isNotEmpty()) return userAgentString;
        try {
            var ua = WebSettings.getDefaultUserAgent(ContextGetterUtils.getApp());
            // The app's marker is added to the default WebView agent, and prefetch requests send
            // this same string.
            ua += " oppo/storeapp/" + DeviceUtils.getAppPackageName()
            userAgentString = ua;
            LogUtils.d("getUserAgent userAgentString=$userAgentString")
        } catch (e: Exception) {
            LogUtils.e("WebViewManager", "Exception in getUserAgent: ${e.message}");
        } catch (e: Error) {
            LogUtils.e("WebViewManager", "Error in getUserAgent: ${e.message}");
        }
        return userAgentString
    }

    /**
     * 返回预加载网页的缓存响应
     * */
    fun interceptRequest(url: String): WebResourceResponse? {
        if (url.isEmpty()) return null
        // Only URLs whose bodies were cached are intercepted; null lets the WebView load normally.
        contentMap[url] ?: return null
        return interceptRequestContent(url)
    }

    fun prepareWebView() {
        repeat(cacheWebViewSize) {
            try {
                val cacheWebView =
                    WebView(MutableContextWrapper(ContextGetterUtils.getApp())).apply {
                        tag = "cache_webview"
                    }
                cacheWebViewStack.add(cacheWebView)
            } catch (ex: Exception) {
                ex.printStackTrace()
            } catch (e: Error) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 全部清理rawWebviews
     * */
    fun recycleAllWebviews() {
        Log.d("WebViewManager", "rawWebviews" + rawWebViews.size)
        try {
            // The list is not emptied afterwards, and an exception stops the loop at the failing
            // view.
            rawWebViews.forEach {
                clearWebView(it)
            }
        } catch (e: Exception) {
            //忽略清理异常
        }

    }


    /**
     * 回收消耗完的webview,释放webview资源
     * **/
    fun recycleCrashWebView(webView: WebView) {
        // Resets the view like recycleWebView but destroys it, then refills the pool with new
        // WebViews instead of reusing this one.
        webView.clearHistory()
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = null
        webView.setDownloadListener(null)
        (webView.context as? MutableContextWrapper)?.let {
            it.baseContext = ContextGetterUtils.getApp()
        }
        (webView.parent as? ViewGroup)?.removeAllViews()
        webView.destroy()
        prepareWebView()
    }

    fun recycleWebView(webView: WebView) {
        webView.clearHistory()
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = null
        webView.setDownloadListener(null)
        (webView.context as? MutableContextWrapper)?.let {
            it.baseContext = ContextGetterUtils.getApp()
        }
        (webView.parent as? ViewGroup)?.removeAllViews()
        // Goes back into the pool for acquireWebView after its clients, listener, history and
        // parent children are cleared.
        cacheWebViewStack.add(webView)
    }

    fun removeWebView(webview: WebView?) {
        if (webview != null) {
            rawWebViews.remove(webview)
        }
    }

    fun start() {
        isCanceled = false
        // Clears the cancel flag and posts a message so the handler resumes what is left in
        // urlLoadQueue.
        _handler?.sendEmptyMessage(0)
    }
}
