/*
 * Turns the emoji config JSON into EmojiSticker objects, mapping each EmojiInfo's id, name and
 * code point.
 */
@file:JvmName("EmojiStickerKt")

package com.oplus.community.sticker.ui.entity

import com.oplus.community.analytics.AnalyticsHelper
import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.sticker.entity.EmojiInfo

fun String.toEmojiStickers(): List<EmojiSticker>? {
    // Empty input gives null. Any parse or mapping exception also gives null, after it is reported
    // to analytics.
    if (isEmpty()) return null
    return try {
        GsonUtils.fromJsonList(this, EmojiInfo::class.java).map {
            EmojiSticker(it.id, it.name, it.codePoint)
        }
    } catch (e: Exception) {
        AnalyticsHelper.recordException(e)
        null
    }
}
