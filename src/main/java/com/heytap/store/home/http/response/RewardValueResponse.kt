/*
 * Pairs a reward type with an integer value, read by Gson from matching JSON keys and made
 * Parcelable through Parcelize.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardValueResponse(
    @SerializedName("rewardType")
    val rewardType: Int?,
    @SerializedName("rewardValue")
    val rewardValue: Int?,
): Parcelable
