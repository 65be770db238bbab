package com.heytap.usercenter.data

import com.google.gson.annotations.SerializedName
import com.heytap.store.businessbase.bean.ActionResponse

/**
 * One device card of the trade-in and bound-device module.
 */
data class DevicesResponse(
    @SerializedName("deviceName")
    var deviceName: String? = null,
    @SerializedName("deviceDesc")
    var deviceDesc: String? = null,
    @SerializedName("deviceImage")
    var deviceImage: String? = null,
    @SerializedName("bindStatus")
    var bindStatus: Boolean = false,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("showTradeInLabel")
    var showTradeInLabel: Boolean = false,
    @SerializedName("tradeInMainTitle")
    var tradeInMainTitle: String? = null,
    @SerializedName("tradeInBonusDesc")
    var tradeInBonusDesc: String? = null,
    @SerializedName("tradeInDiscountDesc")
    var tradeInDiscountDesc: String? = null,
    @SerializedName("deviceAction")
    var deviceAction: ActionResponse? = null,
    @SerializedName("supportTradeIn")
    var supportTradeIn: Boolean = false,
    @SerializedName("deviceModel")
    var deviceModel: String? = null,
)
