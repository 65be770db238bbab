/*
 * Holds a Gson-mapped coin deduction ratio and reward coin count, both as nullable strings.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * rewardCoins is filled from the JSON key action.
 */
@Parcelize
data class CoinsAmount(
        @SerializedName("deductRatio")
        val deductRatio: String?,
        @SerializedName("action")
        val rewardCoins: String? //可获得欢太币
) : Parcelable
