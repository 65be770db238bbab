package com.oplus.community.shorts.common.util

import android.content.Context
import android.media.MediaCodecList
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MimeTypes
import androidx.media3.common.VideoSize
import com.danikula.videocache.HttpProxyCacheServer
import com.oplus.community.api.CommunityShorts
import com.oplus.community.api.navigation.Destination
import com.oplus.community.api.navigation.destination
import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.internal.ShortsEnvoy
import com.oplus.community.model.entity.TranscodeInfo
import com.oplus.community.shorts.R
import com.oplus.community.shorts.model.ButtonState
import com.oplus.community.shorts.model.ProductAd
import com.oplus.community.shorts.model.ShortformPage
import dagger.hilt.android.internal.managers.ViewComponentManager

fun ButtonState?.formatCount(): String =
    Config.formatUtils.humanReadableNumber(this?.count ?: 0L)

/**
 * Unwraps theme and Hilt fragment wrappers recursively; any other context type yields null.
 */
fun Context.getActivity(): FragmentActivity? = when (this) {
    is FragmentActivity -> this
    is ContextThemeWrapper -> baseContext.getActivity()
    is ViewComponentManager.FragmentContextWrapper -> baseContext.getActivity()
    else -> null
}

/**
 * Queries the maximum supported video resolution for a given MIME type.
 * For H.264 and H.265, results are cached since they typically remain constant.
 *
 * @param mimeType The video MIME type (e.g., "video/avc", "video/hevc")
 * @return Pair of (maxWidth, maxHeight) or null if query fails
 */
private fun getMaxSupportedVideoResolution(mimeType: String): Pair<Int, Int>? {
    // A cached null is returned too, so a failed query is not retried for H.264 or H.265.
    if (VideoResolutionCache.contains(mimeType)) {
        return VideoResolutionCache.get(mimeType)
    }

    val resolution = try {
        val codecList = MediaCodecList(MediaCodecList.ALL_CODECS)
        var maxWidth = 0
        var maxHeight = 0

        codecList.codecInfos
            .filterNot { it.isEncoder || !it.supportedTypes.contains(mimeType) }
            .forEach { info ->
                try {
                    // A codec that throws or has no video capabilities is skipped so one bad
                    // decoder does not void the rest.
                    info.getCapabilitiesForType(mimeType).videoCapabilities?.let { video ->
                        val widths = video.supportedWidths
                        val heights = video.supportedHeights
                        // Width and height maxima may come from different decoders, so the pair
                        // can exceed any single decoder's limit.
                        if (widths.upper > maxWidth) maxWidth = widths.upper
                        if (heights.upper > maxHeight) maxHeight = heights.upper
                    }
                } catch (_: Exception) { /* skip */
                }
            }

        // Zero in either dimension means no decoder reported capabilities, which is treated as a
        // failed query.
        if (maxWidth > 0 && maxHeight > 0) maxWidth to maxHeight else null
    } catch (_: Exception) {
        null
    }
    // Only H.264 and H.265 are cached; other types query the codec list on every call.
    if (mimeType == MimeTypes.VIDEO_H264 || mimeType == MimeTypes.VIDEO_H265) {
        VideoResolutionCache.put(mimeType, resolution)
    }
    return resolution
}

/**
 * Get share url of shortform page
 *
 */
fun ShortformPage.getShareUrl(): String? {
    val globalSettings = BaseApp.getGlobalPresenter().globalSettings
    // Without a "thread" share template there is no URL, so null is returned rather than a partial
    // link.
    val threadShareUrl = globalSettings?.getShareUrls()?.get("thread") ?: run {
        return null
    }
    return "${Config.webUrl.removeSuffix("/")}/${threadShareUrl.replace("{id}", threadId.toString()).removePrefix("/")}"
}

fun Context.shareShortformPage(shortformPage: ShortformPage) {
    getActivity().let {
        // Falls back to this context when no FragmentActivity is found in the wrapper chain.
        ShortsEnvoy.shareLink(it ?: this, shortformPage.pageTitle, shortformPage.getShareUrl())
    }
}

