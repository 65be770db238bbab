/*
 * Round-trips an e-mail subscription through MessageNotificationVModel against the stub store
 * server. It subscribes and reads status 1, unsubscribes and reads status 0, then checks that an
 * unknown event is refused with the server's message. The router tables, router, utilcode and
 * Retrofit are set up first, in the same order as in the other subscription test. Each step blocks
 * on its first emission, so the steps run strictly in sequence on one model.
 */
package com.heytap.usercenter.message

import com.blankj.utilcode.util.Utils
import com.heytap.store.platform.htrouter.core.LogisticsCenter
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** U3: the e-mail subscription is saved on the server and read back; an unknown event is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageNotificationVModelTest {

    @Test
    fun emailSubscriptionIsSavedAndReadBack() {
        // the route tables the app loads at start (the subscription's risk token goes through the risk-control service)
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        register.invoke(LogisticsCenter, "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Root\$\$Core")
        register.invoke(LogisticsCenter, "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Providers\$\$Core")
        val app = RuntimeEnvironment.getApplication()
        HTAliasRouter.init(app, true)
        Utils.init(app) // as utilcode's own file provider does when the app starts
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        // A single model serves every step, so each status read sees the result of the step before
        // it.
        val model = MessageNotificationVModel()

        assertTrue(model.subscribe("EMAIL_NEWS", app).blockingFirst().success)
        assertEquals(1, model.querySubscriptionStatus().blockingFirst().emailSubscriptionStatus)

        // unsubscribe takes the event and a second argument of 1; afterwards the status query
        // reads 0.
        assertTrue(model.unsubscribe("EMAIL_NEWS", 1).blockingFirst().success)
        assertEquals(0, model.querySubscriptionStatus().blockingFirst().emailSubscriptionStatus)

        // The refusal comes back as a normal emission with success false rather than as an error,
        // so blockingFirst returns it and its message can be compared.
        val refused = model.subscribe("NO_SUCH_EVENT", app).blockingFirst()
        assertFalse(refused.success)
        assertEquals("no such event: NO_SUCH_EVENT", refused.message)
    }
}
