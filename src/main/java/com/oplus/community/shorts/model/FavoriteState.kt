package com.oplus.community.shorts.model

import com.google.gson.annotations.SerializedName

/**
 * Data class to represent the state of favorite operation.
 *
 * @property threadId thread id of short video.
 * @property favorited whether it is collected.
 */
data class FavoriteState(
    @SerializedName("tid")
    val threadId: Long,
    @SerializedName("collected")
    val favorited: Boolean,
)
