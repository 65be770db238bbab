/*
 * Sends one vip.openWebView call through the page bridge under Robolectric and checks both of its
 * effects. After building the credit agent and launching CreditMarketNewActivity on a page of
 * StoreStubServer's host, it takes the single MwsWebExtFragment's WebView and invokes the bridge's
 * callNativeApi by reflection, as page script would. The main looper is idled after the launch and
 * again after the call, because the work each step posts must run before the next lookup or check.
 */
package com.platform.usercenter.mws

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.heytap.store.stub.StoreStubServer
import com.platform.usercenter.credits.UCCreditAgent
import com.platform.usercenter.credits.UcBaseDispatcher
import com.platform.usercenter.credits.ui.CreditMarketNewActivity
import com.platform.usercenter.mws.view.MwsWebExtFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C5: a page in the member-web container calls vip.openWebView; its executor opens the address in the SDK's web page. */
@RunWith(RobolectricTestRunner::class)
class MwsWebExtFragmentTest {

    @Test
    fun openWebViewReachesItsExecutorAndAnswers() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the member web's host: here the stand-in server's
        val host = StoreStubServer.shared().baseUrl()
        UCCreditAgent.Builder(app).setBaseDispatcher(UcBaseDispatcher { "IN" }).build()
        val intent = android.content.Intent(app, CreditMarketNewActivity::class.java)
            .putExtras(Bundle().apply { putString("url", "${host}member/home.html") })
        val activity = Robolectric.buildActivity(CreditMarketNewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test unless exactly one MwsWebExtFragment is attached.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MwsWebExtFragment>().single()
        val webView = fragment.getWebView(WebView::class.java)

        val next = "${host}member/detail.html"
        val bridge = shadowOf(webView).getJavascriptInterface("HeytapJsApi")
        // The method is made accessible so the call works whatever its visibility; "7" is the call
        // id that the check on the answer looks for below.
        bridge.javaClass.getDeclaredMethod("callNativeApi", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(bridge, "vip.openWebView", """{"url":"$next","type":"WEBVIEW"}""", "7")
        shadowOf(Looper.getMainLooper()).idle()

        // Which context recorded the start depends on the one the executor used, so either one is
        // accepted.
        val opened = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(CreditMarketNewActivity::class.java.name, opened.component!!.className)
        assertEquals(next, opened.getStringExtra("url"))
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("\"7\""))
    }
}
