/*
 * Parcelable video descriptor read by Gson: source URL, pixel dimensions and optional transcode
 * entries, which are null when the JSON omits them.
 */
package com.oplus.community.shorts.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.oplus.community.model.entity.TranscodeInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoInfo(
    @SerializedName("id")
    val id: Long,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("url")
    val url: String,
    @SerializedName("transcodeInfo")
    val transcodeInfos : List<TranscodeInfo>? = null
) : Parcelable
