/*
 * Carries a media attachment's url, type and source, and can be parceled between Android
 * components. Its flags compare type and source exactly against the companion constants.
 * Conversion to ExternalMedia passes type first, matching that class's constructor order.
 */
package com.oplus.community.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExtendBody(
    @SerializedName("url")
    var url: String,

    @SerializedName("type")
    var type: String,

    @SerializedName("source")
    var source: String
) : Parcelable {
    val isVideo: Boolean get() = type == TYPE_VIDEO
    val isImage: Boolean get() = type == TYPE_IMAGE
    val isSourceFacebook: Boolean get() = source == SOURCE_FACEBOOK
    val isSourceYoutube: Boolean get() = source == SOURCE_YOUTUBE

    companion object {
        const val TYPE_VIDEO = "video"
        const val TYPE_IMAGE = "image"
        const val SOURCE_FACEBOOK = "facebook"
        const val SOURCE_YOUTUBE = "youtube"

        /**
         * Only the url varies; the type is always video and the source is always youtube.
         */
        fun generateYoutubeBody(url: String): ExtendBody {
            return ExtendBody(url, TYPE_VIDEO, SOURCE_YOUTUBE)
        }
    }
}

fun ExtendBody.convertToExternalMedia(): ExternalMedia =
    ExternalMedia(type, url, source)

/**
 * Converts in order, one ExternalMedia per element. An empty list gives an empty list.
 */
fun List<ExtendBody>.convertToExternalMedias(): List<ExternalMedia> {
    val list = mutableListOf<ExternalMedia>()
    for (extendBody in this) {
        list.add(extendBody.convertToExternalMedia())
    }
    return list
}
