/*
 * Feeds PushService a Firebase RemoteMessage and waits for the notification it posts. It then
 * follows the notification's click intent through PushNotificationTrampolineActivity to see which
 * activity gets started. The target depends on the privacy agreement saved by
 * AppLauncher.agreePrivacyAndStore, so Splash is checked first, and only then does the test agree
 * and check Main. StoreStubServer is started once for the whole class.
 */
package com.heytap.store.service

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.heytap.store.AppLauncher
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.MainActivity
import com.heytap.store.view.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message becomes a notification; before the privacy agreement its click goes through Splash, after it straight to its target. */
@RunWith(RobolectricTestRunner::class)
class PushServiceTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Starts the shared StoreStubServer once, before any test in the class runs.
            StoreStubServer.shared()
        }
    }

    @Test
    fun theClickOpensSplashUntilThePrivacyAgreementThenHome() {
        // The message's "data" entry holds JSON with a title and content, and the title becomes
        // the notification's EXTRA_TITLE.
        val notification = notificationOf("""{"title":"Flash sale","content":"Reno 12 Pro at 10% off today"}""")
        assertEquals("Flash sale", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(SplashActivity::class.java.name, clickTarget(notification))

        AppLauncher.agreePrivacyAndStore()
        // The second message carries only a title. It is enough for a notification whose click
        // target can be checked.
        assertEquals(MainActivity::class.java.name, clickTarget(notificationOf("""{"title":"Flash sale"}""")))
    }

    private fun notificationOf(data: String): Notification {
        // cancelAll removes the earlier notifications, so single() below sees only the one posted
        // for this message.
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java).apply { cancelAll() }
        // create() runs the service's onCreate before the message is delivered.
        val service = Robolectric.buildService(PushService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("store@fcm.googleapis.com").setMessageId("m-1").addData("data", data).build())
        // the message is read on a worker thread: wait for the notification it posts
        assertTrue(AppLauncher.waitFor { shadowOf(manager).allNotifications.isNotEmpty() })
        // single() also asserts that exactly one notification was posted.
        return shadowOf(manager).allNotifications.single()
    }

    private fun clickTarget(notification: Notification): String {
        // savedIntent is the intent wrapped by the notification's PendingIntent.
        val click = shadowOf(notification.contentIntent).savedIntent
        // create() runs the trampoline's onCreate, which starts the target activity. Only that
        // activity's class name is returned.
        val trampoline = Robolectric.buildActivity(PushNotificationTrampolineActivity::class.java, click).create().get()
        return shadowOf(trampoline).nextStartedActivity.component!!.className
    }
}
