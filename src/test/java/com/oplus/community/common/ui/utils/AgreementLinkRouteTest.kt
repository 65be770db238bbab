package com.oplus.community.common.ui.utils

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.oplus.community.common.ui.widget.UrlAgreementSpan
import com.oplus.community.jsbridge.WebBrowser
import com.therouter.InnerTheRouterContentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An agreement link goes through TheRouter's "web_browser/activity" route (assets route map) to the community browser in agreement mode. */
@RunWith(RobolectricTestRunner::class)
class AgreementLinkRouteTest {

    @Test
    fun agreementLinkOpensTheBrowser() {
        // the manifest's TheRouter provider, started as the system starts it (Robolectric installs no manifest providers)
        Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java, "com.heytap.store.therouter.TheRouteContentProvider")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val url = "https://communityin.vendor.example/agreement"
        UrlAgreementSpan(url).onClick(TextView(activity))

        var intent: Intent? = null
        for (i in 0 until 1200) { // the route map loads on TheRouter's own thread; the navigation waits for it
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(activity).nextStartedActivity ?: continue
            break
        }
        assertEquals(WebBrowser::class.java.name, intent!!.component!!.className)
        assertEquals(url, intent.getStringExtra("url"))
        assertTrue(intent.getBooleanExtra("key_is_agreement", false))
    }
}
