package com.oplus.community.common.entity.download

/**
 * Video download information.
 *
 * @property url video online url.
 * @property name video local name.
 * @property callback video download callback.
 */
data class VideoDownloadInfo(
    val url: String,
    val name: String?,
    val callback: VideoDownloadCallback?
)
