/*
 * Builds the emoji pack's StickerGridFragment in LargeAvatarActivity twice and checks its adapter
 * before and after a sticker is committed. The local open() puts a new fragment in place of the
 * content, with a callback that records committed stickers, then waits for the adapter to fill.
 * Once a commit is recorded and DataStore holds recently sent emojis, the second grid has three
 * more items than the pack, the first being a heading.
 */
package com.oplus.community.sticker

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oplus.community.datastore.DataStore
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

/** T4: the emoji pack's grid in a Hilt community screen lists the pack, and a sticker picked in it is handed to the caller and heads the grid next time. */
@RunWith(RobolectricTestRunner::class)
class StickerGridTest {

    @Test
    fun theEmojiGridListsThePackAndCommitsAPickedSticker() {
        val activity = Robolectric.buildActivity(LargeAvatarActivity::class.java).setup().get()
        val pack = runBlocking { EmojiSticker.loadFromAssetConfig(activity) }
        val committed = mutableListOf<Sticker>()
        fun open(): Pair<RecyclerView, StickerAdapter> {
            val fragment = pack.createFragment { committed += it } as StickerGridFragment
            // commitNow attaches the fragment synchronously, so requireView() works on the next
            // line.
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
            val grid = fragment.requireView().findViewById<RecyclerView>(R.id.stickerGrid)
            val adapter = grid.adapter as StickerAdapter
            // Polls up to 3000 times, 20 ms apart (about a minute), draining the main looper while
            // the adapter lacks items or the grid has no layout manager; it never fails by itself,
            // the assertions after open() do.
            repeat(3000) { if (adapter.itemCount < pack.stickers!!.size || grid.layoutManager == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            return grid to adapter
        }
        val adapter = open().second
        assertTrue(adapter.itemCount >= pack.stickers!!.size)

        val first = pack.stickers!!.first()
        adapter.onCommitSticker(first)
        assertEquals(listOf(first), committed)

        // Opened again, the grid starts with the sent emoji under its heading.
        repeat(3000) { if (DataStore.get("key_recently_sent_emojis", "").isBlank()) Thread.sleep(20) }
        // The loop above waits for the recently-sent key before reopening; the new grid must then
        // hold the pack's size plus three, e.g. 100 stickers give 103 items.
        val (grid, again) = open()
        assertEquals(pack.stickers!!.size + 3, again.itemCount)
        // The first item is bound by hand into a fresh holder so its text can be read whatever is
        // laid out on screen.
        val heading = again.createViewHolder(grid, again.getItemViewType(0)).also { again.bindViewHolder(it, 0) }
        assertEquals("Recently used", (heading.itemView as TextView).text.toString())
    }
}
