package com.heytap.usercenter.data

import com.google.gson.annotations.SerializedName

/**
 * One line of the batch add-to-cart request ("cartItems").
 */
data class CartItems(
    @SerializedName("sku")
    var sku: String? = null,
    @SerializedName("qty")
    var qty: Int? = 0,
)
