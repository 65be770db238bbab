package com.platform.usercenter.credits

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.platform.usercenter.credits.ui.CreditSignMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C1: the credit SDK starts from UCCreditAgent.Builder and opens its own daily sign-in page. */
@RunWith(RobolectricTestRunner::class)
class CreditSignPageTest {

    @Test
    fun signPageOpensFromTheCreditSdk() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        UCCreditAgent.Builder(app).setBaseDispatcher(UcBaseDispatcher { "IN" }).build()
        assertEquals("IN", UcCreditDispatcherManager.getInstance().hostRegion)

        UCCreditAgent.startCreditSignActivity(app, null)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CreditSignMainActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(CreditSignMainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
    }
}
