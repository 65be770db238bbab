package com.heytap.usercenter.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Warehouse part of an order in the Me page's order list: the estimated arrival time. */
@Parcelize
data class OrderWarehouseInfoVO(
    @SerializedName("etaTimestamp")
    var etaTimestamp: Long? = null
) : Parcelable
