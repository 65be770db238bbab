/*
 * Describes one sticker pack download; callback configures a DownloadCallback before the transfer
 * starts.
 */
package com.oplus.community.sticker.download

data class DownloadInfo(
    val url: String,
    val id: Long,
    val version: Int,
    val sha256: String,
    val name: String,
    val callback: DownloadCallback.() -> Unit
)
