package com.heytap.usercenter.viewmodel

import android.os.Looper
import android.view.View
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.platform.htrouter.core.LogisticsCenter
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import com.heytap.user.UserService
import com.platform.usercenter.account.ams.AcAccountManager
import com.platform.usercenter.account.ams.AcOpenAccountConfig
import com.heytap.usercenter.accountapp.SystemAccountApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.heytap.store.AppLauncher.waitFor

/** U4: a signed-in user's order card shows the latest order from the server and offers to pay it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ItemAllOrdersVModelTest {

    /** The stand-in account app keeps its user for the whole JVM: sign out for the tests that follow. */
    @After
    fun signOut() = SystemAccountApp.logout()

    @Test
    fun unpaidOrderShowsWithPayButton() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        register.invoke(LogisticsCenter, "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Root\$\$user_impl")
        register.invoke(LogisticsCenter, "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Providers\$\$user_impl")
        val app = RuntimeEnvironment.getApplication()
        HTAliasRouter.init(app, true)
        AcAccountManager.init(app, AcOpenAccountConfig.Builder().setAppId("store").setAppKey("key").create())
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        val userService = HTAliasRouter.getInstance().getService(UserService::class.java)!!
        userService.login(app, "", "ACCOUNT")
        waitFor { userService.loginStatus().value == true }

        val model = ItemAllOrdersVModel(app, ActionResponse(text = "My Orders"))
        var items: List<ItemOderVModel> = emptyList()
        model.callback = { items = it }
        model.observerOrderInfo()
        waitFor { items.isNotEmpty() }

        assertEquals("Reno Phone 8GB", items[0].products?.name)
        assertEquals("IN2001", model.accountOrderList[0].orderNo)
        assertEquals(View.VISIBLE, model.btPayNowVisibility.get())
        // the card shows half a second after the list arrives
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        assertEquals(View.VISIBLE, model.clyOrderCardVisibility.get())
    }
}
