/*
 * Describes one reward item in a newbie reward claim; Gson parses it and it is passed between
 * Android components as a Parcelable. It is the element type of the reward list in
 * NewbieReceiveResponse.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Four Int? fields have no default, so Kotlin callers must pass them; amounts stay strings, times
 * are Long defaulting to 0, and score reads JSON key "scrore".
 */
@Parcelize
data class NewbieReceiveRewardResponse(
    @SerializedName(value = "couponName") val couponName: String? = "",
    @SerializedName(value = "couponCode") val couponCode: String? = "",
    @SerializedName(value = "promoDesc") val promoDesc: String? = "",
    @SerializedName(value = "couponType") val couponType: Int?,
    @SerializedName(value = "couponDiscountType") val couponDiscountType: Int?,
    @SerializedName(value = "couponStatus") val couponStatus: Int?,
    @SerializedName(value = "beginTime") val beginTime: Long? = 0,
    @SerializedName(value = "endTime") val endTime: Long? = 0,
    @SerializedName(value = "amount") val amount: String? = "",
    @SerializedName(value = "currencySymbol") val currencySymbol: String? = "",
    @SerializedName(value = "scrore") val score: Int? = 0,
    @SerializedName(value = "rewardType") val rewardType: Int?,
    @SerializedName(value = "totalAmount") val totalAmount: String? = ""
) :
    Parcelable
