/*
 * Describes one transcoded rendition of a video: its type, duration, pixel size, file format, file
 * size, bitrate and url, read by Gson and passed as a Parcelable.
 */
package com.oplus.community.threads.recommends.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The bitrate arrives as text rather than a number; format, bitrate and url may be null, while the
 * numeric fields are non-null primitives.
 */
@Parcelize
data class VideoTranscodeDTO(
    @field:SerializedName("transType")
    val transType: Int,
    @field:SerializedName("duration")
    val duration: Long,
    @field:SerializedName("height")
    val height: Int,
    @field:SerializedName("width")
    val width: Int,
    @field:SerializedName("fileFormat")
    val fileFormat: String?,
    @field:SerializedName("fileSize")
    val fileSize: Long,
    @field:SerializedName("bitrate")
    val bitrate: String?,
    @field:SerializedName("url")
    val url: String?
) : Parcelable
