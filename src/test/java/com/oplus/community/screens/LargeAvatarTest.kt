/*
 * Starts LargeAvatarActivity with a UserInfo whose avatar is a file URI to a PNG written into the
 * cache. It then waits for the avatar view to hold a bitmap. The picture is 40 by 20 pixels, so
 * the width-to-height ratio of 2.0 checked at the end shows the bitmap came from that file,
 * whatever scaling was applied on the way.
 */
package com.oplus.community.screens

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.screens.databinding.ActivityLargeAvatarBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** SH3: the large-avatar screen, given a user, shows the picture at that user's avatar address. */
@RunWith(RobolectricTestRunner::class)
class LargeAvatarTest {

    @Test
    fun theUsersAvatarIsShown() {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The PNG is written with the JVM's ImageIO, since Robolectric tests run on the desktop
        // JVM.
        val picture = File(app.cacheDir, "avatar.png").apply { ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", this) }
        val intent = Intent(app, LargeAvatarActivity::class.java)
            .putExtra("key_user_info", UserInfo(id = 7L, _avatar = picture.toURI().toString()))
        val activity = Robolectric.buildActivity(LargeAvatarActivity::class.java, intent).setup().get()

        // The first child of android.R.id.content is the layout root, which
        // DataBindingUtil.getBinding maps back to its binding.
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val avatar = DataBindingUtil.getBinding<ActivityLargeAvatarBinding>(root)!!.userAvatar
        val end = System.currentTimeMillis() + 60_000
        // The picture is not set during setup. Each turn advances the main looper 50 ms and sleeps
        // 20 ms, for at most 60 seconds, until a BitmapDrawable is set.
        while (avatar.drawable !is BitmapDrawable && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
        val bitmap = (avatar.drawable as BitmapDrawable).bitmap
        assertTrue("${bitmap.width}x${bitmap.height}", bitmap.width > 0)
        // 40 / 20 = 2.0, with 0.1 of tolerance for rounding in a scaled bitmap.
        assertEquals(2.0, bitmap.width.toDouble() / bitmap.height, 0.1)
    }
}
