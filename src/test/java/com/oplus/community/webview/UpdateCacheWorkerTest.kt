package com.oplus.community.webview

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.webkit.WebResourceResponse
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import com.oplus.community.datastore.DataStore
import com.oplus.community.webview.cache.WebViewCacheInterceptorInst
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** SH2: once the user has agreed, the cache start queues the update worker, which takes the spec link of the global settings and caches the listed package. */
@RunWith(RobolectricTestRunner::class)
class UpdateCacheWorkerTest {

    @Test
    fun theQueuedWorkerCachesThePackagesOfTheSettingsSpecLink() {
        val zip = Buffer()
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("index.html")); it.write("<p>cached</p>".toByteArray()) }
        val bytes = zip.readByteString()
        val server = MockWebServer().apply { start() }
        server.enqueue(MockResponse().setBody("""[{"url":"h5.example.com/page","sha256":"${bytes.sha256().hex()}","downloadLink":"${server.url("/page.zip")}"}]"""))
        server.enqueue(MockResponse().setBody(Buffer().write(bytes)))
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the process name a device's package manager gives: Robolectric sets it only on its own copy of the ApplicationInfo once the
        // <application> has meta-data (AppCode), and WorkManager, finding no default process, would leave the worker unscheduled
        app.applicationInfo.processName = app.packageName
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        // the global settings the presenter stored after its last fetch, and the user's agreement
        DataStore.putSync("sdk_global_setting_info", """{"appResources":"${server.url("/spec")}"}""")
        DataStore.putSync("key_agreed_user_agreement_v2", true)
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java) // work-runtime's startup entry
        WebViewCacheInitializer().create(app)

        var page: WebResourceResponse? = null
        // small looper steps: AppContext ends a process that shows no activity within 4 s of looper time
        repeat(500) {
            if (page == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(100)
                page = WebViewCacheInterceptorInst.getInstance().interceptRequest("https://h5.example.com/page/index.html")
            }
        }
        assertEquals("<p>cached</p>", page!!.data.reader().readText())
        assertEquals("/spec", server.takeRequest().path)
        server.shutdown()
    }
}
