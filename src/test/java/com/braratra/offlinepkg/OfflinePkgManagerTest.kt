/*
 * Drives the offline-package manager end to end against a MockWebServer under Robolectric. The
 * test builds a zip in memory that holds a manifest and a page, and computes the zip's MD5 hex.
 * The server answers the active-packages request with that hash, the zip's size and its download
 * URL, and answers the download with the zip's bytes. The test then initializes OfflinePkgManager
 * with the server as base URL and asks it for package info. It polls getOfflineResponse until the
 * page is served, and finally reads the package record from the Room database.
 */
package com.braratra.offlinepkg

import android.app.Application
import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.test.core.app.ApplicationProvider
import com.braratra.offlinepkg.api.IParamProvider
import com.braratra.offlinepkg.db.OfflinePkgDatabase
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.concurrent.thread

/** W4: config fetched, package downloaded, MD5 checked, unzipped, recorded, then a page is served from disk. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflinePkgManagerTest {

    @Test
    fun packageIsInstalledAndServesThePage() {
        val server = MockWebServer()
        server.start()
        val page = server.url("/m/index.html").toString()
        // The manifest's content URL is the same page URL the request later asks for, so with
        // original-link matching on, the lookup can hit this entry. Its headers field is itself a
        // JSON string, and the served response must carry the Cache-Control value from it.
        val zip = zipOf(
            "manifest.json" to """{"id":1,"pkgId":7,"version":2,"contents":[{"url":"$page","name":"index.html",
                "md5":"","type":"text/html","headers":"{\"Cache-Control\":\"no-cache\"}"}]}""",
            "index.html" to "<html>offline cart</html>"
        )
        // Gives lowercase hex of the zip's MD5, two digits per byte (byte 0x0a becomes "0a"),
        // which the config answer reports as the package's md5.
        val md5 = MessageDigest.getInstance("MD5").digest(zip).joinToString("") { "%02x".format(it) }
        server.dispatcher = object : Dispatcher() {
            // Any path other than the config and the zip gets a 404, so an unexpected request gets
            // nothing that could install a package.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/api/v1/offline-packages/active" -> MockResponse().setBody(
                    """{"code":200,"data":{"pkgs":[{"pkgId":7,"status":0,"version":2,"md5":"$md5",
                        "url":"${server.url("/pkg/7_2.zip")}","size":${zip.size}}]}}"""
                )
                "/pkg/7_2.zip" -> MockResponse().setBody(Buffer().write(zip))
                else -> MockResponse().setResponseCode(404)
            }
        }
        OfflinePkgManager.init(
            ApplicationProvider.getApplicationContext(),
            OfflinePkgManager.ConfigBuilder().setIsEnable(true).setParamProvider(params)
                .setBaseUrl(server.url("/").toString()).setUseOriginalLinkForMatching(true).build()
        )
        OfflinePkgManager.reqOfflinePkgInfo()

        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(page)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        // The lookup returns null until download and unzip have finished, so the loop polls every
        // 100 ms for up to 60 seconds before the not-null assertion decides.
        var response = OfflinePkgManager.getOfflineResponse(request)
        val end = System.currentTimeMillis() + 60_000
        while (response == null && System.currentTimeMillis() < end) {
            Thread.sleep(100)
            response = OfflinePkgManager.getOfflineResponse(request)
        }
        assertNotNull("the page is served from the installed package", response)
        assertEquals("<html>offline cart</html>", response!!.data.bufferedReader().readText())
        assertEquals("no-cache", response.responseHeaders["Cache-Control"])
        // The record is looked up by the appId of params and pkgId 7. Joining the thread makes its
        // write to version visible before the assertion.
        var version = 0
        thread { // Room refuses the main thread
            version = OfflinePkgDatabase.getInstance()!!.offlinePkgResRecordDao().queryOfflinePkgResRecord("store", 7)!!.pkgVersion
        }.join()
        assertEquals("the package is recorded with its version", 2, version)
        server.shutdown()
    }

    /**
     * Identity passed to the manager through the config; its appId "store" is also the key the
     * database record is read back under.
     */
    private val params = object : IParamProvider {
        override val appId = "store"
        override val appVersionCode = 1
        override val duid = "duid-1"
        override val model = "Robolectric"
    }

    /**
     * Builds a zip in memory, one entry per name/text pair with the text stored as its bytes. use
     * closes the stream so the zip is complete before toByteArray reads it.
     */
    private fun zipOf(vararg files: Pair<String, String>): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            files.forEach { (name, text) ->
                zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()); zip.closeEntry()
            }
        }
        return out.toByteArray()
    }
}
