/*
 * Points the community network stack at a MockWebServer and reads global settings through
 * DefaultGlobalRepository twice. The server queues a success reply and then an error reply, so the
 * first getGlobalSetting gets Result.Success and the second Result.Error. BaseApp is set up for
 * the SDK with a Config that delegates everything to SDKOpInConfig except gatewayUrl, which is the
 * mock server. A server error code must surface as a ServerException with the body's code and msg.
 */
package com.oplus.community.internal.datasource

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.CustomStartInitHelper
import com.oplus.community.common.net.entity.getReportLimit
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.result.Result
import com.oplus.community.config.SDKOpInConfig
import com.oplus.community.datastore.initializer.DataStoreModuleApp
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The community network stack against a local server: the SDK config's gateway points at it, the
 * repository's answer is a Result, and a server error code arrives as a ServerException.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalSettingRequestTest {

    @Test
    fun settingsAreReadAndServerErrorsBecomeServerExceptions() = runBlocking {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"code":200,"data":{"reportReasonLimit":300}}"""))
        // Both replies have HTTP status 200, so the error is carried only by the code and msg in
        // the body.
        server.enqueue(MockResponse().setBody("""{"code":10431,"msg":"You are blocked"}"""))
        server.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        DataStoreModuleApp.initialize(app)
        // The trailing slash of server.url("/") is trimmed, so the gateway is just scheme, host
        // and port.
        val gateway = server.url("/").toString().trimEnd('/')
        BaseApp.newInstanceForSDK(CustomStartInitHelper(app), object : Config by SDKOpInConfig() {
            override val gatewayUrl: String = gateway
        }, null) { error("no presenter in this test") }

        val repository = DefaultGlobalRepository()
        val settings = repository.getGlobalSetting()
        // An Error here is rethrown with its exception as cause, so a failed request shows why
        // instead of failing on the cast below.
        if (settings is Result.Error) throw AssertionError("settings request failed", settings.exception)
        assertEquals(300, (settings as Result.Success).data.getReportLimit())
        // takeRequest returns the first recorded request, which is the settings call above.
        assertEquals("/operate/api/settings/v2/get", server.takeRequest().path)

        val blocked = repository.getGlobalSetting() as Result.Error
        val exception = blocked.exception as ServerException
        assertEquals(10431, exception.code)
        assertEquals("You are blocked", exception.message)
        server.shutdown()
    }
}
