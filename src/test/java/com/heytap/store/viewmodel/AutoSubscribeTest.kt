/*
 * Signs in and starts MainActivity on HOME. It waits until StoreStubServer has received the
 * activity-engine request, then polls MainViewModel's subscription query until it answers status
 * 1. The @After sign-out resets the shared account so later tests start signed out.
 */
package com.heytap.store.viewmodel

import com.heytap.store.AppLauncher
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import com.heytap.usercenter.accountapp.SystemAccountApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** U8: Main's start, signed in at the India store, subscribes to the remote config's auto-subscribe event when the server allows it. */
@RunWith(RobolectricTestRunner::class)
class AutoSubscribeTest {

    @After
    fun signOut() = SystemAccountApp.logout()

    @Test
    fun mainSubscribesAutomatically() {
        val server = StoreStubServer.shared()
        AppLauncher.agreePrivacyAndStore()
        val app = RuntimeEnvironment.getApplication()
        // The sign-in comes before Main is created because the subscribe request is expected from
        // Main's start.
        SystemAccountApp.login(true)
        AppLauncher.create(MainActivity.intentFor(app, HomeTab.HOME.index))
        // The server's request log is the failure message, so a miss shows which paths were called
        // instead.
        assertTrue(server.requests.toString(), AppLauncher.waitFor { "/api/rest/amp/partake/activity/engine" in server.requests })
        // the server recorded it: the status the app queries is now "subscribed"
        assertTrue(AppLauncher.waitFor { MainViewModel().querySubscriptionStatus().blockingFirst().subscribeStatus == 1 })
    }
}
