/*
 * Opens the fullscreen video feed from a deep link and checks the pager's pages and the guide
 * fragment's removal. The link becomes a destination navigated from the application context, and
 * the intent it started is used to build ArenaFullscreenActivity. The pager's adapter is polled
 * until three items arrive and then compared by video id.
 */
package com.oplus.community.shorts

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ApplicationProvider
import com.heytap.store.AppLauncher
import com.heytap.store.CommunityTestSdk
import com.oplus.community.api.navigation.destination
import com.oplus.community.api.navigation.navigate
import com.oplus.community.shorts.ui.adapter.ArenaPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** SH1: a feed link opens the video of a content pool with its neighbours; the swipe guide shows until tapped. */
@RunWith(RobolectricTestRunner::class)
class ShortVideoFeedTest {
    @Test
    fun aFeedLinkOpensTheVideoBetweenItsNeighbours() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        CommunityTestSdk.start()
        destination(Uri.parse("opluscommunity://links.example/app/video_feed?videoId=9002&contentPoolId=31&tid=502")) {
            // Starting an activity from the application context, not an activity, needs
            // FLAG_ACTIVITY_NEW_TASK.
            launchMode = Intent.FLAG_ACTIVITY_NEW_TASK
        }!!.navigate(app)
        val activity = Robolectric.buildActivity(ArenaFullscreenActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        assertTrue(AppLauncher.waitFor { pager.adapter?.itemCount == 3 })
        // the linked video, the pool's video before it and the one after it (pool 31 only)
        assertEquals(listOf(9001L, 9002L, 9003L), (pager.adapter as ArenaPagerAdapter).snapshot().map { it?.videoInfo?.id })
        // The pager must sit on the linked video, index 1 of [9001, 9002, 9003], not on the first
        // page.
        assertEquals(9002L, (pager.adapter as ArenaPagerAdapter).snapshot()[pager.currentItem]?.videoInfo?.id)

        val guide = activity.supportFragmentManager.findFragmentByTag("tag_fragment_guide")!!
        guide.requireView().performClick()
        // The guide's removal is asynchronous, so its absence by tag is polled rather than checked
        // once.
        assertTrue(AppLauncher.waitFor { activity.supportFragmentManager.findFragmentByTag("tag_fragment_guide") == null })
    }
}
