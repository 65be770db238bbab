package com.heytap.webpro.jsapi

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
import com.heytap.webpro.jsbridge.JsBridgeManager
import com.heytap.webpro.score.DomainScoreEntity
import com.heytap.webpro.score.WebProScoreManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A6: a page's JS call goes through the bridge to its interceptor or executor, and the answer comes back. */
@RunWith(RobolectricTestRunner::class)
class JsApiDispatchTest {

    class PageFragment : WebProFragment() {
        override fun onCreateView(container: ViewGroup?, savedInstanceState: Bundle?, receiver: ViewReceiver) {
            val webView = WebView(requireContext())
            receiver.receiveRoot(webView).receiveWebView(webView)
        }
    }

    private lateinit var webView: WebView

    @Before
    fun openPage() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        WebProManager.with(context).init()
        JsBridgeManager.with(context, "test").init()
        val intent = Intent(context, WebProActivity::class.java)
            .putExtra("\$webext_fragment", PageFragment::class.java)
            .putExtra("\$webext_uri", Uri.parse("https://page.example.com/index.html"))
        val controller = Robolectric.buildActivity(WebProActivity::class.java, intent)
        controller.get().setTheme(com.heytap.store.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("@webext_root_tag") as PageFragment
        webView = fragment.getWebView(WebView::class.java)
        webView.loadUrl(fragment.uri.toString())
    }

    /** Calls window.HeytapJsApi.callNativeApi as a page does and returns the answer handed to the page. */
    private fun call(method: String, args: String): JSONObject {
        val bridge = shadowOf(webView).getJavascriptInterface(WebProFragment.JS_INTERFACE_NAME)
        bridge.javaClass.getDeclaredMethod("callNativeApi", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(bridge, method, args, "7")
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(webView).lastEvaluatedJavascript
        return JSONObject(js.substringAfter("(\"7\",").removeSuffix(")"))
    }

    @Test
    fun executorAnswersThroughTheBridge() {
        val answer = call("toast", """{"message":"hello"}""")
        assertEquals(JsApiResponse.CODE_SUCCESS, answer.getInt("code"))
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun interceptorTakesItsMethodFirst() {
        assertEquals(JsApiResponse.CODE_ILLEGAL_ARGUMENT, call("vip.printLog", "{}").getInt("code"))
    }

    @Test
    fun unknownMethodIsNotSupported() {
        assertEquals(JsApiResponse.CODE_NOT_SUPPORTED, call("vip.noSuchMethod", "{}").getInt("code"))
    }

    @Test
    fun securedExecutorNeedsAListedDomain() {
        assertEquals(JsApiResponse.CODE_NO_PERMISSION, call("vip.getNetworkInfo", "{}").getInt("code"))
        WebProScoreManager.getInstance().addDomainScoreList(listOf(DomainScoreEntity().apply {
            url = "example.com"; score = 100
        }))
        call("vip.getNetworkInfo", "{}")
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        val answer = JSONObject(shadowOf(webView).lastEvaluatedJavascript.substringAfter("(\"7\",").removeSuffix(")"))
        assertEquals(JsApiResponse.CODE_SUCCESS, answer.getInt("code"))
    }
}
