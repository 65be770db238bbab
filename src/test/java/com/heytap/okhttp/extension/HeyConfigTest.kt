package com.heytap.okhttp.extension

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.heytap.common.LogLevel
import com.heytap.httpdns.env.ApiEnv
import com.heytap.httpdns.serverHost.ServerConstants
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeyConfigTest {
    private val dnsServer = MockWebServer()
    private val appServer = MockWebServer()

    @After
    fun tearDown() {
        System.clearProperty(ServerConstants.HOST_KEY)
        dnsServer.shutdown()
        appServer.shutdown()
    }

    @Test
    fun hostsAreLookedUpAtTheHttpDnsServer() {
        dnsServer.enqueue(MockResponse().setBody("-1\n127.0.0.1,600,100,0,0\n"))
        dnsServer.start()
        appServer.enqueue(MockResponse().setBody("ok"))
        appServer.start()
        System.setProperty(ServerConstants.HOST_KEY, dnsServer.url("/").toString().trimEnd('/'))

        val heyConfig = HeyConfig.Builder().setEnv(ApiEnv.TEST).setLogLevel(LogLevel.LEVEL_VERBOSE)
            .build(ApplicationProvider.getApplicationContext())
        val client = OkHttpClient.Builder().config(heyConfig).build()
        val body = client.newCall(Request.Builder().url("http://uc.example.test:${appServer.port}/api").build()).execute().body!!.string()

        assertEquals("ok", body)
        assertEquals("uc.example.test", dnsServer.takeRequest().requestUrl!!.queryParameter("dn"))
        assertEquals("/api", appServer.takeRequest().path)
        assertEquals(1, dnsServer.requestCount)
    }

    @Test
    fun hostsTheServerDoesNotKnowGoToTheSystem() {
        dnsServer.enqueue(MockResponse().setResponseCode(404))
        dnsServer.start()
        System.setProperty(ServerConstants.HOST_KEY, dnsServer.url("/").toString().trimEnd('/'))
        val heyConfig = HeyConfig.Builder().setEnv(ApiEnv.TEST).build(ApplicationProvider.getApplicationContext())

        assertEquals("127.0.0.1", heyConfig.dns.lookup("localhost").first().hostAddress)
    }
}
