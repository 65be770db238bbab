/*
 * Describes a received reward: the amount kept as text alongside its currency symbol, plus integer
 * codes for reward type and coupon status.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReceiveRewardResponse(
    @SerializedName("amount")
    var amount: String? = "",
    @SerializedName("rewardType")
    var rewardType: Int? = 0,
    @SerializedName("currencySymbol")
    var currencySymbol: String? = "",
    @SerializedName("couponStatus")
    var couponStatus: Int? = 0):Parcelable
