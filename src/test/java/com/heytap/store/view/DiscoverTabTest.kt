/*
 * Opens MainActivity directly on the DISCOVERY tab and finds its DiscoverFragment. It checks that
 * the WebView loaded /discover/index.html from StoreStubServer's port. It then hands a link to
 * shouldOverrideUrlLoading, which must take it over and start a WebActivity carrying the link in
 * its "data" extra.
 */
package com.heytap.store.view

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.heytap.store.AppLauncher
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.impl.WebActivity
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.fragment.DiscoverFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** W3: Main's DISCOVERY tab holds the Discover page; a link it opens goes to a new web page. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTabTest {

    companion object {
        // the discover page is on the stand-in server (the app's environment setting names it); without the server the
        // home tab gets no RN config and takes the RN home, whose failed native-library start ends the process
        @JvmStatic
        @BeforeClass
        fun server() {
            StoreStubServer.shared()
        }
    }

    @Test
    fun discoverTabOpensLinksInANewWebPage() {
        val intent = MainActivity.intentFor(ApplicationProvider.getApplicationContext(), HomeTab.DISCOVERY.index)
        val main = AppLauncher.create(intent) as MainActivity
        AppLauncher.settle(500)
        val discover = main.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().first()
        // isResumed shows that after the 500 ms settle the tab's fragment is the one actually
        // running, not just created.
        assertTrue(discover.isResumed)
        // the stand-in's discover page (the setting names this machine by its address, the server by its name)
        val page = Uri.parse(shadowOf(discover.mWebView).lastLoadedUrl)
        assertEquals(Uri.parse(StoreStubServer.shared().baseUrl()).port, page.port)
        assertEquals("/discover/index.html", page.path)

        val link = "https://shop.test/discover/article.html"
        // A true result means the fragment handles the URL itself instead of letting the WebView
        // navigate. The start is read straight after, with no settle, so it is recorded during
        // this call.
        assertTrue(discover.shouldOverrideUrlLoading(discover.mWebView, link))
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, next.component!!.className)
        assertEquals(link, next.getStringExtra("data"))
    }
}
