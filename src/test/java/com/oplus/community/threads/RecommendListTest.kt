/*
 * Opens a product's recommendation list from a deep link and checks its rows and what a tap on the
 * first one starts. The link becomes a destination navigated from the application context with
 * NEW_TASK, and RecommendListActivity is built from the intent it started. The adapter is polled
 * until it holds four entries and the first has a view holder. The tap's intent is then read from
 * the application's shadow, with its video and pool extras.
 */
package com.oplus.community.threads

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.heytap.store.AppLauncher
import com.heytap.store.CommunityTestSdk
import com.oplus.community.api.navigation.destination
import com.oplus.community.api.navigation.navigate
import com.oplus.community.shorts.ArenaFullscreenActivity
import com.oplus.community.shorts.R
import com.oplus.community.threads.recommends.adapter.RecommendListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** T3: a product's recommendations, opened through CommunityShorts.navigate with a link; a video card opens the feed on it. */
@RunWith(RobolectricTestRunner::class)
class RecommendListTest {
    @Test
    fun aProductsThreadsAreListedAndAVideoOpensTheFeed() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        CommunityTestSdk.start()
        destination(Uri.parse("opluscommunity://links.example/app/influence?spu=SPU-7")) {
            launchMode = Intent.FLAG_ACTIVITY_NEW_TASK
        }!!.navigate(app)
        val activity = Robolectric.buildActivity(RecommendListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_recommend_list)
        val adapter = list.adapter as RecommendListAdapter
        // Both conditions are needed: data can hold four entries before the first row is laid out,
        // and the tap needs that row's holder.
        assertTrue(AppLauncher.waitFor { adapter.data.size == 4 && list.findViewHolderForAdapterPosition(0) != null })
        // the product's three threads (not another product's), then the end row: less than a page came
        assertEquals(listOf(501L, 502L, 504L, null), adapter.data.map { it.recommendInfo?.id })

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val feed = shadowOf(app).nextStartedActivity
        assertEquals(ArenaFullscreenActivity::class.java.name, feed.component?.className)
        // Extras are read by their full keys with 0 as default, so a missing extra fails as 0.
        assertEquals(9001L, feed.getLongExtra("com.oplus.community.shorts.Extras.KEY_VIDEO_ID", 0))
        assertEquals(31L, feed.getLongExtra("com.oplus.community.shorts.Extras.KEY_CONTENT_POOL_ID", 0))
    }
}
