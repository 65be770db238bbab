package com.oplus.community.sticker.ui.entity

import android.content.Context
import android.net.Uri

/**
 * will be previewed options
 */
interface Previewable : Sticker {
    /**
     * Returns null when no preview exists; ImageSticker then commits nothing to the editor.
     */
    fun getPreviewUri(context: Context): Uri?
}
