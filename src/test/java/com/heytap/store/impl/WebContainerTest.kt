/*
 * Builds WebActivity with Robolectric for a page URL. The first test checks that the fragment's
 * WebView loaded that URL and that the base bridge's setTitle reaches the title bar. The second
 * starts a download through the WebView's download listener for a file the stub server refuses. It
 * expects the download_failed toast. Before that, it registers OkDownloadProvider by hand, because
 * that provider would not otherwise exist.
 */
package com.heytap.store.impl

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.heytap.store.AppLauncher
import com.heytap.store.base.core.R
import com.heytap.store.impl.jsbridge.OppoStoreClientBaseJS
import com.heytap.store.stub.StoreStubServer
import com.liulishuo.okdownload.OkDownloadProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** W1: a page opens in the web container, and a bridge call from the page reaches its result; a page's download runs. */
@RunWith(RobolectricTestRunner::class)
class WebContainerTest {

    @Test
    fun pageOpensAndSetTitleReachesTheTitleBar() {
        val url = "https://shop.test/page.html"
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebActivity::class.java).putExtra("data", url)
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CommonWebViewFragment>().first()
        val webView = fragment.mWebView!!
        // lastLoadedUrl shows that the URL given in the "data" extra is the one the WebView
        // loaded.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        val bridge = shadowOf(webView).getJavascriptInterface(OppoStoreClientBaseJS::class.java.simpleName) as OppoStoreClientBaseJS
        bridge.setTitle("My cart")
        // The title change is posted to the main looper, and idling it applies the change before
        // the check.
        ShadowLooper.idleMainLooper()
        assertEquals("My cart", fragment.binding!!.tvLeftTitle.text.toString())
    }

    @Test
    fun aPagesDownloadThatTheServerRefusesEndsInTheFailureToast() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // a device creates the manifest's providers as the process starts; Robolectric, with the app's process name unset, doesn't
        val okDownload = app.packageManager.resolveContentProvider("${app.packageName}.com.liulishuo.okdownload", 0)!!
        // The provider is registered under the authority resolved from the manifest, matching the
        // one a device would create.
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, okDownload.authority)
        val intent = Intent(app, WebActivity::class.java).putExtra("data", "https://shop.test/page.html")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val webView = activity.supportFragmentManager.fragments.filterIsInstance<CommonWebViewFragment>().first().mWebView!!
        // The arguments are URL, user agent, content disposition, MIME type and a content length
        // of 0.
        shadowOf(webView).downloadListener.onDownloadStart("${StoreStubServer.shared().baseUrl()}files/none.pdf", "", "", "application/pdf", 0)
        // Polls every 100 ms until the latest toast's text equals the download_failed string
        // resource.
        assertTrue(AppLauncher.waitFor { AppLauncher.settle(100); ShadowToast.getTextOfLatestToast() == app.getString(R.string.download_failed) })
        // The file request did reach the server, so the failure came from the server's answer and
        // not from a request that was never sent.
        assertTrue("/files/none.pdf" in StoreStubServer.shared().requests)
    }
}
