/*
 * Holds the number of orders in one order status, filled by Gson from "count" and "orderStatus"
 * (defaulting to 0 and ""), and parcelable so it can be passed between Android components.
 */
package com.heytap.usercenter.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class AccountOrderCountResponse(
    @SerializedName("count")
    var count: Int? = 0,

    @SerializedName("orderStatus")
    var orderStatus: String? = ""
): Parcelable
