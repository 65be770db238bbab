/*
 * Runs two starts of MainActivity's home tab. The first accepts the privacy dialog and dismisses
 * the coupon dialog, and no bind request has reached StoreStubServer yet. Sign-in then runs, and
 * the test waits for the login status and a non-empty DUID. The second start must show the award
 * dialog with its title and listed points, and the bind request must now be in the server's
 * record.
 */
package com.heytap.store.home

import com.heytap.store.AppLauncher
import com.heytap.store.AppLauncher.waitFor
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.component.binddevicedialog.BindDeviceAwardDialog
import com.heytap.store.home.component.coupondialog.CouponDialog
import com.heytap.store.home.view.dialog.PrivacyDialog
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import com.heytap.user.UserService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * H2: after the privacy agreement push starts with Main and with it the StdID SDK, whose DUID the store caches; signed in,
 * the next start of Main's home binds this device at the server (autoBindDevice) and shows the link-device award popup
 * with the rewards of that first bind.
 */
@RunWith(RobolectricTestRunner::class)
class HomeLinkDeviceTest {

    @Test
    fun firstBindShowsTheAwardPopup() {
        val server = StoreStubServer.shared()
        AppLauncher.agreePrivacyAndStore()
        val app = RuntimeEnvironment.getApplication()
        AppLauncher.create(MainActivity.intentFor(app, HomeTab.HOME.index))
        // Clicking the dialog's button gives the agreement. shownDialog returns null after its
        // 60-second wait, so the !! fails the test if a dialog never appears.
        AppLauncher.shownDialog(PrivacyDialog::class.java)!!.binding.tvButton.performClick()
        AppLauncher.shownDialog(CouponDialog::class.java)!!.dismiss()
        assertTrue("/membercore/device/bind" !in server.requests)

        val user = HTAliasRouter.getInstance().getService(UserService::class.java)!!
        user.login(app, "", "ACCOUNT")
        val appService = HTAliasRouter.getInstance().getService(AppService::class.java)!!
        // Both conditions are awaited before the second start, since its bind needs the signed-in
        // user and the cached DUID.
        assertTrue(waitFor { AppLauncher.settle(100); user.loginStatus().value == true && appService.duid.isNotEmpty() })
        AppLauncher.create(MainActivity.intentFor(app, HomeTab.HOME.index))
        val award = AppLauncher.shownDialog(BindDeviceAwardDialog::class.java)!!
        assertEquals("Device linked", award.binding.tvTitle.text.toString())
        assertTrue(waitFor { AppLauncher.settle(100); "\"200 points\"" in AppLauncher.dump(award.binding.rvAward) })
        assertTrue("/membercore/device/bind" in server.requests)
    }
}
