/*
 * Checks UcCreditDispatcherManager. With every dispatcher registered as null, it answers empty
 * strings for host region and device type, and 1 for CTA status and for showCtaView's value.
 * Registered dispatchers replace these answers, and unregister brings the default CTA status back.
 */
package com.platform.usercenter.credits

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.platform.usercenter.mctools.McBaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** C4: what the credit pages ask the host through the registered dispatchers, and the answers without them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UcCreditDispatcherManagerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun hostAnswersThroughDispatchersElseDefaults() {
        McBaseApp.init(app)
        val manager = UcCreditDispatcherManager.getInstance()
            .registBaseDispatcher(null).registCtaDispatcher(null).registExternalDispatcher(null)
        assertEquals("", manager.hostRegion)
        assertEquals(1, manager.getCtaStatus(app))
        assertEquals(1, manager.showCtaView(null).value)
        assertEquals("", manager.getDeviceType(app))

        // Only getHostRegion is overridden, so the interface's own implementations serve its other
        // methods.
        manager.registBaseDispatcher(object : UcBaseDispatcher {
            override fun getHostRegion(context: Context?) = "IN"
        }).registCtaDispatcher(object : UcCreditCtaDispatcher {
            override fun getCtaStatus(context: Context?) = 0
            override fun showCtaView(activity: FragmentActivity?): LiveData<Int> = MutableLiveData(0)
        })
        assertEquals("IN", manager.hostRegion)
        assertEquals(0, manager.getCtaStatus(app))
        manager.unregister()
        // After unregister, the CTA status falls back to the default of 1.
        assertEquals(1, manager.getCtaStatus(app))
    }
}
