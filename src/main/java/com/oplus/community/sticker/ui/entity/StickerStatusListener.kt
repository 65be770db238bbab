/*
 * Callbacks reporting a sticker pack's download and extraction progress, completion, failure and
 * ready directory.
 */
package com.oplus.community.sticker.ui.entity

import java.io.File

interface StickerStatusListener {
    fun onDownloading(progress: Double)
    fun onExtracting(progress: Double)
    fun onDownloaded()
    fun onError(t: Throwable)
    fun onAvailable(dir: File?)
}
