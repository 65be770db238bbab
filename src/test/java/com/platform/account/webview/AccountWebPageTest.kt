/*
 * Drives an account web page under Robolectric. openPage initialises WebViewManager with a
 * business id and builds the container intent with a callback that stores success data, or "error
 * <code>", in result. It then starts AccountWebViewActivity from that intent and takes the
 * fragment's WebView. The call helper invokes the bridge's callNativeApi reflectively, as page
 * script would, then idles the main looper so the handlers run before the assertions.
 */
package com.platform.account.webview

import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.platform.account.webview.activity.AccountWebViewActivity
import com.platform.account.webview.api.IWebViewCallback
import com.platform.account.webview.api.WebViewManager
import com.platform.account.webview.api.config.AppConfig
import com.platform.account.webview.api.config.WebViewConfig
import com.platform.account.webview.fragment.AccountWebViewFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A2: an account web page opens from WebViewManager, its vip.* calls reach their handlers, and its result comes back. */
@RunWith(RobolectricTestRunner::class)
class AccountWebPageTest {

    /**
     * Written only by the callback; it stays null until the page finishes or fails.
     */
    private var result: String? = null
    private val config = WebViewConfig().apply { url = "https://account.example.com/login.html" }
    private lateinit var activity: AppCompatActivity
    private lateinit var webView: WebView

    @Before
    fun openPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        WebViewManager.getInstance().init(AppConfig.Builder(app).setBusinessId("account").build())
        val callback = object : IWebViewCallback {
            override fun onSuccess(data: String?) { result = data }
            override fun onError(errorCode: Int, message: String?) { result = "error $errorCode" }
        }
        val intent = WebViewManager.getInstance().getWebContainerIntent(app, config, null, callback)
        val controller = Robolectric.buildActivity(AccountWebViewActivity::class.java, intent)
        // The theme is set on the activity before setup, so it is in place when onCreate inflates
        // the views.
        controller.get().setTheme(com.heytap.store.R.style.Theme_AppCompat_Light_NoActionBar)
        activity = controller.setup().get()
        // Runs posted work such as the fragment transaction, so the fragment exists for the lookup
        // below.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the activity holds zero AccountWebViewFragment instances, or more than
        // one.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AccountWebViewFragment>().single()
        webView = fragment.getWebView(WebView::class.java)
    }

    private fun call(method: String, args: String) {
        val bridge = shadowOf(webView).getJavascriptInterface("HeytapJsApi")
        // getDeclaredMethod plus isAccessible reaches the method whatever its visibility; the
        // third argument is the call id.
        bridge.javaClass.getDeclaredMethod("callNativeApi", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(bridge, method, args, "1")
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pageCallsReachTheirHandlersAndItsResultComesBack() {
        assertEquals(config.url, shadowOf(webView).lastLoadedUrl)
        call("vip.makeToast", """{"content":"signed in"}""")
        assertEquals("signed in", ShadowToast.getTextOfLatestToast())
        call("vip.finish", """{"code":0,"data":{"ticket":"t-1"}}""")
        // The test expects result to be JSON whose data object carries the ticket passed to
        // vip.finish.
        assertEquals("t-1", JSONObject(result!!).getJSONObject("data").getString("ticket"))
    }

    @Test
    fun setClientTitleColoursTheNextItemWithAHashColour() {
        call("vip.setClientTitle", """{"nextText":"Next","menuTextColor":"#ff0000"}""")
        val toolbar = activity.findViewById<Toolbar>(com.heytap.store.R.id.toolbar)
        val title = toolbar.menu.findItem(com.heytap.store.R.id.menu_next).title
        assertEquals("Next", title.toString())
        val span = (title as Spanned).getSpans(0, title.length, ForegroundColorSpan::class.java).single()
        // "#ff0000" is opaque red as ARGB 0xFFFF0000, and toInt() gives the signed Int that
        // ForegroundColorSpan stores.
        assertEquals(0xFFFF0000.toInt(), span.foregroundColor)
    }

    @Test
    fun backOnAPageThatDoesNotHoldItCancels() {
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // When the page does not handle back, the callback gets onError with code 0, which gives
        // "error 0", and the activity finishes.
        assertEquals("error 0", result)
        assertTrue(activity.isFinishing)
    }
}
