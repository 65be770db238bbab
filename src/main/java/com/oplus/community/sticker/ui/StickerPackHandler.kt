/*
 * Callback asking for the sticker packs to be loaded again.
 */
package com.oplus.community.sticker.ui

interface StickerPackHandler {
    fun onReloadStickerPack()
}
