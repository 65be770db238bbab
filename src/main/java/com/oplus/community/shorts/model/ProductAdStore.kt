package com.oplus.community.shorts.model

import com.google.gson.annotations.SerializedName

/**
 * Data class representing a store containing a list of product advertisements.
 */
data class ProductAdStore(
    @SerializedName("success")
    val isSuccess: Boolean,
    @SerializedName("data")
    val products: List<ProductAd>?,
)
