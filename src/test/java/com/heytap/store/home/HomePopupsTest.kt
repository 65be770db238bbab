/*
 * Checks the order of home-tab popups across repeated starts of Main against StoreStubServer.
 * privacyNoticeThenCoupon does the first start: it expects the PrivacyDialog, agrees to it, and
 * expects the CouponDialog next. nextPopup makes one more start and dismisses the dialog of the
 * class it is given, so each call moves one step down the popup list. The After hook resets
 * sign-in and stored data so every test starts with the privacy notice again.
 */
package com.heytap.store.home

import com.heytap.store.AppLauncher
import android.app.AlertDialog
import android.app.Dialog
import com.heytap.store.home.component.routinedialog.RoutineDialog
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.home.component.coupondialog.CouponDialog
import com.heytap.store.home.view.dialog.PrivacyDialog
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import com.heytap.usercenter.accountapp.SystemAccountApp
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** H2: on Main's HOME tab the home page shows the server's privacy notice; agreeing to it goes on to the coupon popup, later starts to the next popups. */
@RunWith(RobolectricTestRunner::class)
class HomePopupsTest {

    // the tests share one process, whose stored data and sign-in outlive a test: each test starts as a fresh install
    @After
    fun freshInstall() {
        // Signing out matters for the signed-out test, which must not inherit the account that the
        // other test signed in.
        SystemAccountApp.logout()
        EasyDataStore.clearData()
    }

    @Test
    fun privacyNoticeThenEachPopupInTurn() {
        privacyNoticeThenCoupon()

        // signed in, each later start goes on down the server's popup list from the one last shown: the newbie rewards
        // (claimed from the server), then the routine popup (the link-device popup between them needs a device-bind answer,
        // which autoBindDevice asks for only with a device id)
        assertTrue(AppLauncher.signIn())
        // The newbie rewards popup is matched as a plain AlertDialog. Any start that shows no
        // dialog of the given class fails inside nextPopup.
        nextPopup(AlertDialog::class.java)
        nextPopup(RoutineDialog::class.java)
    }

    @Test
    fun signedOutLaterStartGoesPastTheNewbiePopup() {
        privacyNoticeThenCoupon()
        // still signed out, the next start passes the newbie rewards (signed-in users only) on to the routine popup
        nextPopup(RoutineDialog::class.java)
    }

    private fun privacyNoticeThenCoupon() {
        // The Retrofit base URL is set before Main is created, so that start's requests reach the
        // stub server.
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        AppLauncher.create(MainActivity.intentFor(RuntimeEnvironment.getApplication(), HomeTab.HOME.index))
        val privacy = AppLauncher.shownDialog(PrivacyDialog::class.java)!!
        privacy.binding.tvButton.performClick()
        // The notice must be gone before the coupon is checked, which shows the coupon follows the
        // agreement.
        assertTrue(!privacy.isShowing)
        assertNotNull(AppLauncher.shownDialog(CouponDialog::class.java))
    }

    private fun nextPopup(cls: Class<out Dialog>) {
        AppLauncher.create(MainActivity.intentFor(RuntimeEnvironment.getApplication(), HomeTab.HOME.index))
        // The !! fails the test when no dialog of the given class is showing after this start.
        AppLauncher.shownDialog(cls)!!.dismiss()
    }
}
