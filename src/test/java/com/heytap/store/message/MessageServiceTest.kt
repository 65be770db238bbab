package com.heytap.store.message

import android.app.Activity
import com.heytap.store.message.api.MessageService
import com.heytap.store.message.impl.MessageActivity
import com.heytap.store.message.service.IMessageService
import com.heytap.store.platform.htrouter.core.LogisticsCenter
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** M1 from its callers' side: the router's "/message/messageService" opens the centre and counts unread messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageServiceTest {

    @Test
    fun routerServiceOpensTheCentreAndReadsTheUnreadCount() {
        // the tables HTPlatformInitializer registers by name at start
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        listOf("Root", "Providers").forEach { register.invoke(LogisticsCenter, "com.heytap.store.platform.htrouter.routes.HTRouter\$\$$it\$\$message_impl") }
        HTAliasRouter.init(RuntimeEnvironment.getApplication(), true)
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val service = HTAliasRouter.getInstance().getService(IMessageService::class.java)!!

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        service.startMessageActivity(activity)
        assertEquals(MessageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val unread = RetrofitManager.getApiService(MessageService::class.java).getUnreadMessageCount().blockingFirst().data!!.newMessageCount
        assertEquals(unread, service.obsMessageRead().blockingFirst().newMessageCount)
    }
}
