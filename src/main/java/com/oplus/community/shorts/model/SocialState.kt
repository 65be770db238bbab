/*
 * Parcelable social counters read by Gson, which maps the server's praiseCount key onto likeCount.
 */
package com.oplus.community.shorts.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class SocialState(
    @SerializedName("praiseCount")
    val likeCount: Long,
    @SerializedName("favouriteCount")
    val favoriteCount: Long,
) : Parcelable
