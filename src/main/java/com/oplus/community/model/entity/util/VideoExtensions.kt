/*
 * Picks a transcoded video variant that the device can decode. getPreferredVideo filters the list
 * through isDecodableByDevice. That check infers a MIME type from fileFormat and compares width
 * and height with the largest decoder size found by scanning MediaCodecList. If no size is
 * reported, it falls back to ExoPlayer's largest decodable H.264 frame size. Scan results for
 * H.264 and H.265 are kept in VideoResolutionCache, null results included, so a scan that found
 * nothing is not run again.
 */
package com.oplus.community.model.entity.util

import android.annotation.SuppressLint
import android.media.MediaCodecList
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import com.oplus.community.model.entity.TranscodeInfo

/**
 * 查询设备支持的最大视频解码分辨率。
 *
 * - AVC 和 HEVC 的结果会被缓存，避免重复遍历编解码器列表。
 * - 未查到时返回 null（交由调用方使用兜底判断）。
 */
@Suppress("TooGenericExceptionCaught")
private fun getMaxSupportedVideoResolution(mimeType: String): Pair<Int, Int>? {
    // Checking the key rather than the value means a cached null still skips the scan.
    if (VideoResolutionCache.contains(mimeType)) {
        return VideoResolutionCache.get(mimeType)
    }

    val resolution = try {
        var maxW = 0
        var maxH = 0
        MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.forEach { codec ->
            if (!codec.isEncoder && mimeType in codec.supportedTypes) {
                // A failure here skips only this codec; the scan goes on with the rest.
                try {
                    codec.getCapabilitiesForType(mimeType).videoCapabilities?.let { caps ->
                        maxW = maxOf(maxW, caps.supportedWidths.upper)
                        maxH = maxOf(maxH, caps.supportedHeights.upper)
                    }
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
        // Width and height maxima are tracked separately, so they can come from different
        // decoders: 1920x1088 and 1280x2304 give 1920x2304.
        if (maxW > 0 && maxH > 0) maxW to maxH else null
    } catch (e: Exception) {
        null
    }

    // inferVideoMimeType returns only these two types, so in practice every result is cached.
    if (mimeType == MimeTypes.VIDEO_H264 || mimeType == MimeTypes.VIDEO_H265) {
        VideoResolutionCache.put(mimeType, resolution)
    }
    return resolution
}

/**
 * 选择最合适的转码视频，没有可用版本时返回 null。
 *
 * 策略：
 * 1. 按实际解码能力过滤掉不支持的版本
 * 2. 优先使用 1080p
 * 3. 否则选择 <1080p 的最高可用版本；找不到时回退到可支持的最低版本
 */
@SuppressLint("UnsafeOptInUsageError")
fun List<TranscodeInfo>.getPreferredVideo(): TranscodeInfo? {
    // Read once and shared by every per-item check, where it is used only when no decoder size is
    // known.
    val maxFrameSize = MediaCodecUtil.maxH264DecodableFrameSize()
    val byType = mapNotNull { info ->
        if (!info.isDecodableByDevice(maxFrameSize)) return@mapNotNull null
        // A transType that is not a number drops the item, and for duplicate numbers toMap keeps
        // the last one.
        info.transType.toIntOrNull()?.let { it to info }
    }.toMap()
    return when {
        byType.containsKey(1080) -> byType[1080]
        else -> {
            // Example: decodable types 480, 720 and 1440 give 720. With only 1440 and 2160 it
            // falls back to 1440, and an empty map gives null.
            val bestBelow1080 = byType.keys.filter {
                it < 1080
            }.maxOrNull() ?: byType.keys.minOrNull()
            bestBelow1080?.let { byType[it] }
        }
    }
}

/**
 * 根据转码格式名称推断 MIME 类型。
 */
private fun TranscodeInfo.inferVideoMimeType(): String {
    val format = fileFormat?.lowercase().orEmpty()
    return when {
        // H.264 names are checked first, and a null or unknown format is treated as H.264.
        format.contains("h264") || format.contains("avc") -> MimeTypes.VIDEO_H264
        format.contains("h265") || format.contains("hevc") -> MimeTypes.VIDEO_H265
        else -> MimeTypes.VIDEO_H264
    }
}

/**
 * 判断当前转码版本能否由设备解码。
 *
 * 策略：
 * 1. 查询系统支持的最大分辨率，按宽高比较。
 * 2. 系统未报告分辨率时，按最大可解码帧大小判断（-1 表示不限制）。
 */
@Suppress("UNCHECKED_CAST", "UNSAFE_CALL_ON_PARTIALLY_DEFINED_RESOURCE")
fun TranscodeInfo.isDecodableByDevice(maxFrameSize: Int): Boolean {
    val mimeType = inferVideoMimeType()
    // When a decoder size is known, maxFrameSize is ignored. Otherwise a 1280x720 video (921600
    // pixels) passes only if maxFrameSize is -1 or at least 921600.
    getMaxSupportedVideoResolution(mimeType)?.let { (maxWidth, maxHeight) ->
        return width <= maxWidth && height <= maxHeight
    }

    // 系统未报告支持的分辨率，使用最大可解码帧大小兜底
    return maxFrameSize == -1 || maxFrameSize >= width * height
}
