package com.oplus.nearx.track

import com.heytap.store.AppLauncher
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** K1: what the shop's Me page tracks (the tracker started by the app's analytics initializer) reaches the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ShopTrackingTest {

    @Test
    fun meTabEventsReachTheStandInServer() {
        val server = StoreStubServer.shared()
        AppLauncher.agreePrivacyAndStore()
        val app = RuntimeEnvironment.getApplication()
        AppLauncher.create(MainActivity.intentFor(app, HomeTab.ME.index))
        // fewer than ten events wait 15 s for their upload
        AppLauncher.settle(16_000)
        assertTrue(AppLauncher.waitFor(60_000) { server.trackedEvents.isNotEmpty() })
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("/track/v1/upload/") })
    }
}
