package com.heytap.store.message

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.heytap.store.message.impl.MessageActivity
import com.heytap.store.message.impl.R
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.stub.StoreStubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** M1 on screen: the message centre opens with one page per message category of the server. */
@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {

    @Test
    fun opensWithOnePagePerCategory() {
        RetrofitManager.init(StoreStubServer.shared().baseUrl())
        val activity = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val pager = { activity.findViewById<ViewPager2>(R.id.message_viewpager2) }
        val end = System.currentTimeMillis() + 10_000
        while ((pager()?.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(2, pager().adapter!!.itemCount)
    }
}
