/*
 * Turns an emoji sticker into a recently-used record, stamped with current wall-clock
 * milliseconds.
 */
@file:JvmName("RecentlyEmojiKt")

package com.oplus.community.sticker.entity

import com.oplus.community.sticker.ui.entity.EmojiSticker

fun EmojiSticker.toRecentlyEmoji(): RecentlyEmoji {
    return RecentlyEmoji(
        timestamp = System.currentTimeMillis(),
        id = id,
        name = name,
        codePoint = codePoint,
    )
}
