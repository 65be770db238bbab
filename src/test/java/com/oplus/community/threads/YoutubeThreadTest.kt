package com.oplus.community.threads

import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZUtils
import cn.jzvd.Jzvd
import com.heytap.store.AppLauncher
import com.heytap.store.CommunityTestSdk
import com.oplus.community.common.ui.custommedia.JZMediaExo
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemVideoNormalBinding
import com.oplus.community.shorts.databinding.ThreadsDetailsItemVideoYoutubeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

/**
 * T1: a moment thread whose media is a YouTube link opens from a community link and shows the YouTube player row;
 * a moment whose first attachment is a video shows its own player row, and play reaches the player; in fullscreen a drag
 * up on the left of the video raises the brightness.
 */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(qualifiers = "h2000dp")
class YoutubeThreadTest {
    /** Opens thread [tid] from its community link; answers the page's list. */
    private fun openThread(tid: Int): RecyclerView = CommunityTestSdk.openThread(tid).findViewById(R.id.article_recycler_view)

    private inline fun <reified B : ViewDataBinding> RecyclerView.rows() =
        (0 until childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(getChildAt(it)) as? B }

    @Test
    fun aMomentWithAYoutubeLinkShowsItsPlayer() {
        val list = openThread(701)
        assertTrue(AppLauncher.waitFor { list.rows<ThreadsDetailsItemVideoYoutubeBinding>().size == 1 })
        // the link's video id was taken and the player initialized with it: the player view is shown
        assertEquals(View.VISIBLE, list.rows<ThreadsDetailsItemVideoYoutubeBinding>().single().videoView.visibility)
    }

    @Test
    fun aMomentWithAVideoAttachmentShowsItsPlayerAndPlays() {
        val list = openThread(603)
        assertTrue(AppLauncher.waitFor { list.rows<ThreadsDetailsItemVideoNormalBinding>().size == 1 })
        val player = list.rows<ThreadsDetailsItemVideoNormalBinding>().single().videoView
        // the attachment's snapshot is the poster, and the play button shows over it
        assertTrue(AppLauncher.waitFor { player.posterImageView.drawable != null })
        assertEquals(View.VISIBLE, player.posterImageView.visibility)
        assertEquals(View.VISIBLE, player.startButton.visibility)
        // play starts the video: the player becomes the current one, preparing through its Exo media interface
        player.startButton.performClick()
        assertSame(player, Jzvd.CURRENT_JZVD)
        assertEquals(Jzvd.STATE_PREPARING, player.state)
        assertTrue(player.mediaInterface is JZMediaExo)
    }

    @Test
    fun inFullscreenADragUpOnTheLeftOfTheVideoRaisesTheBrightness() {
        val list = openThread(603)
        assertTrue(AppLauncher.waitFor { list.rows<ThreadsDetailsItemVideoNormalBinding>().size == 1 })
        val player = list.rows<ThreadsDetailsItemVideoNormalBinding>().single().videoView
        player.startButton.performClick()
        // Robolectric's host renders no video: the test gives the Exo listener what ExoPlayer reports once the video is ready
        // and its first frame drawn; the player then plays and shows its controls
        (player.mediaInterface as JZMediaExo).run { onPlaybackStateChanged(Player.STATE_READY); onRenderedFirstFrame() }
        assertTrue(player.fullscreenButton.isShown)
        player.fullscreenButton.performClick()
        assertTrue(AppLauncher.waitFor { player.screen == Jzvd.SCREEN_FULLSCREEN && player.textureViewContainer.height > 0 })
        // the window follows the system brightness, which a device has and Robolectric's host lacks: 102 of 255
        val window = JZUtils.scanForActivity(player.context).window
        assertTrue(window.attributes.screenBrightness < 0)
        Settings.System.putInt(player.context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 102)
        // a drag up of 300 px on the left of the video surface
        val surface = player.textureViewContainer
        val x = surface.width / 8f
        val y = surface.height * 3 / 4f
        fun touch(action: Int, toY: Float) = MotionEvent.obtain(0, 0, action, x, toY, 0).also { surface.dispatchTouchEvent(it) }
        touch(MotionEvent.ACTION_DOWN, y)
        touch(MotionEvent.ACTION_MOVE, y - 300)
        touch(MotionEvent.ACTION_UP, y - 300)
        // the window is brighter than the system's 102 / 255 = 0.4
        assertTrue("${window.attributes.screenBrightness}", window.attributes.screenBrightness > 0.4f)
    }
}
