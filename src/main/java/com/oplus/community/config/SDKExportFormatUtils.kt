/*
 * Implements FormatUtils for YouTube links and compact counts; one precompiled pattern serves both
 * link methods.
 */
package com.oplus.community.config

import com.oplus.community.common.utils.FormatUtils
import java.util.Locale
import java.util.regex.Pattern

/**
 * Formats of the export (overseas) SDK: YouTube video links and counts such as 1.2K or 3.4M.
 */
object SDKExportFormatUtils : FormatUtils {

    /**
     * The pattern is anchored at the start but not the end, so find() accepts trailing parameters:
     * for "youtu.be/abcdefghijk?t=5", group 1 is "abcdefghijk".
     */
    override val regexVideoUrl: String =
        "^(?:https?://)?(?:www\\.|m\\.)?(?:youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|shorts/|v/)|youtu\\.be/)([\\w-]{11})"

    override val videoLinkFlag: String = "youtube"

    private val videoUrlPattern = Pattern.compile(regexVideoUrl)

    override fun isAvailableVideoLink(videoLink: String?): Boolean =
        !videoLink.isNullOrBlank() && videoUrlPattern.matcher(videoLink.trim()).find()

    /** The video id of a YouTube link, or null when the link is not one. */
    override fun getVideoLink(videoLink: String?): String? {
        if (videoLink.isNullOrBlank()) return null
        val matcher = videoUrlPattern.matcher(videoLink.trim())
        return if (matcher.find()) matcher.group(1) else null
    }

    /**
     * Thresholds are checked largest first: 1,250,000 gives 1.25 and then "1.2M", while counts
     * below 1,000, negatives included, print as they are.
     */
    override fun humanReadableNumber(count: Long): String = when {
        count >= 1_000_000_000L -> format(count / 1_000_000_000.0, "B")
        count >= 1_000_000L -> format(count / 1_000_000.0, "M")
        count >= 1_000L -> format(count / 1_000.0, "K")
        else -> count.toString()
    }

    private fun format(value: Double, unit: String): String {
        // One decimal, cut rather than rounded up, and no ".0": 1,250 -> 1.2K, 2,000 -> 2K.
        val text = String.format(Locale.ENGLISH, "%.1f", Math.floor(value * 10) / 10)
        return text.removeSuffix(".0") + unit
    }
}
