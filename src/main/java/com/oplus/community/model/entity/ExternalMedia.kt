/*
 * Mirrors ExtendBody but puts type first in the constructor. Converting back copies each field by
 * name, so a round trip keeps url, type and source. Comparisons are case-sensitive, so "Video" is
 * not a video.
 */
package com.oplus.community.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExternalMedia(
    @SerializedName("type")
    val type: String,

    @SerializedName("url")
    val url: String,

    @SerializedName("source")
    var source: String
) : Parcelable {
    val isVideo: Boolean get() = type == TYPE_VIDEO
    val isImage: Boolean get() = type == TYPE_IMAGE
    val isSourceFacebook: Boolean get() = source == SOURCE_FACEBOOK
    val isSourceYoutube: Boolean get() = source == SOURCE_YOUTUBE
    /**
     * True only when the type is video and the source is youtube.
     */
    val isVideoYoutube: Boolean get() = (isVideo && isSourceYoutube)

    companion object {
        const val TYPE_VIDEO = "video"
        const val TYPE_IMAGE = "image"
        const val SOURCE_FACEBOOK = "facebook"
        const val SOURCE_YOUTUBE = "youtube"
    }
}

/**
 * Only url is used; type and source play no part in the attachment built.
 */
fun ExternalMedia.convertToAttachmentUiModelByLink(): AttachmentUiModel =
    LocalAttachmentInfo.generateLocalAttachmentForVideoLink(url).convertToAttachmentUiMode()

fun ExternalMedia.convertToExtendBody(): ExtendBody =
    ExtendBody(url, type, source)
