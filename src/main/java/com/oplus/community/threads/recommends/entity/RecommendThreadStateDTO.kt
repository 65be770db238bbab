/*
 * Carries a thread's praise and favourite counts, read by Gson from matching JSON keys and passed
 * between Android components as a Parcelable.
 */
package com.oplus.community.threads.recommends.entity

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Each count starts at zero when constructed without arguments.
 */
@Parcelize
data class RecommendThreadStateDTO(
    @SerializedName("praiseCount")
    var praiseCount: Int = 0,
    @SerializedName("favouriteCount")
    var favouriteCount: Int = 0,
) : Parcelable
