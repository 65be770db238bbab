package com.heytap.store.impl

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.heytap.store.impl.jsbridge.OppoStoreClientBaseJS
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** W1: a page opens in the web container, and a bridge call from the page reaches its result. */
@RunWith(RobolectricTestRunner::class)
class WebContainerTest {

    @Test
    fun pageOpensAndSetTitleReachesTheTitleBar() {
        val url = "https://shop.test/page.html"
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebActivity::class.java).putExtra("data", url)
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CommonWebViewFragment>().first()
        val webView = fragment.mWebView!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        val bridge = shadowOf(webView).getJavascriptInterface(OppoStoreClientBaseJS::class.java.simpleName) as OppoStoreClientBaseJS
        bridge.setTitle("My cart")
        ShadowLooper.idleMainLooper()
        assertEquals("My cart", fragment.binding!!.tvLeftTitle.text.toString())
    }
}
