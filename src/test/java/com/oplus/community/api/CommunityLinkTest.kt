/*
 * Checks that a store web page can open a community link. A WebActivity is built on a shop page,
 * its fragment's WebView yields the store JS bridge, and showCommunitySDKDetail is called with the
 * link as a page would call it. An influence link on the expected scheme starts the recommendation
 * list with the spu and a StoreSDK entry name. A link with another scheme and host starts nothing.
 */
package com.oplus.community.api

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.heytap.store.impl.CommonWebViewFragment
import com.heytap.store.impl.WebActivity
import com.heytap.store.impl.jsbridge.OppoStoreClientStoreJS
import com.oplus.community.threads.RecommendListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** CC6: a store page opens a community link through the store bridge and the community's Destination. */
@RunWith(RobolectricTestRunner::class)
class CommunityLinkTest {
    /**
     * Returns the intent the activity started after the bridge call, or null if it started none.
     */
    private fun open(link: String): Intent? {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebActivity::class.java)
            .putExtra("data", "https://shop.test/page.html")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CommonWebViewFragment>().first()
        // The bridge is registered on the WebView under the bridge class's simple name.
        val bridge = shadowOf(fragment.mWebView!!)
            .getJavascriptInterface(OppoStoreClientStoreJS::class.java.simpleName) as OppoStoreClientStoreJS
        bridge.showCommunitySDKDetail(link)
        // Runs work the bridge posted to the main thread before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun influenceLinkOpensRecommendations() {
        val started = open("opluscommunity://links.example/app/influence/?spu=SPU-7")!!
        assertEquals(RecommendListActivity::class.java.name, started.component?.className)
        // The spu query parameter becomes the recommendation list's SPU extra.
        assertEquals("SPU-7", started.getStringExtra("com.oplus.community.shorts.Extras.KEY_SPU_ID"))
        assertEquals("StoreSDK", started.getStringExtra("com.oplus.community.shorts.Extras.KEY_Entry_Name"))
    }

    @Test
    fun linkOfAnotherHostOpensNothing() {
        // With a different scheme and host the bridge starts no activity, so the queue is empty.
        assertNull(open("shorts://elsewhere.example/app/influence?spu=SPU-7"))
    }
}
