/*
 * Parcelable route record that Gson fills from keys named like each property; the Int status and
 * four Long fields default to zero, with parcel code generated by @Parcelize.
 */
package com.heytap.usercenter.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LogisticsRoute(
        @SerializedName("deliveryStatus")
        var deliveryStatus: Int? = 0,
        @SerializedName("originEta")
        var originEta: Long? = 0,
        @SerializedName("originEtd")
        var originEtd: Long? = 0,
        @SerializedName("updatedEta")
        var updatedEta: Long? = 0,
        @SerializedName("updatedEtd")
        var updatedEtd: Long? = 0
) : Parcelable
