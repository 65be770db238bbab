package com.oplus.community.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Activity count
 *
 * @property id Identifier
 * @property replyCount Reply count
 * @property likeCount Liked count
 */
@Parcelize
data class ActivityCount(
    @SerializedName("id")
    var id: Long = -1L,
    @SerializedName("replyCount")
    var replyCount: Int = 0,
    @SerializedName("praiseCount")
    var likeCount: Int = 0
) : Parcelable
