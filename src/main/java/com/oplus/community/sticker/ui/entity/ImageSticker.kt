/*
 * Models an image sticker that is committed to an editor as a tag string carrying an image span,
 * and that can write its URLs into a Bundle. Cover and preview URIs come from StickerManager, and
 * the preview URI is used both to build the span and for Previewable.
 */
package com.oplus.community.sticker.ui.entity

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.oplus.community.sticker.R
import com.oplus.community.sticker.core.StickerManager
import com.oplus.community.sticker.ui.utils.toSpanTag
import com.oplus.richtext.core.spans.StickerImageSpan
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageSticker(
    override val id: Long,
    override val name: String,
    val folderName: String?,
    val previewFileName: String,
    val coverFileName: String,
    val stickerUrl: String,
    val previewUrl: String,
    @IgnoredOnParcel
    override var stickerPackName: String? = null
) : Sticker, Previewable {

    @IgnoredOnParcel
    override val layoutId = R.layout.sticker_item

    /**
     * Returns null when StickerManager gives no preview URI, and then nothing is committed.
     */
    private fun convertToSpan(context: Context): StickerImageSpan? {
        val uri = getPreviewUri(context) ?: return null
        return StickerImageSpan(context, id, uri.toString())
    }

    override fun commitToInputConnection(
        context: Context,
        inputConnection: InputConnection,
        editorInfo: EditorInfo
    ) {
        val span = convertToSpan(context) ?: return
        // The span covers the whole tag, and EXCLUSIVE_EXCLUSIVE keeps text typed at either edge
        // out of it.
        val spanString = SpannableString(this.toSpanTag()).apply {
            setSpan(span, 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        inputConnection.commitText(spanString, 1)
    }

    fun getCoverUri(context: Context): Uri? = StickerManager.getStickerCoverUri(context, this)

    override fun getPreviewUri(context: Context): Uri? = StickerManager.getStickerPreviewUri(context, this)

    /**
     * The type is stored as an enum ordinal, so whatever reads it must decode it against the same
     * order of StickerPack.Type.
     */
    override fun saveIntoBundle(bundle: Bundle) {
        bundle.putString("key_sticker_url", stickerUrl)
        bundle.putString("key_preview_url", previewUrl)
        bundle.putInt("key_sticker_type", StickerPack.Type.TYPE_IMAGE.ordinal)
        bundle.putLong("key_sticker_id", id)
    }
}