/**
 * Checks if video can be decoded by the device with graceful fallback.
 * Primary: queries actual codec capabilities for the video's codec type.
 * Fallback: compares pixel count against maxFrameSize.
 *
 * @param maxFrameSize The pixel count (width x height) supported by the decoder
 * @return true if the video can be decoded, false otherwise
 */
fun TranscodeInfo.isDecodableByDevice(maxFrameSize: Int): Boolean {
    val mimeType = inferVideoMimeType()

    val maxResolution = getMaxSupportedVideoResolution(mimeType)
    if (maxResolution != null) {
        val (maxWidth, maxHeight) = maxResolution
        return this.width <= maxWidth && this.height <= maxHeight
    }

    // When the codec query fails, -1 accepts any size; otherwise the pixel count must fit, e.g.
    // 1920x1080 = 2,073,600 needs maxFrameSize of at least that.
    return maxFrameSize == -1 || maxFrameSize >= this.width * this.height
}

/**
 * Infers video MIME type from fileFormat string.
 * Defaults to H.264 (video/avc).
 */
private fun TranscodeInfo.inferVideoMimeType(): String {
    // A null format and any unrecognised format both fall back to H.264.
    val format = fileFormat?.lowercase() ?: return MimeTypes.VIDEO_H264
    return when {
        format.contains("h264") || format.contains("avc") -> MimeTypes.VIDEO_H264
        format.contains("h265") || format.contains("hevc") -> MimeTypes.VIDEO_H265
        else -> MimeTypes.VIDEO_H264
    }
}

fun Context.openProductDetailPage(productAd: ProductAd) {
    // Without a deep link nothing is opened.
    productAd.deepLink?.let {
        ShortsEnvoy.openProductDetailPage(this, it)
    }
}

fun Fragment.setupToolbar(toolbar: Toolbar, homeAsUp: Boolean = true) {
    (requireActivity() as? AppCompatActivity)?.let {
        it.setSupportActionBar(toolbar)
        it.supportActionBar?.setDisplayHomeAsUpEnabled(homeAsUp)
    }
}

fun Context.viewVideoThreadDetail(shortformPage: ShortformPage) {
    CommunityShorts.navigate(
        context = this,
        destination = destination(Destination.Page.THREADS_DETAILS) {
            extras {
                param("com.oplus.community.shorts.Extras.KEY_THREAD_ID", shortformPage.threadId)
                param("com.oplus.community.shorts.Extras.KEY_SPU_ID", shortformPage.spuId.toString())
                param("com.oplus.community.shorts.Extras.KEY_Entry_Name", "ArenaFullscreenActivity")
            }
        }
    )
}

/**
 * Determines whether the fullscreen button should be visible based on video dimensions.
 * The button should be hidden for portrait videos (height > width) as they are already filling the vertical space.
 */
fun VideoSize.showFullscreenButton(): Boolean {
    // Width is scaled by the pixel aspect ratio so anamorphic video is judged by its displayed
    // shape, e.g. 720 x 1.5 = 1080 against a height of 1080 shows the button.
    val videoWidth = width * pixelWidthHeightRatio
    return videoWidth >= height.toFloat()
}

/**
 * Extension function to convert URL to proxy URL if available
 * @param httpProxyCacheServer The proxy cache server instance
 * @return Proxy URL if available, otherwise returns the original URL
 */
fun String.toProxyUrl(httpProxyCacheServer: HttpProxyCacheServer): String =
    httpProxyCacheServer.getProxyUrl(this) ?: this

/**
 * Shift the [R.id.player_view] in ConstraintLayout towards top when there's fullscreen button shown
 * to make the thumbnail visually centered while in full-screen.
 */
fun ConstraintLayout.updateVerticalBiasBy(videoSize: VideoSize) {
    // The set is cloned from the current layout so only the bias changes and other constraints are
    // kept.
    val constraintSet = ConstraintSet().apply { clone(this@updateVerticalBiasBy) }
    constraintSet.setVerticalBias(
        R.id.player_view,
        if (videoSize.showFullscreenButton()) 0.43f else 0.5f
    )
    constraintSet.applyTo(this)
}
