package com.oplus.community.sticker.ui

import android.view.View
import com.oplus.community.sticker.ui.entity.Previewable
import com.oplus.community.sticker.ui.entity.Sticker

/**
 * Callbacks bound into sticker rows: commit a chosen sticker, or preview one anchored to a view
 * and report whether handled.
 */
interface StickerHandler {
    fun onCommitSticker(sticker: Sticker)
    fun onPreviewSticker(view: View, sticker: Previewable):Boolean
}
