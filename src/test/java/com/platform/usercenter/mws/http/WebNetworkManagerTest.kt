/*
 * Checks that WebNetworkManager's OkHttp client reaches a made-up host by first asking
 * StoreStubServer's HTTP DNS endpoint for its address. CreditSdk.ensure runs before
 * getOkhttpClient so the client is already set up. The test passes on a 200, with the DNS request
 * logged before the file request.
 */
package com.platform.usercenter.mws.http

import androidx.test.core.app.ApplicationProvider
import com.heytap.store.stub.StoreStubServer
import com.heytap.usercenter.helper.CreditSdk
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** K2: the member-web network manager's client looks a host name up by HTTP DNS at the stand-in server, then reaches the address it answers. */
@RunWith(RobolectricTestRunner::class)
class WebNetworkManagerTest {

    @Test
    fun aHostIsLookedUpByHttpDnsAndReached() {
        val server = StoreStubServer.shared()
        // the user centre starts the credit SDK, and with it the member web, before it opens the member centre
        CreditSdk.ensure(ApplicationProvider.getApplicationContext())
        val port = java.net.URI(server.baseUrl()).port
        val url = "http://member.example.test:$port/media/cover.png"

        val code = WebNetworkManager.getOkhttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.code }

        assertEquals(200, code)
        // Other logged paths are filtered out, and the order of the two remaining paths is part of
        // the check.
        assertEquals(listOf("/v2/getDnsSetAndIp", "/media/cover.png"), server.requests.filter { it == "/v2/getDnsSetAndIp" || it == "/media/cover.png" })
    }
}
