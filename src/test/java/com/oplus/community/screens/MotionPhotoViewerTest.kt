/*
 * Opens a motion photo through GalleryUtils.openGallery and checks that GalleryActivity shows it
 * on the motion view with the video embedded in the file. The photo is a JPEG carrying the
 * MOTION_PHOTO_XMP block, followed by an 8-byte payload. ShadowMediaPlayer is told that any media
 * lasts 1000 ms and reports video rendering at offset 0. The viewer is built from the intent
 * openGallery recorded, and the main looper is stepped until the first page's motion view has a
 * player and a visible view. Finally the extracted file in motion_videos must equal the payload
 * byte for byte.
 */
package com.oplus.community.screens

import android.app.Activity
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import com.garberex.appcompat.viewpager.COUIViewPager2
import com.oplus.community.common.ui.utils.GalleryUtils
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.screens.adapter.ImageViewHolder
import com.oplus.gallery.olive_decoder.MOTION_PHOTO_XMP
import com.oplus.gallery.olive_decoder.jpegWithXmp
import com.oplus.microfiche.initializer.MicroficheAppInitializer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/** SH3: a thread's motion photo opens in the viewer on its motion view; the photo's embedded video is extracted and handed to the view's player. */
@RunWith(RobolectricTestRunner::class)
class MotionPhotoViewerTest {

    @Test
    fun aMotionPhotoOpensOnItsMotionViewWithItsVideo() {
        // A JPEG carrying the XMP motion-photo directory, with its 8-byte video appended, as a camera writes it.
        val jpeg = jpegWithXmp(MOTION_PHOTO_XMP)
        // These 8 bytes are what the extracted video file is compared against at the end.
        val video = "ftypmp42".toByteArray()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val photo = File(activity.cacheDir, "motion.jpg").apply { writeBytes(jpeg + video) }
        // The device's media framework plays the extracted video and reports its first frame rendered.
        ShadowMediaPlayer.setMediaInfoProvider {
            ShadowMediaPlayer.MediaInfo(1000, 0).apply { scheduleInfoAtOffset(0, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0) }
        }

        val images = listOf(AttachmentInfoDTO.generateAttachmentImageForUrl(photo.toURI().toString(), true))
        // Position 0 opens the single image. The start is recorded on the activity and read below
        // through nextStartedActivity.
        GalleryUtils.openGallery(activity, null, images, null, "Circle_ArticleDetails", 0, GalleryUtils.SAVE_AND_SHOW_LARGER)
        // MicroficheAppInitializer is run by hand before the viewer is built, since nothing else
        // in this test starts it.
        AppInitializer.getInstance(activity.application).initializeComponent(MicroficheAppInitializer::class.java)
        val viewer = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()

        // COUIViewPager2 wraps a ViewPager2, whose first child is the RecyclerView holding the
        // pages.
        val pages = viewer.findViewById<COUIViewPager2>(R.id.viewPager).viewPager2.getChildAt(0) as RecyclerView
        // This is null until position 0 is bound, or when that holder is not an ImageViewHolder.
        val page = { pages.findViewHolderForAdapterPosition(0) as? ImageViewHolder }
        val end = System.currentTimeMillis() + 60_000
        // This is true only when the motion view has a player and its view is VISIBLE. A missing
        // holder or video reads as false.
        val shown = { page()?.binding?.motionPhotoImage?.video?.let { it.getPlayer() != null && it.getView().visibility == View.VISIBLE } == true }
        // One main-looper task at a time: until its first frame is reported, the motion view re-posts its check every turn.
        while (!shown() && System.currentTimeMillis() < end) {
            // Each turn runs a single task and sleeps 5 ms, for at most 60 seconds, so the
            // condition is rechecked between tasks.
            shadowOf(Looper.getMainLooper()).runOneTask(); Thread.sleep(5)
        }
        val holder = page()!!
        assertTrue(shown())
        assertEquals(View.VISIBLE, holder.binding.motionPhotoImage.visibility)
        // The still image view is hidden while the motion view is shown.
        assertEquals(View.GONE, holder.binding.bigImageView.visibility)
        assertEquals(View.VISIBLE, viewer.findViewById<View>(R.id.buttonMotionPhoto).visibility)
        // The holder keeps the very player the motion view plays with, not a second one.
        assertSame(holder.mPlayer, holder.binding.motionPhotoImage.video?.getPlayer())
        // The directory must hold exactly one file, and its bytes must be the appended payload.
        // This shows the video was taken from the end of the JPEG.
        assertArrayEquals(video, File(viewer.externalCacheDir, "motion_videos").listFiles()!!.single().readBytes())
    }
}
