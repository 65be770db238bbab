/*
 * Pairs sticker text and its index range with the span that renders it.
 */
package com.oplus.community.common.ui.entity

import com.oplus.richtext.core.spans.StickerImageSpan

data class ImageStickerParams(
    val sticker: CharSequence,
    val startIndex: Int,
    val endIndex: Int,
    val stickerSpan: StickerImageSpan
)
