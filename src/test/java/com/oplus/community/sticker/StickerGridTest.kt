package com.oplus.community.sticker

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.oplus.community.screens.LargeAvatarActivity
import com.oplus.community.sticker.ui.StickerAdapter
import com.oplus.community.sticker.ui.StickerGridFragment
import com.oplus.community.sticker.ui.entity.EmojiSticker
import com.oplus.community.sticker.ui.entity.Sticker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** T4: the emoji pack's grid in a Hilt community screen lists the pack, and a sticker picked in it is handed to the caller. */
@RunWith(RobolectricTestRunner::class)
class StickerGridTest {

    @Test
    fun theEmojiGridListsThePackAndCommitsAPickedSticker() {
        val activity = Robolectric.buildActivity(LargeAvatarActivity::class.java).setup().get()
        val pack = runBlocking { EmojiSticker.loadFromAssetConfig(activity) }
        val committed = mutableListOf<Sticker>()
        val fragment = pack.createFragment { committed += it } as StickerGridFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.stickerGrid)
        val adapter = grid.adapter as StickerAdapter
        repeat(100) { if (adapter.itemCount < pack.stickers!!.size) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertTrue(adapter.itemCount >= pack.stickers!!.size)

        val first = pack.stickers!!.first()
        adapter.onCommitSticker(first)
        assertEquals(listOf(first), committed)
    }
}
