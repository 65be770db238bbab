package com.oplus.community.jsbridge

import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.oplus.community.model.entity.util.gotoWebPage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** SH2: a community link opens in the community web browser, whose page loads the link. */
@RunWith(RobolectricTestRunner::class)
class WebBrowserTest {

    @Test
    fun aCommunityLinkOpensInTheBrowser() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val url = "https://communityin.vendor.example/activity/1"
        gotoWebPage(activity, url)

        val intent = shadowOf(activity).nextStartedActivity
        val browser = Robolectric.buildActivity(WebBrowser::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(url, shadowOf(browser.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
