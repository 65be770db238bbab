/*
 * Checks under Robolectric that the manifest's Application is MallAppContext, that AppContext.me()
 * returns that same instance, and that BuildConfig holds the "in" flavor and a gateway pointing at
 * StoreStubServer.
 */
package com.heytap.store.context

import com.heytap.store.stub.StoreStubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's Application starts with the India build config and the checked environment. */
@RunWith(RobolectricTestRunner::class)
class MallAppContextTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StoreStubServer.shared()
        }
    }

    @Test
    fun applicationStartsWithTheBuildConfigAndTheCheckedEnvironment() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MallAppContext)
        assertTrue(AppContext.me() === app)
        assertEquals("in", com.heytap.store.config.BuildConfig.FLAVOR)
        assertEquals(StoreStubServer.shared().baseUrl().replace("localhost", "127.0.0.1"), com.heytap.store.config.BuildConfig.ALITA_GATEWAY_URL)
    }
}
