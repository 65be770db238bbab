/*
 * Holds one filter group's selection, as option code strings in filterOptions and as full option
 * objects in options.
 */
package com.heytap.store.product.http.response.product

import com.google.gson.annotations.SerializedName

/**
 * groupName is the only var, so it can be reassigned after construction.
 */
data class ProductFilterRequest(
    @SerializedName("groupType")
    val groupType: String? = "",
    @SerializedName("filterOptions")
    val filterOptions: MutableList<String>?,
    var groupName: String?="",
    val options: MutableList<FindFilterOptionResponse>?
)
