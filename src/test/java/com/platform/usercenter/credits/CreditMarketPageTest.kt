/*
 * Opens the credit market from the credit SDK under Robolectric and checks its web page. The URL
 * on the server's host must be loaded and a duiba_app JavaScript interface must be registered. A
 * vip.setPageConfig call with isInterceptBack true, made through the bridge as a page would, must
 * set the fragment's mIsInterceptBack.
 */
package com.platform.usercenter.credits

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.heytap.store.stub.StoreStubServer
import com.platform.usercenter.credits.ui.CreditMarketFragment
import com.platform.usercenter.credits.ui.CreditMarketNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C2: the credit market opens from the credit SDK with its page, its "duiba_app" interface and its vip.* calls. */
@RunWith(RobolectricTestRunner::class)
class CreditMarketPageTest {

    @Test
    fun marketOpensItsPageWithItsJsInterface() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // only listed domains open: the member web's, here the stand-in server's
        val url = "${StoreStubServer.shared().baseUrl()}mall/index.html"
        UCCreditAgent.Builder(app).setBaseDispatcher(UcBaseDispatcher { "IN" }).build()
        // It is started from the application context, so the intent is read from the application's
        // shadow next.
        UCCreditAgent.startCreditMarketActivity(app, Bundle().apply { putString("url", url) })

        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(CreditMarketNewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("CreditMarketFragment") as CreditMarketFragment
        val webView = fragment.getWebView(WebView::class.java)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertNotNull(shadowOf(webView).getJavascriptInterface("duiba_app"))

        val bridge = shadowOf(webView).getJavascriptInterface("HeytapJsApi")
        // The third argument is the call id; no answer is read, only the fragment's flag.
        bridge.javaClass.getDeclaredMethod("callNativeApi", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(bridge, "vip.setPageConfig", """{"isInterceptBack":true}""", "1")
        // Runs the posted handler before the flag is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.mIsInterceptBack)
    }
}
