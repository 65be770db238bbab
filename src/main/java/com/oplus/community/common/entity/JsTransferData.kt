/*
 * Gson-mapped, parcelable record whose type field decides which of its two URL fields
 * getJsTransferData returns.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsTransferData(
    @SerializedName("videoUrl") var videoUrl: String?,
    @SerializedName("imgurl") var imageUrl: String?,
    @SerializedName("type") var type: String?,
    @SerializedName("tips") var tips: String?
) : Parcelable {
    companion object {
        private const val TYPE_VIDEO_LINK = "videoLink"
        private const val TYPE_SIXTY_FOUR = "base64"
    }

    /**
     * Matching here is exact and case-sensitive, unlike the is-checks below; any other type,
     * including null, falls back to imageUrl.
     */
    fun getJsTransferData(): String? {
        return if (type == TYPE_SIXTY_FOUR) {
            imageUrl
        } else if (type == TYPE_VIDEO_LINK) {
            videoUrl
        } else {
            imageUrl
        }
    }

    fun isBaseSixtyFour(): Boolean {
        // Ignores case; a null type yields false.
        return type?.equals(TYPE_SIXTY_FOUR,true)==true
    }

    fun isVideoLink(): Boolean {
        return type?.equals(TYPE_VIDEO_LINK,true)==true

    }

}
