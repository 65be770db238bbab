/*
 * Picks the transcoded variant to play. Only variants the device can decode and whose transType
 * parses as an integer are considered, keyed by that number.
 */
@file:JvmName("ShortformPageKt")

package com.oplus.community.shorts.model

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import com.oplus.community.model.entity.TranscodeInfo
import com.oplus.community.shorts.common.util.isDecodableByDevice

// Prefers the 1080 variant, then the highest one below 1080, then the lowest available.
@get:OptIn(UnstableApi::class)
val ShortformPage.preferredVideo: TranscodeInfo? get() {
    // Largest H.264 frame size the device can decode, used to filter the variants.
    val maxDecodableVideoSize = MediaCodecUtil.maxH264DecodableFrameSize()
    val transcodeInfos = videoInfo?.transcodeInfos ?: return null
    // Variants that share a transType collapse into one entry, and toMap keeps the last of them.
    val transTypeToTranscodeInfo = transcodeInfos.mapNotNull { transcodeInfo ->
        transcodeInfo.takeIf { it.isDecodableByDevice(maxDecodableVideoSize) }
            ?.transType?.toIntOrNull()
            ?.let { it to transcodeInfo }
    }.toMap()
    return if (transTypeToTranscodeInfo.keys.contains(1080)) {
        transTypeToTranscodeInfo[1080]
    } else {
        // E.g. keys {720, 480, 1440} pick 720, keys {1440, 2160} fall back to 1440, and no keys
        // gives null.
        transTypeToTranscodeInfo.keys.filter { it < 1080 }.maxOrNull()
            ?.let { transTypeToTranscodeInfo[it] }
            ?: transTypeToTranscodeInfo.keys.minOrNull()
                ?.let { transTypeToTranscodeInfo[it] }
    }
}
