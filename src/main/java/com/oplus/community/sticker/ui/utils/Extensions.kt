/*
 * Helpers that hook sticker spans into text views and editors and switch between placeholder spans
 * and image spans. initStickerFactory gives an editor a factory whose editables carry a
 * StickerSpanWatcher, so sticker spans added later get attached to that editor. The two replace
 * functions mirror each other: each keeps every span's start and end, swaps its type, and carries
 * stickerId and url across through toImageSpan or toPlaceholderSpan.
 */
package com.oplus.community.sticker.ui.utils

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.SpannedString
import android.widget.EditText
import android.widget.TextView
import androidx.core.text.getSpans
import com.oplus.community.common.Config
import com.oplus.community.common.ui.convertToStickerImageSpanList
import com.oplus.community.sticker.style.StickerPlaceholderSpan
import com.oplus.community.sticker.ui.entity.ImageSticker
import com.oplus.community.sticker.ui.entity.StickerPack
import com.oplus.richtext.core.spans.StickerImageSpan

/**
 * True only for image-type packs when the app config reports the domestic app; emoji packs never
 * show a title.
 */
internal val StickerPack.showTitle get() = type == StickerPack.Type.TYPE_IMAGE && Config.isDomesticApp()

internal fun EditText.initStickerFactory() {
    // The watcher is passed as a NoCopySpan, so each new editable gets it as a span over the whole
    // text.
    setEditableFactory(StickerEditableFactory(StickerSpanWatcher(this)))
}

internal fun TextView.loadStickerImages(content: CharSequence?) {
    (content as? Spanned)?.convertToStickerImageSpanList()?.forEach { span ->
        span.attachToView(this)
    }
}

internal fun CharSequence.replacePlaceholderToSticker(context: Context): CharSequence {
    if (this is Spannable) {
        // Input that is not Spannable skips the swap and is only wrapped at the end.
        getSpans<StickerPlaceholderSpan>(0, length).forEach { span ->
            val start = getSpanStart(span)
            val end = getSpanEnd(span)
            removeSpan(span)
            // Start and end are read before removeSpan, because a span that has been removed
            // reports -1 for both.
            setSpan(span.toImageSpan(context), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    // Returns an immutable SpannedString. replaceStickerToPlaceholder instead returns the same
    // receiver, changed in place.
    return SpannedString.valueOf(this)
}


internal fun CharSequence.replaceStickerToPlaceholder(context: Context): CharSequence {
    if (this is Spannable) {
        getSpans<com.oplus.richtext.core.spans.StickerImageSpan>(0, length).forEach { span ->
            val start = getSpanStart(span)
            val end = getSpanEnd(span)
            removeSpan(span)
            setSpan(span.toPlaceholderSpan(context), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return this
}

internal fun StickerPlaceholderSpan.toImageSpan(context: Context): com.oplus.richtext.core.spans.StickerImageSpan {
    return com.oplus.richtext.core.spans.StickerImageSpan(context, stickerId, url)
}

internal fun com.oplus.richtext.core.spans.StickerImageSpan.toPlaceholderSpan(context: Context): StickerPlaceholderSpan {
    return StickerPlaceholderSpan(context, stickerId, url)
}

/**
 * If the sticker name is null, it will be replaced by the sticker id
 */
internal fun ImageSticker.toSpanTag(): String {
    // Name "smile" gives "[smile]"; a null name with id 5 gives "[:5]".
    return "[${name ?: ":$id"}]"
}
