/*
 * Checks request signing with a SecKitClient under Robolectric. The client is initialized from
 * builder parameters with a chosen access key, and V2Signer takes its macSign as the callback that
 * produces the common signing headers. A blank access key must make initialization throw.
 */
package com.heytap.omas

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.heytap.omas.omkms.api.SecKitClient
import com.heytap.omas.omkms.data.InitParamSpec
import com.oppo.osec.signer.auth.HttpSignData
import com.oppo.osec.signer.auth.V2Signer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecKitClientTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Each call builds and initializes a fresh client where only the access key varies, so
     * differing MACs can be traced to that key.
     */
    private fun client(accessKey: String) = SecKitClient().apply {
        init(context, InitParamSpec.newBuilder("app".toByteArray()).setCountryCode("in").setWbId("wb".toByteArray())
            .setAccessKey(accessKey.toByteArray()).setWbKeyId("k1".toByteArray()).setWbVersion(1).build())
    }

    @Test
    fun signingHeadersCarryTheMacOfTheRequest() {
        val client = client("access")
        val data = HttpSignData().apply { httpMethod = "GET"; url = "https://shop.example/api/v1/cart?b=2&a=1" }
        val headers = V2Signer().getCommonSignHeaders(data) { src -> client.macSign(context, src) }!!
        assertEquals("2", headers["X-Sign-Version"])
        assertEquals(44, headers["X-Signature"]!!.length)

        // The same input signed under another access key must give a different MAC; the arrays are
        // compared as lists because arrays compare by identity.
        assertNotEquals(client.macSign(context, "x".toByteArray()).toList(), client("other").macSign(context, "x".toByteArray()).toList())
    }

    @Test(expected = IllegalArgumentException::class)
    fun initWithoutAccessKeyFails() {
        client("")
    }
}
