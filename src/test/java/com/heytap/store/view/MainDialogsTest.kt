package com.heytap.store.view

import com.heytap.store.AppLauncher
import com.heytap.store.businessbase.bean.CountryResponse
import com.heytap.store.entity.VipMemberShipCacheInfo
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.util.PrivacyAgreedUtils
import com.heytap.store.util.RegionHelper
import com.heytap.store.util.cache.DataCacheUtils
import com.heytap.user.UserService
import com.heytap.usercenter.VipMemberInfoDialog
import com.heytap.usercenter.accountapp.SystemAccountApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** S6: signing in on the main screen shows the VIP membership dialog when the member level rose since it was last seen. */
@RunWith(RobolectricTestRunner::class)
class MainDialogsTest {

    @Test
    fun signingInShowsTheRaisedMemberLevel() {
        val server = StoreStubServer.shared()
        PrivacyAgreedUtils.get().setPrivacyAgreed()
        RegionHelper.get().applyCountryStoreSetting(RuntimeEnvironment.getApplication(),
            CountryResponse(countryCode = "IN", languageCode = "en", storeViewCode = "in", apiDomain = server.baseUrl()))
        val main = AppLauncher.launch(AppLauncher.launcherIntent())
        assertTrue(main is MainActivity)
        // an earlier start saw this user at level 0; the server now answers level 1
        DataCacheUtils.updateVipMemberShipCache(VipMemberShipCacheInfo(SystemAccountApp.SSOID, 0))
        HTAliasRouter.getInstance().getService(UserService::class.java)!!.login(main, "ME")
        AppLauncher.settle(3000)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is VipMemberInfoDialog && dialog.isShowing)
    }
}
