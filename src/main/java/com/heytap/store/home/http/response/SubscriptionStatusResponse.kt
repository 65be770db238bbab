package com.heytap.store.home.http.response

import com.google.gson.annotations.SerializedName

/**
 * The property names differ from the JSON keys, so the SerializedName values must stay as they
 * are.
 */
data class SubscriptionStatusResponse(
    @SerializedName("autoSubscriptionSwitch") val autoSubscriptSwitch: Boolean?,// 是否自动预约 true:预约 false:取消预约
    @SerializedName("subscriptionStatus") val subscribeStatus: Int?,//预约状态 0：未预约 1：已预约 2：不可预约
)
