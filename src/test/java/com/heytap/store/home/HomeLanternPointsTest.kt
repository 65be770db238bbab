/*
 * Agrees to privacy, sets the store and signs in, then starts MainActivity on the home tab. It
 * waits until the dumped module list shows the points text. Last, it checks that the server
 * received both the check-in request and the points request.
 */
package com.heytap.store.home

import com.heytap.store.AppLauncher
import com.heytap.store.AppLauncher.waitFor
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * H1: signed in, the home page's check-in lantern (LanternModel, a style-2 lantern with an activity code) shows what the
 * user's points are worth: the server's check-in record says today is checked in, and its points answer gives the amount.
 */
@RunWith(RobolectricTestRunner::class)
class HomeLanternPointsTest {

    @Test
    fun checkInLanternShowsTheUsersPoints() {
        val server = StoreStubServer.shared()
        AppLauncher.agreePrivacyAndStore()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(AppLauncher.signIn())

        val main = AppLauncher.create(MainActivity.intentFor(app, HomeTab.HOME.index)) as MainActivity
        val list = { main.homeModuleList() }
        // 1250 points at 10 a unit (stand-in data userPoints), in the lantern's text as LocalStringUtil's "pointsWorth"
        assertTrue(waitFor { AppLauncher.settle(100); list()?.let { "\"Your points worth 125.00\"" in AppLauncher.dump(it) } == true })
        assertTrue("/api/restlevin.sign.detail" in server.requests && "/api/rest/levin/userPoint/fetch" in server.requests)
    }
}
