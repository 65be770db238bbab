/*
 * Checks TrackApi uploads against HTTP servers under Robolectric. setUp starts a local
 * MockWebServer, points the TrackApi.HOST_KEY system property at it and calls staticInit before
 * any test gets an instance, and tearDown clears the property and stops the server. One test moves
 * the property to the shared StoreStubServer and waits for a batch of UPLOAD_INTERVAL_COUNT
 * events. The other queues a refused response and then an accepted one, to show that a refused
 * batch is sent again with the next upload.
 */
package com.oplus.nearx.track

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.heytap.store.stub.StoreStubServer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackApiTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty(TrackApi.HOST_KEY, server.url("/").toString().trimEnd('/'))
        TrackApi.staticInit(ApplicationProvider.getApplicationContext<Application>(),
            TrackApi.StaticConfig.Builder("IN").enableLog(true).build())
    }

    @After
    fun tearDown() {
        System.clearProperty(TrackApi.HOST_KEY)
        server.shutdown()
    }

    @Test
    fun tenEventsReachTheStandInServerTogether() {
        val stub = StoreStubServer.shared()
        // Replaces the base set in setUp with the shared stub's base, with its trailing slash
        // removed in the same way.
        System.setProperty(TrackApi.HOST_KEY, stub.baseUrl().removeSuffix("/"))
        val api = TrackApi.getInstance(20330L)
        api.init(TrackApi.Config.Builder("key", "secret").build())
        api.setUserId("u-1")
        repeat(TrackApi.UPLOAD_INTERVAL_COUNT) { api.track("home", "banner_click", JSONObject().put("pos", it)) }

        val deadline = System.currentTimeMillis() + 60_000
        // Polls every 50 ms for up to 60 s; if the deadline passes, last() and the assertions
        // below fail on whatever has arrived.
        while (stub.trackedEvents.size < 10 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val last = stub.trackedEvents.last()
        assertEquals("banner_click", last.get("\$event_id").asString)
        assertEquals("u-1", last.get("\$user_id").asString)
        // repeat counts from 0, so with ten events the last one carries pos 9.
        assertEquals(9, last.getAsJsonObject("\$properties").get("pos").asInt)
        assertEquals("/track/v1/upload/20330", stub.requests.last { it.startsWith("/track/") })
    }

    @Test
    fun refusedEventsStayAndGoWithTheNextUpload() {
        // MockWebServer answers in enqueue order: the first upload gets 500 and the next gets 200.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setResponseCode(200))
        val api = TrackApi.getInstance(127900L)
        repeat(TrackApi.UPLOAD_INTERVAL_COUNT) { api.track("credit", "sign", mapOf("day" to "$it")) }
        // takeRequest returns null if no request comes within 10 s, which fails here.
        assertNotNull(server.takeRequest(10, TimeUnit.SECONDS))
        api.track("credit", "sign", mapOf("day" to "10"))

        val retry = server.takeRequest(10, TimeUnit.SECONDS)!!
        // The accepted upload holds the ten refused events plus the eleventh: 10 + 1 = 11.
        assertEquals(11, JSONObject(retry.body.readUtf8()).getJSONArray("events").length())
    }
}
