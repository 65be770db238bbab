/*
 * Runs against a plain android.app.Application, so none of the store's own startup happens. The
 * test registers the user module's router classes by reflection, then initialises HTAliasRouter
 * and the account SDK, in that order. It signs in through UserService and signs out through
 * SystemAccountApp, checking SSOID, user name, token and the loginStatus value at each stage.
 */
package com.heytap.user

import com.heytap.store.platform.htrouter.core.LogisticsCenter
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.usercenter.accountapp.SystemAccountApp
import com.platform.usercenter.account.ams.AcAccountManager
import com.platform.usercenter.account.ams.AcOpenAccountConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.heytap.store.AppLauncher.waitFor

/** U7: sign-in, token and sign-out run from UserService through LocalUser and the account SDK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserServiceSignInTest {

    @Test
    fun signInThenSignOutInTheAccountApp() {
        // register is not accessible from here, hence getDeclaredMethod and isAccessible. It is
        // called with the route root and provider class names for user_impl so that UserService
        // can be resolved afterwards.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        register.invoke(LogisticsCenter, "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Root\$\$user_impl")
        register.invoke(LogisticsCenter, "com.heytap.store.platform.htrouter.routes.HTRouter\$\$Providers\$\$user_impl")
        val app = RuntimeEnvironment.getApplication()
        HTAliasRouter.init(app, true)
        // the way the store's MyAccountWrapper starts the SDK
        AcAccountManager.init(app, AcOpenAccountConfig.Builder().setAppId("store").setAppKey("key").create())

        val userService = HTAliasRouter.getInstance().getService(UserService::class.java)!!
        assertEquals("", userService.getToken(app))

        userService.login(app, "", "ACCOUNT")
        // The result of waitFor is not asserted here; the checks that follow fail if the sign-in
        // never completes.
        waitFor { userService.loginStatus().value == true }
        assertEquals(SystemAccountApp.SSOID, userService.getSsoid())
        assertEquals(SystemAccountApp.USER_NAME, userService.getUserName())
        assertTrue(userService.isLogin())
        assertTrue(userService.getToken(app).isNotEmpty())
        assertEquals(true, userService.loginStatus().value)

        // the user signs out in the system account app: the logout callback clears the store's user
        SystemAccountApp.logout()
        waitFor { userService.loginStatus().value == false }
        assertEquals("", userService.getSsoid())
        assertFalse(userService.isLogin())
        assertEquals(false, userService.loginStatus().value)
        assertEquals("", userService.getToken(app))
    }
}
