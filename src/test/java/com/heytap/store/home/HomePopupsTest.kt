package com.heytap.store.home

import com.heytap.store.AppLauncher
import android.app.AlertDialog
import android.app.Dialog
import com.heytap.store.home.component.routinedialog.RoutineDialog
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.home.component.coupondialog.CouponDialog
import com.heytap.store.home.view.dialog.PrivacyDialog
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** H2: on Main's HOME tab the home page shows the server's privacy notice; agreeing to it goes on to the coupon popup, later starts to the next popups. */
@RunWith(RobolectricTestRunner::class)
class HomePopupsTest {

    @Test
    fun privacyNoticeThenEachPopupInTurn() {
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        AppLauncher.create(MainActivity.intentFor(RuntimeEnvironment.getApplication(), HomeTab.HOME.index))
        val privacy = AppLauncher.shownDialog(PrivacyDialog::class.java)!!
        privacy.binding.tvButton.performClick()
        assertTrue(!privacy.isShowing)
        assertNotNull(AppLauncher.shownDialog(CouponDialog::class.java))

        // signed in, each later start goes on down the server's popup list from the one last shown: the newbie rewards
        // (claimed from the server), then the routine popup (the link-device popup between them needs a device-bind answer,
        // which autoBindDevice asks for only with a device id)
        val app = RuntimeEnvironment.getApplication()
        assertTrue(AppLauncher.signIn())
        fun <T : Dialog> next(cls: Class<T>): T {
            AppLauncher.create(MainActivity.intentFor(app, HomeTab.HOME.index))
            return AppLauncher.shownDialog(cls)!!.also { it.dismiss() }
        }
        next(AlertDialog::class.java)
        next(RoutineDialog::class.java)
    }
}
