/*
 * Checks how NTESCSDevice gets its device token. The first read posts to the configured URL and
 * returns the server's token, and a second read is served without another request. An unreachable
 * URL yields an offline token with code 201. Each test clears TimedValueCache before init so that
 * a token from an earlier test cannot answer.
 */
package com.netease.mobsec.device

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NTESCSDeviceTest {

    @Test
    fun tokenComesFromTheServerThenFromTheCache() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"code":200,"data":{"token":"tk-1"}}"""))
        server.start()
        // Puts null with time 0 into the cache so this test's first read goes to the server.
        TimedValueCache.put(null, 0)
        val device = NTESCSDevice.get()
        device.init(ApplicationProvider.getApplicationContext(), "YD0001", "store",
            NTESCSConfig().apply { url = server.url("/v1/device/token").toString() })

        val result = device.token
        assertEquals(200, result.code)
        assertEquals("tk-1", result.token)
        // The request body is JSON carrying the app id given to init.
        assertEquals("YD0001", JSONObject(server.takeRequest().body.readUtf8()).getString("appId"))
        assertEquals("tk-1", device.token.token)
        // Only one request reached the server, so the second token came from the cache.
        assertEquals(1, server.requestCount)
        server.shutdown()
    }

    @Test
    fun unreachableServerGivesAnOfflineToken() {
        TimedValueCache.put(null, 0)
        val device = NTESCSDevice.get()
        // A local URL that nothing answers and a 500 ms timeout make the read fail quickly.
        device.init(ApplicationProvider.getApplicationContext(), "YD0001", null,
            NTESCSConfig().apply { url = "http://127.0.0.1:9/token"; timeout = 500 })
        val result = device.token
        // Code 201 marks the offline token, which must still be non-empty.
        assertEquals(201, result.code)
        assert(result.token.isNotEmpty())
    }
}
