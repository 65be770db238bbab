/*
 * Holds one category as parsed from JSON: a name, optional modules and a list of product cards.
 */
package com.heytap.store.product.http.response.category

import com.google.gson.annotations.SerializedName
import com.heytap.store.product.http.response.ModulesResponse

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
data class CategoryResponseBean(
    @SerializedName("categoryName")
    val categoryName: String? = "",
    @SerializedName("modules")
    val modules: ArrayList<ModulesResponse>?=null,
    @SerializedName("productCardList")
    val productCardList: ArrayList<CategoryCardResponseResponse>?= ArrayList()
)
