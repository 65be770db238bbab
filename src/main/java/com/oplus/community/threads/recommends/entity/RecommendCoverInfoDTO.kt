/*
 * Holds a recommendation's cover metadata, read by Gson and passed as a Parcelable; a cover of
 * type 2 is a video, so its snapshot URL is shown instead of url.
 */
package com.oplus.community.threads.recommends.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendCoverInfoDTO(
    @SerializedName("url")
    val url: String?,
    @SerializedName("snapshot")
    val snapshot: String?,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("type")
    val type: Int
) : Parcelable {

    /**
     * 视频
     */
    fun isVideo(): Boolean = type == 2

    /**
     * 真实的图片url
     */
    fun getRealCoverUrl(): String? = if (isVideo()) snapshot else url
}
