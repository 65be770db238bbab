/*
 * Exercises the web container's JS API bridge end to end. A WebProActivity hosts a test fragment
 * that only supplies a WebView, and the tests call the bridge's callNativeApi by reflection, as a
 * page script would. Each answer is read from the last JavaScript the WebView was asked to
 * evaluate, parsed as the JSON that follows the callback id. The cases are an executor answering,
 * an interceptor taking a vip method first, an unknown method, a secured method that needs a
 * scored domain, and a permission request whose answer waits for the user.
 */
package com.heytap.webpro.jsapi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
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

    /**
     * A minimal page fragment: the same WebView is handed to the receiver as both the root view
     * and the web view.
     */
    class PageFragment : WebProFragment() {
        override fun onCreateView(container: ViewGroup?, savedInstanceState: Bundle?, receiver: ViewReceiver) {
            val webView = WebView(requireContext())
            receiver.receiveRoot(webView).receiveWebView(webView)
        }
    }

    /**
     * Set in openPage before each test; the helpers below read the bridge and the evaluated script
     * from it.
     */
    private lateinit var webView: WebView

    @Before
    fun openPage() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Both managers are initialised before the activity is built; the bridge manager is given
        // the name test.
        WebProManager.with(context).init()
        JsBridgeManager.with(context, "test").init()
        // The fragment class and page URI travel as extras under the container's $webext keys; the
        // page host page.example.com is what the domain-score test scores.
        val intent = Intent(context, WebProActivity::class.java)
            .putExtra("\$webext_fragment", PageFragment::class.java)
            .putExtra("\$webext_uri", Uri.parse("https://page.example.com/index.html"))
        val controller = Robolectric.buildActivity(WebProActivity::class.java, intent)
        // The theme is set on the activity before setup, so it is in place when the AppCompat
        // activity creates its views.
        controller.get().setTheme(com.heytap.store.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // Runs pending main-looper work so the fragment transaction completes and the fragment can
        // be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("@webext_root_tag") as PageFragment
        webView = fragment.getWebView(WebView::class.java)
        // Loads the fragment's URI so the WebView holds the page URL before any call is made.
        webView.loadUrl(fragment.uri.toString())
    }

    /** Calls window.HeytapJsApi.callNativeApi as a page does, with callback [id]. */
    private fun ask(method: String, args: String, id: String) {
        // The object registered under the fragment's JS interface name is the bridge;
        // callNativeApi is made accessible before the reflective call.
        val bridge = shadowOf(webView).getJavascriptInterface(WebProFragment.JS_INTERFACE_NAME)
        bridge.javaClass.getDeclaredMethod("callNativeApi", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(bridge, method, args, id)
        // Idling the main looper lets answers posted to the main thread reach the WebView before
        // the caller reads them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The last answer handed to the page, for callback [id]. */
    private fun answer(id: String) = JSONObject(shadowOf(webView).lastEvaluatedJavascript.substringAfter("(\"$id\",").removeSuffix(")"))

    /** Calls the bridge as a page does and returns the answer handed to the page. */
    private fun call(method: String, args: String): JSONObject {
        // Every call uses callback id 7, so answer reads the latest answer for that id.
        ask(method, args, "7")
        return answer("7")
    }

    @Test
    fun executorAnswersThroughTheBridge() {
        val answer = call("toast", """{"message":"hello"}""")
        assertEquals(JsApiResponse.CODE_SUCCESS, answer.getInt("code"))
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun interceptorTakesItsMethodFirst() {
        // The {} arguments give illegal-argument rather than not-supported, which shows an
        // interceptor handled vip.printLog before any executor lookup failed.
        assertEquals(JsApiResponse.CODE_ILLEGAL_ARGUMENT, call("vip.printLog", "{}").getInt("code"))
    }

    @Test
    fun unknownMethodIsNotSupported() {
        assertEquals(JsApiResponse.CODE_NOT_SUPPORTED, call("vip.noSuchMethod", "{}").getInt("code"))
    }

    @Test
    fun securedExecutorNeedsAListedDomain() {
        // With no score list yet, the page's domain is refused.
        assertEquals(JsApiResponse.CODE_NO_PERMISSION, call("vip.getNetworkInfo", "{}").getInt("code"))
        // Scoring example.com at 100 then lets the same call from page.example.com through.
        WebProScoreManager.getInstance().addDomainScoreList(listOf(DomainScoreEntity().apply {
            url = "example.com"; score = 100
        }))
        call("vip.getNetworkInfo", "{}")
        // The answer arrives later than the call, so the test waits 300 ms and idles the main
        // looper again before reading it.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(JsApiResponse.CODE_SUCCESS, answer("7").getInt("code"))
    }

    @Test
    fun permissionRequestWaitsForTheUsersAnswer() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val args = """{"permissions":["android.permission.CAMERA"]}"""
        // With the permission already granted, the request answers success straight away.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertEquals(JsApiResponse.CODE_SUCCESS, call("vip.requestPermission", args).getInt("code"))

        // once taken away, the next request asks the user, and the page waits for that answer
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        // Remembers the last answer so the test can show that the second request has not answered
        // yet.
        val answered = shadowOf(webView).lastEvaluatedJavascript
        ask("vip.requestPermission", args, "8")
        assertEquals(answered, shadowOf(webView).lastEvaluatedJavascript)
        val activity = webView.context as Activity
        // The permission request the activity made; its request code is fed back so the result
        // reaches the waiting call.
        val asked = shadowOf(activity).lastRequestedPermission
        // Simulates the user refusing; the bridge then answers callback 8 with a failure.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(JsApiResponse.CODE_FAILED, answer("8").getInt("code"))
    }
}
