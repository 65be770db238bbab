/*
 * Holds a deduction ratio and reward coins, read from key action, both as strings.
 */
package com.heytap.store.product.http.response.category

import com.google.gson.annotations.SerializedName

data class CoinsAmount(
    @SerializedName("deductRatio")
    val deductRatio: String?,
    @SerializedName("action")
    val rewardCoins: String?
)
