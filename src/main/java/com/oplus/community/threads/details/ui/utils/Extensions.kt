/*
 * Helpers for the thread detail UI: binding sticker spans in text to their TextView, and checking
 * whether a detail item is a motion photo.
 */
package com.oplus.community.threads.details.ui.utils

import android.text.Spanned
import android.widget.TextView
import com.oplus.community.common.ui.utils.MotionPhotoUtils
import com.oplus.community.model.entity.convertToAttachmentInfoDTO
import com.oplus.community.model.entity.item.ThreadImageItem
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.richtext.core.spans.StickerImageSpan

/**
 * Attaches the sticker image spans of this text to [textView]; returns null if the text is not [Spanned].
 */
internal fun CharSequence?.attachTo(textView: TextView): CharSequence? {
    // Non-Spanned text, null included, yields null rather than the text itself.
    if (this is Spanned) {
        // Covers the whole text, from 0 to length, so every sticker span is attached.
        getSpans(0, length, StickerImageSpan::class.java).forEach {
            it.attachToView(textView)
        }
    } else {
        return null
    }
    return this
}

/**
 * Only a ThreadImageItem is converted; a null model or any other item type passes null to
 * MotionPhotoUtils.
 */
internal fun ThreadDetailsItemUiModel?.isMotionPhoto(): Boolean =
    MotionPhotoUtils.isMotionPhoto((this?.item as? ThreadImageItem)?.attachmentUiModel?.convertToAttachmentInfoDTO())
