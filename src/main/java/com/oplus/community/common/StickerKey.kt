/*
 * String key constants for a sticker's preview URL, URL, id and type.
 */
package com.oplus.community.common

object StickerKey {
    const val KEY_PREVIEW_URL = "key_preview_url"
    const val KEY_STICKER_URL = "key_sticker_url"
    const val KEY_STICKER_ID = "key_sticker_id"
    const val KEY_STICKER_TYPE = "key_sticker_type"
}
