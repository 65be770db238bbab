/*
 * Holds one device reward record that Gson decodes and Android can pass between components as a
 * Parcelable.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * With every parameter defaulted, absent JSON keys keep 0 or empty text, while explicit nulls stay
 * null.
 */
@Parcelize
data class UserDeviceRewardResponse(
    @SerializedName(value = "grantStatus") val grantStatus: Int? = 0,
    @SerializedName(value = "orderId") val orderId: String? = "",
    @SerializedName(value = "region") val region: String? = "",
    @SerializedName(value = "rewardItem") val rewardItem: String? = "",
    @SerializedName(value = "rewardType") val rewardType: Int? = 0,
    @SerializedName(value = "rewardValue") val rewardValue: Int? = 0,
) : Parcelable
