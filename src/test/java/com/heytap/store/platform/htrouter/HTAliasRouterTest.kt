/*
 * Checks HTAliasRouter's lookups by interface and by path on a plain Application, so only the
 * routing tables registered here are known. Before each test, the private LogisticsCenter.register
 * is called by reflection with the root and provider table class names, and then the router is
 * initialised. Lookups depend on both steps having run.
 */
package com.heytap.store.platform.htrouter

import org.robolectric.RuntimeEnvironment
import com.heytap.store.platform.htrouter.core.LogisticsCenter
import com.heytap.store.platform.htrouter.exception.NoRouteFoundException
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.riskcontrol.IRiskControlService
import com.heytap.store.platform.riskcontrol.impl.service.RiskControlServiceImpl
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// a plain Application: the router is tested apart from the app's start
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HTAliasRouterTest {

    @Before
    fun registerTables() {
        // the way HTPlatformInitializer registers the generated tables: by class name, by reflection
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        // register is not public, so isAccessible is set to let the test call it.
        register.isAccessible = true
        // Each $ is escaped as \$ so that Kotlin does not read the class name as a string
        // template.
        register.invoke(LogisticsCenter, "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Root\$\$Core")
        register.invoke(LogisticsCenter, "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Providers\$\$Core")
        HTAliasRouter.init(RuntimeEnvironment.getApplication(), true)
    }

    @Test
    fun serviceByInterfaceAndByPathIsTheOneImplementation() {
        val byInterface = HTAliasRouter.getInstance().getService(IRiskControlService::class.java)
        assertTrue(byInterface is RiskControlServiceImpl)
        // The lookup by path must return the very same instance as the lookup by interface. This
        // shows that both ways resolve to one shared service object.
        assertSame(byInterface, HTAliasRouter.instance.navigation("/riskcontrolcomponent/riskcontrolservice"))
    }

    @Test
    fun unknownInterfaceGivesNullAndUnknownPathThrows() {
        // An interface with no registered provider gives null instead of an exception, while an
        // unknown path throws.
        assertNull(HTAliasRouter.getInstance().getService(Runnable::class.java))
        try {
            HTAliasRouter.getInstance().navigation("/nowhere/page")
            // This line is reached only if navigation returned. It throws AssertionError rather
            // than NoRouteFoundException, so the catch below does not swallow it.
            throw AssertionError("expected NoRouteFoundException")
        } catch (expected: NoRouteFoundException) {
        }
    }
}
