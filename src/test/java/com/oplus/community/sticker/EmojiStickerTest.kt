/*
 * Loads the emoji pack from the app's asset config and checks its type and stickers, how its first
 * sticker is typed into an EditText and how it is placed in a grid. A bare Activity supplies the
 * context. The EditText is set as its content so an input connection can be created on it.
 */
package com.oplus.community.sticker

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.oplus.community.sticker.ui.entity.EmojiSticker
import com.oplus.community.sticker.ui.entity.StickerPack
import com.oplus.community.sticker.ui.entity.StickerUiModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmojiStickerTest {

    @Test
    fun emojiPackLoadsFromAssetsAndInsertsIntoTheEditor() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // loadFromAssetConfig suspends; runBlocking waits for it on the test thread.
        val pack = runBlocking { EmojiSticker.loadFromAssetConfig(activity) }
        assertEquals(StickerPack.Type.TYPE_EMOJI, pack.type)
        val stickers = pack.stickers.orEmpty()
        assertTrue(stickers.isNotEmpty())
        // Every sticker of the pack is labelled with the pack's name.
        assertTrue(stickers.all { it.stickerPackName == pack.name })

        val editText = EditText(activity)
        activity.setContentView(editText)
        val editorInfo = EditorInfo()
        val connection = editText.onCreateInputConnection(editorInfo)!!
        val first = stickers.first() as EmojiSticker
        // The field starts empty, so after the commit through its InputConnection its text must
        // equal the sticker's codePoint alone.
        first.commitToInputConnection(activity, connection, editorInfo)
        assertEquals(first.codePoint, editText.text.toString())

        // An emoji pack has no heading row: each sticker is one grid cell.
        assertTrue(StickerUiModel.StickerModel(first).displayFullRow.not())
    }
}
