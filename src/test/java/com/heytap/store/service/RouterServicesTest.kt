/*
 * Starts the app from its launcher intent, then asks HTAliasRouter for four service interfaces.
 * Each one must resolve to its implementation class. AppService must also report the India app and
 * a base URL on the same port as StoreStubServer. The @BeforeClass hook starts the shared server
 * before any test, so the requests made during the launch have something to answer them.
 */
package com.heytap.store.service

import com.heytap.store.AppLauncher
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.message.service.IMessageService
import com.heytap.store.message.service.MessageServiceImpl
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.riskcontrol.IRiskControlService
import com.heytap.store.platform.riskcontrol.impl.service.RiskControlServiceImpl
import com.heytap.store.stub.StoreStubServer
import com.heytap.user.UserService
import com.heytap.user.impl.UserServiceImpl
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After the start, the router hands out the @Route services and they answer. */
@RunWith(RobolectricTestRunner::class)
class RouterServicesTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StoreStubServer.shared()
        }
    }

    @Test
    fun routerServicesAnswer() {
        // The router is queried only after this launch returns, so the lookups see whatever the
        // start registered.
        AppLauncher.launch(AppLauncher.launcherIntent(), hops = 0, settleMs = 500)
        val appService = HTAliasRouter.getInstance().getService(AppService::class.java)
        assertTrue(appService is AppServiceImpl)
        // the India build: DispatcherImpl's app type, the base URL of the checked environment
        assertTrue(appService!!.isIndiaStoreApp())
        // Only the ports are compared, so the check still holds when the two URLs name the same
        // host in different ways.
        assertEquals(URI(StoreStubServer.shared().baseUrl()).port, URI(appService.getBaseUrl()).port)
        assertTrue(HTAliasRouter.getInstance().getService(UserService::class.java) is UserServiceImpl)
        assertTrue(HTAliasRouter.getInstance().getService(IMessageService::class.java) is MessageServiceImpl)
        assertTrue(HTAliasRouter.getInstance().getService(IRiskControlService::class.java) is RiskControlServiceImpl)
    }
}
