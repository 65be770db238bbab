/*
 * Holds the trade status code of a deposit pre-sale final order, read from "tradeStatus" and
 * defaulting to 0, and made parcelable through @Parcelize.
 */
package com.heytap.usercenter.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DepositPreSaleFinalOrder(
    @SerializedName("tradeStatus")
    var tradeStatus: Int? = 0
): Parcelable
