package com.heytap.store.service

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.heytap.store.AppLauncher
import com.heytap.store.stub.StoreStubServer
import com.heytap.store.view.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** S5: a push message becomes a notification; before the privacy agreement its click goes through Splash. */
@RunWith(RobolectricTestRunner::class)
class PushServiceTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StoreStubServer.shared()
        }
    }

    @Test
    fun pushMessageShowsANotificationThatOpensSplash() {
        val service = Robolectric.buildService(PushService::class.java).create().get()
        val message = RemoteMessage.Builder("store@fcm.googleapis.com")
            .setMessageId("m-1")
            .addData("data", """{"title":"Flash sale","content":"Reno 12 Pro at 10% off today"}""")
            .build()
        service.onMessageReceived(message)
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // the message is read on a worker thread: wait (up to 10 s) for the notification it posts
        for (i in 1..100) if (shadowOf(manager).allNotifications.isEmpty()) { Thread.sleep(100); AppLauncher.settle(100) }

        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Flash sale", notification.extras.getString(Notification.EXTRA_TITLE))
        val click = shadowOf(notification.contentIntent).savedIntent
        val trampoline = Robolectric.buildActivity(PushNotificationTrampolineActivity::class.java, click).create().get()
        assertEquals(SplashActivity::class.java.name, shadowOf(trampoline).nextStartedActivity.component!!.className)
    }
}
