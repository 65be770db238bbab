/*
 * Asks SettingVModel for the app version with Retrofit pointed at the stub server, waits for the
 * ISettingResp callback and expects the answer 1.
 */
package com.heytap.usercenter.viewmodel

import android.os.Looper
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import com.heytap.usercenter.listener.ISettingResp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** U2: the settings page gets the server's app version through its view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingVModelTest {

    @Test
    fun versionComesFromTheServer() {
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        // -1 marks no answer yet; the loop below stops as soon as onVersion sets any other value.
        var got = -1
        SettingVModel(object : ISettingResp {
            override fun onVersion(version: Int) { got = version }
        }).getVersion()
        // Polls for up to 60 seconds, running queued main-looper tasks and sleeping 20 ms between
        // checks, so a callback posted to the main thread is delivered.
        val end = System.currentTimeMillis() + 60_000
        while (got == -1 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(1, got)
    }
}
