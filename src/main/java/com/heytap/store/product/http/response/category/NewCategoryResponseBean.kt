/*
 * Category payload with a code, a name, optional modules and a product card list.
 */
package com.heytap.store.product.http.response.category

import com.google.gson.annotations.SerializedName
import com.heytap.store.product.http.response.ModulesResponse

/**
 * Only modules is nullable; the other fields default to empty values.
 */
data class NewCategoryResponseBean(
    @SerializedName("categoryCode")
    val categoryCode: String = "",
    @SerializedName("categoryName")
    val categoryName: String = "",
    @SerializedName("modules")
    val modules: ArrayList<ModulesResponse>? = null,
    @SerializedName("productCardList")
    val productCardList: ArrayList<CategoryCardResponseBean> = ArrayList()
)
