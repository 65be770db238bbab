package com.heytap.store.home

import com.heytap.store.AppLauncher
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

/** H2: on Main's HOME tab the home page shows the server's privacy notice; agreeing to it goes on to the coupon popup. */
@RunWith(RobolectricTestRunner::class)
class HomePopupsTest {

    @Test
    fun privacyNoticeThenTheCouponPopup() {
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        AppLauncher.create(MainActivity.intentFor(RuntimeEnvironment.getApplication(), HomeTab.HOME.index))
        val privacy = AppLauncher.shownDialog(PrivacyDialog::class.java)!!
        privacy.binding.tvButton.performClick()
        assertTrue(!privacy.isShowing)
        assertNotNull(AppLauncher.shownDialog(CouponDialog::class.java))
    }
}
