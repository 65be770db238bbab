/*
 * Robolectric tests for the sticker UI. The first test opens the emoji pack's grid fragment and
 * commits its first sticker through the adapter. It then waits for the recent list to be stored
 * and reopens the grid to check the added rows and the heading. The second test hosts a
 * StickerPanelView under a headless fragment and checks that inserting a pack before pack 7 leaves
 * pack 7's page fragment as the same instance.
 */
package com.oplus.community.sticker

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.heytap.store.AppLauncher
import com.oplus.community.datastore.DataStore
import com.oplus.community.screens.LargeAvatarActivity
import com.oplus.community.sticker.ui.StickerAdapter
import com.oplus.community.sticker.ui.StickerGridFragment
import com.oplus.community.sticker.ui.entity.EmojiSticker
import com.oplus.community.sticker.ui.entity.Sticker
import com.oplus.community.sticker.ui.entity.StickerPack
import com.oplus.community.sticker.ui.widget.StickerPanelView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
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
        // setup() drives the activity to resumed, so the fragment transactions below can commit at
        // once.
        val activity = Robolectric.buildActivity(LargeAvatarActivity::class.java).setup().get()
        // runBlocking lets the pack finish loading from assets before the test goes on.
        val pack = runBlocking { EmojiSticker.loadFromAssetConfig(activity) }
        val committed = mutableListOf<Sticker>()
        // Each call replaces the content with a new fragment, so the second call builds a fresh
        // grid that reads the stored state anew.
        fun open(): Pair<RecyclerView, StickerAdapter> {
            val fragment = pack.createFragment { committed += it } as StickerGridFragment
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
            val grid = fragment.requireView().findViewById<RecyclerView>(R.id.stickerGrid)
            val adapter = grid.adapter as StickerAdapter
            // Up to 3000 rounds, each idling the main looper and sleeping 20 ms, until the adapter
            // holds the whole pack and the grid has a layout manager; once that is true, the
            // remaining rounds do nothing.
            repeat(3000) { if (adapter.itemCount < pack.stickers!!.size || grid.layoutManager == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            return grid to adapter
        }
        val adapter = open().second
        // The check is >= because the adapter may hold rows beyond the stickers themselves.
        assertTrue(adapter.itemCount >= pack.stickers!!.size)

        val first = pack.stickers!!.first()
        // The committed sticker reaches the lambda given to createFragment, which appends it to
        // committed.
        adapter.onCommitSticker(first)
        assertEquals(listOf(first), committed)

        // Opened again, the grid starts with the sent emoji under its heading.
        repeat(3000) { if (DataStore.get("key_recently_sent_emojis", "").isBlank()) Thread.sleep(20) }
        // The grid is kept because creating a view holder below needs a parent.
        val (grid, again) = open()
        // Three rows beyond the pack appear once a recent emoji is stored, the first of them being
        // the heading checked next.
        assertEquals(pack.stickers!!.size + 3, again.itemCount)
        // The holder is created and bound directly, so the row is checked without depending on
        // layout; position 0's view type selects the heading layout.
        val heading = again.createViewHolder(grid, again.getItemViewType(0)).also { again.bindViewHolder(it, 0) }
        assertEquals("Recently used", (heading.itemView as TextView).text.toString())
    }

    @Test
    fun aPackAddedBeforeAnotherKeepsThatPacksPage() {
        val activity = Robolectric.buildActivity(LargeAvatarActivity::class.java).setup().get()
        // The headless host fragment supplies the child FragmentManager that holds the page
        // fragments, which pageShown searches.
        val host = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "panel").commitNow() }
        val panel = StickerPanelView(activity).also { activity.setContentView(it); it.initializeWith(host) }
        val pager = panel.findViewById<ViewPager2>(R.id.viewPager2)
        val emoji = runBlocking { EmojiSticker.loadFromAssetConfig(activity) }
        // The packs differ only in id, from which their names are also made.
        fun pack(id: Long) = StickerPack(id, "Pack $id", StickerPack.Type.TYPE_IMAGE)
        // pageShown waits for the page count, jumps to the page without animation, takes
        // ViewPager2's inner RecyclerView, and returns the fragment whose view sits inside that
        // page's holder.
        fun pageShown(page: Int, count: Int): Fragment {
            assertTrue(AppLauncher.waitFor { pager.adapter!!.itemCount == count })
            pager.setCurrentItem(page, false)
            AppLauncher.settle(300)
            val holder = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)!!.itemView
            return host.childFragmentManager.fragments.single { it.view?.parent === holder }
        }
        panel.setStickerPacks(listOf(emoji, pack(7)))
        // Pack 7 starts on page 1 of 2.
        val seven = pageShown(1, 2)

        // A pack the server adds before pack 7 gets a page of its own; pack 7's page moves on with it.
        panel.setStickerPacks(listOf(emoji, pack(8), pack(7)))
        // The new pack at page 1 is shown by a different fragment from the one pack 7 had there.
        assertNotSame(seven, pageShown(1, 3))
        // Pack 7, now on page 2, is shown by the very same fragment instance rather than a newly
        // made one.
        assertSame(seven, pageShown(2, 3))
    }
}
