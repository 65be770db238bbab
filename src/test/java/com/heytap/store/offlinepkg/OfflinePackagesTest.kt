/*
 * Launches the app from its launcher intent, so start-up work fetches, checks and unzips the
 * offline package from StoreStubServer. It then opens WebActivity on a store page under the
 * server's offline path. Robolectric has no web engine, so the test builds a request for the
 * page's script and asks the WebView's client to intercept it, repeating until a response comes
 * back. The response body and the server's request log show that the package was fetched and the
 * script served from disk.
 */
package com.heytap.store.offlinepkg

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.heytap.store.AppLauncher
import com.heytap.store.impl.CommonWebViewFragment
import com.heytap.store.impl.WebActivity
import com.heytap.store.stub.StoreStubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** W4: from the app's start the stand-in's offline package is fetched, checked and unzipped, and a store web page's resource comes from it on disk. */
@RunWith(RobolectricTestRunner::class)
class OfflinePackagesTest {

    @Test
    fun webPageResourceComesFromTheInstalledPackage() {
        val app = RuntimeEnvironment.getApplication()
        val server = StoreStubServer.shared()
        AppLauncher.agreePrivacyAndStore()
        // The app is launched before the page opens, so the package download is already under way.
        AppLauncher.launch(AppLauncher.launcherIntent())

        val page = AppLauncher.create(Intent(app, WebActivity::class.java).putExtra("data", server.baseUrl() + "offline/store/index.html")) as WebActivity
        val webView = page.supportFragmentManager.fragments.filterIsInstance<CommonWebViewFragment>().first().mWebView!!
        // the page's script, asked of the page's client as the web view's engine (absent under Robolectric) would
        val script = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(server.baseUrl() + "offline/store/js/app.js")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        var response: WebResourceResponse? = null
        assertTrue(server.requests.toString(), AppLauncher.waitFor {
            // A null response means the client is not yet serving this path from disk, so waitFor
            // asks again.
            response = shadowOf(webView).webViewClient.shouldInterceptRequest(webView, script); response != null
        })
        assertEquals("window.storeOffline = true;", response!!.data.bufferedReader().readText())
        // All three requests must appear: the release path under /web/release/offline/, the active
        // package list, and the zip download.
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("/web/release/offline/") } &&
            "/api/v1/offline-packages/active" in server.requests && "/offline-packages/7_2.zip" in server.requests)
    }
}
