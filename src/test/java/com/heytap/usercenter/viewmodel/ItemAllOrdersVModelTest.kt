/*
 * Signs a user in, opens the main activity on the ME tab and follows the account page's order
 * card. It checks that the first order is the server's IN2001, that the pay button's text counts
 * down, and that pressing it starts the web activity with a pay link on the stub server. The login
 * is awaited before the activity is created. The card's view model is reached through the account
 * fragment's recycler adapter and its all-orders provider.
 */
package com.heytap.usercenter.viewmodel

import com.heytap.store.AppLauncher
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.impl.WebActivity
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import com.heytap.user.UserService
import com.heytap.usercenter.AccountFragment
import com.heytap.usercenter.accountapp.SystemAccountApp
import com.heytap.usercenter.adpter.AccountDynamicViewAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** U4: on Main's ME tab a signed-in user's order card shows the server's unpaid order, counts down and pays it. */
@RunWith(RobolectricTestRunner::class)
class ItemAllOrdersVModelTest {

    /** The stand-in account app keeps its user for the whole JVM: sign out for the tests that follow. */
    @After
    fun signOut() = SystemAccountApp.logout()

    @Test
    fun unpaidOrderCountsDownAndPays() {
        val server = StoreStubServer.shared()
        AppLauncher.agreePrivacyAndStore()
        val app = RuntimeEnvironment.getApplication()
        val userService = HTAliasRouter.getInstance().getService(UserService::class.java)!!
        userService.login(app, "", "ACCOUNT")
        // Waits until the user service reports a logged-in status, so the ME tab is built for a
        // signed-in user.
        AppLauncher.waitFor { userService.loginStatus().value == true }
        val main = AppLauncher.create(MainActivity.intentFor(app, HomeTab.ME.index)) as MainActivity
        AppLauncher.settle(3000)
        val page = main.supportFragmentManager.fragments.filterIsInstance<AccountFragment>().single()
        // The view model hangs off the adapter's all-orders provider; the double-bang fails the
        // test if the card was not set up.
        val model = (page.binding!!.rvAccount.adapter as AccountDynamicViewAdapter).allOrdersProvider.itemAllOrdersVModel!!
        AppLauncher.waitFor { model.accountOrderList.isNotEmpty() }
        assertEquals("IN2001", model.accountOrderList[0].orderNo)
        // the server gives 30 minutes to pay; the button counts them down
        val shown = model.btPayNowText.get().orEmpty()
        // Some seconds pass before this read, so less than the full 30 minutes is left; that is
        // why only the prefix Pay in 00:2 is checked and not an exact value.
        assertTrue(shown, shown.startsWith("Pay in 00:2"))
        AppLauncher.settle(2000)
        // Two seconds later the text has changed, which shows the countdown is running.
        assertNotEquals(shown, model.btPayNowText.get())

        model.actionClick()
        AppLauncher.settle(2000)
        // Keeps the last web activity among all those started, since other activities may have
        // been started before the pay click; last throws if none matches.
        val pay = generateSequence { shadowOf(app).nextStartedActivity }.last { it.component?.className == WebActivity::class.java.name }
        // The pay page is the stub server's pay path with a checksum query.
        assertTrue(pay.getStringExtra("data")!!.startsWith("${server.baseUrl()}pay?checksum="))
    }
}
