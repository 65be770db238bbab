/*
 * Describes one video by its id and its list of transcoded variants, which Gson reads from the
 * transcodeInfo key; the class is Parcelable.
 */
package com.oplus.community.threads.recommends.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The variant list is nullable, so callers must handle its absence.
 */
@Parcelize
data class RecommendVideoInfoDTO(
    @field:SerializedName("id")
    val id: Long,

    @field:SerializedName("transcodeInfo")
    val videoTranscodeInfos: List<VideoTranscodeDTO>?
) : Parcelable
