/*
 * Gson-mapped, parcelable payload for a newbie reward claim: a nullable list of reward items, plus
 * a total amount and currency symbol kept as strings.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewbieReceiveResponse(
    @SerializedName(value = "newbieReceiveRewardDTOList") val newbieReceiveRewardDTOList: ArrayList<NewbieReceiveRewardResponse>? = null,
    @SerializedName(value = "totalAmount") val totalAmount: String? = "",
    @SerializedName(value = "currencySymbol") val currencySymbol: String? = ""
) :
    Parcelable
