/*
 * Drives the main view model's subscription to the WA_NEWS event against the stub store server,
 * then reads the status back through the message-notification view model. Before the call, the
 * router's generated route tables are registered by reflection. The router, utilcode and Retrofit
 * are then initialised in that order, with Retrofit pointed at the stub server's base URL.
 */
package com.heytap.usercenter.helper

import com.blankj.utilcode.util.Utils
import com.heytap.store.platform.htrouter.core.LogisticsCenter
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.viewmodel.MainViewModel
import com.heytap.usercenter.message.MessageNotificationVModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** U8: Main's activity subscription builds its signed request (risk token, storeViewCode) and the server records it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubscriptionRequestHelperTest {

    @Test
    fun mainSubscribesToTheActivity() {
        // register is not public, so it is reached through reflection; the two class names are the
        // router's generated root and provider tables.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        register.invoke(LogisticsCenter, "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Root\$\$Core")
        register.invoke(LogisticsCenter, "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Providers\$\$Core")
        val app = RuntimeEnvironment.getApplication()
        HTAliasRouter.init(app, true)
        Utils.init(app)
        RetrofitManager.init(StoreStubServer.shared().baseUrl())

        // blockingFirst waits for the first emission, so the status query below runs only after
        // the subscribe request has completed.
        assertTrue(MainViewModel().subscribe("WA_NEWS", app).blockingFirst())
        // A whatsAppSubscriptionStatus of 1 shows the server recorded the subscription.
        assertEquals(1, MessageNotificationVModel().querySubscriptionStatus().blockingFirst().whatsAppSubscriptionStatus)
    }
}
