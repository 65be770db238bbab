/*
 * Turns the app's notifications off in Robolectric's NotificationManager shadow and starts Main on
 * the home tab against StoreStubServer. It agrees to the privacy notice and expects the
 * NotificationPermissionDialog next. Clicking its open button must start an intent with the app
 * notification settings action.
 */
package com.heytap.store.message

import android.app.NotificationManager
import android.provider.Settings
import com.heytap.store.AppLauncher
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.home.view.dialog.PrivacyDialog
import com.heytap.store.message.dialog.NotificationPermissionDialog
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** M1: with the app's notifications off, the home tab's popup chain (after the privacy notice) asks for them; "open" goes to their settings. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionDialogTest {

    @Test
    fun homeTabAsksForNotificationsWhenTheyAreOff() {
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        val app = RuntimeEnvironment.getApplication()
        // Notifications are switched off before Main is created, so the popup chain sees them off
        // from its first check.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        AppLauncher.create(MainActivity.intentFor(app, HomeTab.HOME.index))
        AppLauncher.shownDialog(PrivacyDialog::class.java)!!.binding.tvButton.performClick()

        AppLauncher.shownDialog(NotificationPermissionDialog::class.java)!!.binding.btOpen.performClick()
        // Drains every started intent, since other activities may have started too. The list is
        // the failure message.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS })
    }
}
