package com.oplus.community.webview

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.oplus.community.common.BaseApp
import com.oplus.community.common.CustomStartInitHelper
import com.oplus.community.common.result.Result
import com.oplus.community.config.SDKOpInConfig
import com.oplus.community.datastore.initializer.DataStoreModuleApp
import com.oplus.community.webview.cache.WebViewCacheInterceptorInst
import com.oplus.community.webview.net.repository.DefaultWebViewCacheRepository
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The H5 cache: the spec lists a package, the package is downloaded, checked and unzipped, and the
 * web pages' interceptor answers its files from disk; a package whose checksum is wrong is dropped.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewCacheTest {

    @Test
    fun listedPackageIsServedFromDiskAndBadChecksumIsRefused() = runBlocking {
        val zip = Buffer()
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("index.html")); it.write("<p>cached</p>".toByteArray()) }
        val bytes = zip.readByteString()
        val server = MockWebServer().apply { start() }
        val spec = """[{"url":"h5.example.com/page","sha256":"%s","downloadLink":"${server.url("/page.zip")}"}]"""
        server.enqueue(MockResponse().setBody(spec.format(bytes.sha256().hex())))
        server.enqueue(MockResponse().setBody(Buffer().write(bytes)))
        val app = ApplicationProvider.getApplicationContext<Application>()
        DataStoreModuleApp.initialize(app)
        BaseApp.newInstanceForSDK(CustomStartInitHelper(app), SDKOpInConfig(), null) { error("no presenter in this test") }
        WebViewCacheInitializer().create(app)

        val repository = DefaultWebViewCacheRepository()
        val infos = (repository.checkWebViewCacheInfos(server.url("/spec").toString()) as Result.Success).data
        assertTrue(WebViewCache.doUpdateH5CacheFiles(repository, infos))
        val interceptor = WebViewCacheInterceptorInst.getInstance()
        assertEquals("<p>cached</p>", interceptor.interceptRequest("https://h5.example.com/page/index.html")!!.data.reader().readText())
        assertNull(interceptor.interceptRequest("https://h5.example.com/other/index.html"))

        server.enqueue(MockResponse().setBody(Buffer().write(bytes)))
        val changed = infos.map { it.copy(sha256 = "0".repeat(64)) }
        assertFalse(WebViewCache.doUpdateH5CacheFiles(repository, changed))
        assertNull(interceptor.interceptRequest("https://h5.example.com/page/index.html"))
        assertFalse(WebViewCache.hasLocalCacheFor("https://h5.example.com/page/index.html"))
        server.shutdown()
    }
}
