/*
 * Walks from the settings page to the India notification screen as a signed-in user and turns on
 * the e-mail switch. The main activity is created on the ME tab and the user logged in before the
 * settings page is built. Clicking the notification row only queues an activity start, which the
 * test then creates by hand. The switch is touched only once it is enabled. After the click, the
 * test waits until it is both enabled and checked before asking the server for the stored status.
 */
package com.heytap.usercenter.message

import android.view.View
import android.widget.CompoundButton
import com.heytap.store.AppLauncher
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import com.heytap.user.UserService
import com.heytap.usercenter.R
import com.heytap.usercenter.SettingActivity
import com.heytap.usercenter.accountapp.SystemAccountApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** U3: the settings page's notification row opens the India screen; with the store's remote config, the e-mail switch saves the subscription on the server. */
@RunWith(RobolectricTestRunner::class)
class IndiaMessageNotificationActivityTest {

    @After
    fun signOut() = SystemAccountApp.logout()

    @Test
    fun emailSwitchSavesTheSubscription() {
        // Calling shared() first makes sure the stub server exists before anything in the app
        // sends a request.
        StoreStubServer.shared()
        AppLauncher.agreePrivacyAndStore()
        val app = RuntimeEnvironment.getApplication()
        AppLauncher.create(MainActivity.intentFor(app, HomeTab.ME.index))
        HTAliasRouter.getInstance().getService(UserService::class.java)!!.login(app, "", "ACCOUNT")
        AppLauncher.settle(3000)

        AppLauncher.create(SettingActivity.intentFor(app)).findViewById<View>(R.id.cl_notification).performClick()
        // Robolectric only records the intent the click started and does not run it, so the screen
        // is created from that intent here.
        val screen = AppLauncher.create(shadowOf(app).nextStartedActivity) as IndiaMessageNotificationActivity
        val email = screen.findViewById<CompoundButton>(R.id.sw_email)
        // enabled once the remote config is ready and the server's status (not subscribed) is shown
        assertTrue(AppLauncher.waitFor { email.isEnabled })
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.cl_email_option).visibility)

        email.performClick()
        // Waits for the switch to be enabled and checked again before the server is queried, so
        // the query follows the save.
        assertTrue(AppLauncher.waitFor { email.isEnabled && email.isChecked })
        // A status of 1 means subscribed; it is read from the server through a fresh view model.
        assertEquals(1, MessageNotificationVModel().querySubscriptionStatus().blockingFirst().emailSubscriptionStatus)
    }
}
