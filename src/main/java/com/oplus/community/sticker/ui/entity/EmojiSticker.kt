/*
 * Models an emoji entry that inserts its code-point text into an editor. It also builds the emoji
 * pack from a bundled JSON asset: the asset is read on the IO dispatcher, parsed by
 * toEmojiStickers, and wrapped in a fixed StickerPack with id 0 and type TYPE_EMOJI.
 */
package com.oplus.community.sticker.ui.entity

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.oplus.community.sticker.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * stickerPackName is left out of the parcel, so a copy restored from a Parcel has it reset to
 * null.
 */
@Parcelize
data class EmojiSticker(
    override val id: Long,
    override val name: String,
    val codePoint: String,
    @IgnoredOnParcel
    override var stickerPackName: String? = null
) : Sticker {

    @IgnoredOnParcel
    override val layoutId = R.layout.emoji_item

    override fun commitToInputConnection(
        context: Context,
        inputConnection: InputConnection,
        editorInfo: EditorInfo
    ) {
        val ccs = codePoint
        // A cursor position of 1 puts the cursor just after the inserted emoji.
        inputConnection.commitText(ccs, 1)
    }

    companion object {
        private const val EMOJI_CONFIG_FILE_NAME = "chat_panel_emoji_list_config.json"
        suspend fun loadFromAssetConfig(context: Context): StickerPack {
            return withContext(Dispatchers.IO) {
                // Errors from opening or reading the asset go up to the caller. Only parse
                // failures are absorbed, and those pass null as the pack's stickers.
                val json = context.assets.open(EMOJI_CONFIG_FILE_NAME).bufferedReader().use {
                    it.readText()
                }
                StickerPack(
                    0,
                    "Emoji",
                    StickerPack.Type.TYPE_EMOJI,
                    com.oplus.community.resources.R.drawable.ic_menu_sticker,
                    _stickers = json.toEmojiStickers()
                )
            }
        }
    }
}
