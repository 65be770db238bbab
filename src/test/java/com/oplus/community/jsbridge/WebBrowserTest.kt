/*
 * Follows a community link from gotoWebPage into WebBrowser, which is built from the intent the
 * first activity recorded. The browser loads the link only after the positive answer of the latest
 * AlertDialog. Its WebView's JavaScript interface named HeytapNativeApi is a ComBridge whose
 * replies come back as evaluated JavaScript. ShadowWebView records the last loaded URL and the
 * last evaluated script, which the test reads.
 */
package com.oplus.community.jsbridge

import android.content.DialogInterface
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.oplus.community.jsbridge.bridge.ComBridge
import com.oplus.community.model.entity.util.gotoWebPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** SH2: a community link opens in the community web browser, whose page loads the link once the network-access question is allowed; a call of the page is answered. */
@RunWith(RobolectricTestRunner::class)
class WebBrowserTest {

    @Test
    fun aCommunityLinkOpensInTheBrowser() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val url = "https://communityin.vendor.example/activity/1"
        gotoWebPage(activity, url)

        val intent = shadowOf(activity).nextStartedActivity
        // The recorded intent is handed to buildActivity so the browser gets the url extra
        // gotoWebPage set.
        val browser = Robolectric.buildActivity(WebBrowser::class.java, intent).setup().get()
        // Idled so work posted during the browser's start, such as the dialog, runs before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        val webView = shadowOf(browser.findViewById<WebView>(R.id.webView))
        assertNull(webView.lastLoadedUrl) // nothing is loaded before the user answers
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only after the positive button is the page loaded, and it is exactly the link that was
        // passed.
        assertEquals(url, webView.lastLoadedUrl)

        // The page's call reaches its native method through the bridge the browser registers, and the answer goes back to the page.
        (webView.getJavascriptInterface("HeytapNativeApi") as ComBridge).invoke("HeytapNativeApi.getDeviceInfo", null, "7")
        // The answer goes back to the page through the main looper, so it is idled first. Call id
        // 7 must be the callback's first argument.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(webView.lastEvaluatedJavascript, webView.lastEvaluatedJavascript.startsWith("javascript:HeytapJsApi.callback('7',"))
    }
}
