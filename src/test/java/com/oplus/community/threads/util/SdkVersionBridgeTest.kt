package com.oplus.community.threads.util

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.heytap.store.impl.CommonWebViewFragment
import com.heytap.store.impl.WebActivity
import com.heytap.store.impl.jsbridge.OppoStoreClientStoreJS
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A store web page asks the store bridge for the community SDK version. */
@RunWith(RobolectricTestRunner::class)
class SdkVersionBridgeTest {

    @Test
    fun storePageReadsTheCommunitySdkVersion() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebActivity::class.java)
            .putExtra("data", "https://shop.test/page.html")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CommonWebViewFragment>().first()
        val bridge = shadowOf(fragment.mWebView!!)
            .getJavascriptInterface(OppoStoreClientStoreJS::class.java.simpleName) as OppoStoreClientStoreJS
        assertEquals("1.0.8-SNAPSHOT", bridge.getCommunitySDKVersion())
    }
}
