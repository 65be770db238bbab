/*
 * Runs a page's log-chain calls through WebProActivity under Robolectric and checks what reaches
 * the uploader. openPage registers the three chain executors under their vip.* names and starts
 * WebProActivity with extras that name PageFragment and the page URI. call invokes the bridge
 * reflectively, idles the main looper and parses the result code out of the last evaluated
 * JavaScript. runChain initialises LogReportManager with a Server, which records each batch and
 * answers either success or a 500 error, then makes the start, report and close calls in that
 * order.
 */
package com.platform.account.webview.logreport

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.heytap.webpro.WebProManager
import com.heytap.webpro.core.ViewReceiver
import com.heytap.webpro.core.WebProActivity
import com.heytap.webpro.core.WebProFragment
import com.heytap.webpro.jsapi.JsApiRegister
import com.platform.account.webview.executor.CloseChainExecutor
import com.platform.account.webview.executor.ReportLogExecutor
import com.platform.account.webview.executor.StartChainExecutor
import com.platform.account.webview.logreport.bean.Chain
import com.platform.account.webview.logreport.config.LogReportConfig
import com.platform.account.webview.logreport.upload.ILogReportUploader
import com.platform.account.webview.logreport.upload.ILogUploadResponseCallback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A7: a page's vip.startChain / vip.reportLog / vip.closeChain build a log chain that is uploaded. */
@RunWith(RobolectricTestRunner::class)
class LogChainReportTest {

    /**
     * Hands one plain WebView to the receiver as both the root view and the web view, so the test
     * can reach the bridge without a layout.
     */
    class PageFragment : WebProFragment() {
        override fun onCreateView(container: ViewGroup?, savedInstanceState: Bundle?, receiver: ViewReceiver) {
            val webView = WebView(requireContext())
            receiver.receiveRoot(webView).receiveWebView(webView)
        }
    }

    /** The log server's side: takes the batch, or refuses it. */
    class Server(private val fail: Boolean) : ILogReportUploader {
        /**
         * Each upload appends one list of chain JSON strings.
         */
        val batches = mutableListOf<List<String>>()
        /**
         * Opened after the first upload has been answered; runChain waits on it.
         */
        val latch = CountDownLatch(1)
        override fun upload(chainJsonList: List<String>, callback: ILogUploadResponseCallback) {
            batches.add(chainJsonList)
            // The callback runs before countDown, so its synchronous effects are done by the time
            // await returns.
            if (fail) callback.onError(500, "server error") else callback.onSuccess("ok")
            latch.countDown()
        }
    }

    private lateinit var webView: WebView
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before
    fun openPage() {
        WebProManager.with(context).init()
        // the names com.platform.account.webview.GeneratedRegister gives them
        JsApiRegister.registerJsApiExecutor("vip.startChain", StartChainExecutor::class.java)
        JsApiRegister.registerJsApiExecutor("vip.reportLog", ReportLogExecutor::class.java)
        JsApiRegister.registerJsApiExecutor("vip.closeChain", CloseChainExecutor::class.java)
        val intent = Intent(context, WebProActivity::class.java)
            .putExtra("\$webext_fragment", PageFragment::class.java)
            .putExtra("\$webext_uri", Uri.parse("https://account.example.com/login.html"))
        val controller = Robolectric.buildActivity(WebProActivity::class.java, intent)
        controller.get().setTheme(com.heytap.store.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is looked up by the "@webext_root_tag" tag and cast; any other fragment
        // there throws ClassCastException.
        webView = (activity.supportFragmentManager.findFragmentByTag("@webext_root_tag") as PageFragment)
            .getWebView(WebView::class.java)
    }

    private fun call(method: String, args: String): Int {
        val bridge = shadowOf(webView).getJavascriptInterface(WebProFragment.JS_INTERFACE_NAME)
        bridge.javaClass.getDeclaredMethod("callNativeApi", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(bridge, method, args, "1")
        shadowOf(Looper.getMainLooper()).idle()
        // The reply is JavaScript of the form f("1",{...}). The text after ("1", with the closing
        // parenthesis removed is the JSON. For example, ("1",{"code":0}) gives 0.
        return JSONObject(shadowOf(webView).lastEvaluatedJavascript.substringAfter("(\"1\",").removeSuffix(")")).getInt("code")
    }

    private fun runChain(server: Server) {
        LogReportManager.getInstance().init(
            LogReportConfig.Builder(context).setBusinessId("account").setDeviceId("device-1")
                .setLogReportUploader(server).build()
        )
        // The log argument is itself a JSON string, hence the escaped quotes: startChain gets one
        // object, reportLog gets an array of nodes, and closeChain asks for an immediate report.
        assertEquals(0, call("vip.startChain", """{"log":"{\"step\":\"open\"}"}"""))
        assertEquals(0, call("vip.reportLog", """{"log":"[{\"step\":\"submit\",\"result\":\"ok\"}]"}"""))
        assertEquals(0, call("vip.closeChain", """{"reportImmediately":true}"""))
        // Waits up to 60 s for the upload; false fails the test.
        assertTrue(server.latch.await(60, TimeUnit.SECONDS))
    }

    @Test
    fun chainOfThePageIsUploaded() {
        val server = Server(fail = false)
        runChain(server)
        val chain = JSONObject(server.batches.single().first())
        assertEquals("account", chain.getString("businessId"))
        val nodes = chain.getJSONArray("list")
        // There are two nodes: the open step from startChain at index 0 and the submit step from
        // reportLog at index 1.
        assertEquals(2, nodes.length())
        assertEquals("submit", nodes.getJSONObject(1).getString("step"))
        // The node from reportLog is expected to carry source "h5" and logSpanId "2", and the
        // config's device id appears on the first node.
        assertEquals("h5", nodes.getJSONObject(1).getString("source"))
        assertEquals("2", nodes.getJSONObject(1).getString("logSpanId"))
        assertEquals("device-1", nodes.getJSONObject(0).getString("deviceId"))
    }

    @Test
    fun failedUploadKeepsTheChainForLater() {
        val server = Server(fail = true)
        runChain(server)
        val traceId = Chain.fromJson(server.batches.single().first())!!.traceId
        // The config sets no logCache, yet the test expects the failed chain to be readable from
        // SpLogCache under its trace id.
        assertTrue(LogReportContext.getConfig().logCache == null)
        val cached = com.platform.account.webview.logreport.cache.SpLogCache().get(traceId)
        assertEquals(traceId, Chain.fromJson(cached)!!.traceId)
    }

    @Test
    fun reportLogWithoutNodesFails() {
        LogReportManager.getInstance().init(
            LogReportConfig.Builder(context).setBusinessId("account").setLogReportUploader(Server(false)).build()
        )
        // This startChain result is not checked; the call only opens a chain for the report below.
        call("vip.startChain", "{}")
        // An empty node array makes reportLog answer code 1.
        assertEquals(1, call("vip.reportLog", """{"log":"[]"}"""))
    }
}
