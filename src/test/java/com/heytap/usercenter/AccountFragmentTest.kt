package com.heytap.usercenter

import com.heytap.store.AppLauncher
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import com.heytap.user.UserService
import com.heytap.usercenter.accountapp.SystemAccountApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** U1, U7: Main's ME tab shows the Me page with the server's menu rows, signed out, signed in, and signed out again. */
@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {

    @After
    fun signOut() = SystemAccountApp.logout()

    @Test
    fun meTabShowsTheMePageSignedOutAndSignedIn() {
        val server = StoreStubServer.shared()
        AppLauncher.agreePrivacyAndStore()
        val app = RuntimeEnvironment.getApplication()
        val main = AppLauncher.create(MainActivity.intentFor(app, HomeTab.ME.index)) as MainActivity
        AppLauncher.settle(3000)
        val page = main.supportFragmentManager.fragments.filterIsInstance<AccountFragment>().single()
        val binding = page.binding!!
        // the menu's order rows (orders card, reviews, coupons) come from the server
        assertTrue(binding.rvAccount.adapter!!.itemCount >= 3)
        assertEquals(false, binding.userInfoView.isLogin.get())

        HTAliasRouter.getInstance().getService(UserService::class.java)!!.login(app, "", "ACCOUNT")
        AppLauncher.settle(3000)
        assertEquals(true, binding.userInfoView.isLogin.get())
        assertEquals(SystemAccountApp.USER_NAME, binding.userInfoView.userName.get())

        // signing out in the account app: the app's logout callback turns the page back to signed out
        SystemAccountApp.logout()
        AppLauncher.settle(3000)
        assertEquals(false, binding.userInfoView.isLogin.get())
    }
}
