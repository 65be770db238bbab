/*
 * Calls credit-market vip.* APIs on a live CreditMarketFragment under Robolectric. The test builds
 * the SDK, starts the market with a URL on the server's host, creates the activity from the intent
 * that was started and takes the fragment's WebView. Each call gets a fresh call id, invokes the
 * bridge reflectively, waits until the evaluated JavaScript mentions that id and parses the JSON
 * after it. The calls run in order: source type, pay while signed out, calling-package info, and
 * finally onFinish once the activity is marked as not the task root.
 */
package com.platform.usercenter.credits

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.heytap.store.AppLauncher
import com.heytap.store.stub.StoreStubServer
import com.platform.usercenter.credits.ui.CreditMarketFragment
import com.platform.usercenter.credits.ui.CreditMarketNewActivity
import com.platform.usercenter.credits.widget.webview.executor.PayTaskExecutor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C4: a credit-market page calls the credits vip.* APIs; each answers the page, native pay is refused while signed out, and onFinish closes the page. */
@RunWith(RobolectricTestRunner::class)
class CreditJsApiTest {

    private lateinit var webView: WebView
    /**
     * Incremented before each call, so every answer is matched by a unique id: c1, c2, and so on.
     */
    private var id = 0

    /** Calls window.HeytapJsApi.callNativeApi as the page does and returns the answer handed back to it. */
    private fun call(method: String, args: String = "{}"): JSONObject {
        val callId = "c${++id}"
        val bridge = shadowOf(webView).getJavascriptInterface("HeytapJsApi")
        bridge.javaClass.getDeclaredMethod("callNativeApi", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(bridge, method, args, callId)
        // Waiting for the quoted id keeps an earlier call's answer from being taken for this one.
        assertTrue(method, AppLauncher.waitFor { shadowOf(webView).lastEvaluatedJavascript?.contains("\"$callId\"") == true })
        // From cb("c2",{"code":...}), the text after ("c2", with the trailing ) removed is the
        // JSON answer.
        return JSONObject(shadowOf(webView).lastEvaluatedJavascript.substringAfter("(\"$callId\",").removeSuffix(")"))
    }

    @Test
    fun creditCallsAnswerThePageAndPayNeedsASignIn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // a page of the member web's host (here the stand-in server's), which has the finance score native pay asks of a domain
        val url = "${StoreStubServer.shared().baseUrl()}mall/index.html"
        UCCreditAgent.Builder(app).setBaseDispatcher(UcBaseDispatcher { "IN" }).build()
        UCCreditAgent.startCreditMarketActivity(app, Bundle().apply { putString("url", url) })
        val activity = Robolectric.buildActivity(CreditMarketNewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("CreditMarketFragment") as CreditMarketFragment
        webView = fragment.getWebView(WebView::class.java)

        // The page is expected to get data.sourceType false.
        assertFalse(call("vip.getSourceType").getJSONObject("data").getBoolean("sourceType"))

        val pay = call("vip.nativePay", """{"order":"o-1","amount":100}""")
        // With no signed-in user, nativePay answers with CODE_NO_LOGIN.
        assertEquals(PayTaskExecutor.CODE_NO_LOGIN, pay.getInt("code"))

        // the calling app: this package and the AppCode its manifest gives
        val from = call("vip.getFromPkgInfo").getJSONObject("data")
        assertEquals(app.packageName, from.getString("pkgName"))
        assertEquals("3012", from.getString("appCode"))

        // the page closes its screen, opened over the app's own (as the task's root it would ask for a second press, CommonUiHookHelper)
        shadowOf(activity).setIsTaskRoot(false)
        // Called after setIsTaskRoot(false), so the test expects the activity to finish at once.
        call("vip.onFinish")
        assertTrue(activity.isFinishing)
    }
}
