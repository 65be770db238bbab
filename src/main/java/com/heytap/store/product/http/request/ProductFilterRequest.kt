/*
 * Carries one filter group through Gson, pairing the selected option strings with the full option
 * objects under a group type and a changeable group name.
 */
package com.heytap.store.product.http.request

import com.google.gson.annotations.SerializedName
import com.heytap.store.product.http.response.category.CategoryFilterOptionResponse

data class ProductFilterRequest(
    @SerializedName("groupType")
    val groupType: String,
    @SerializedName("filterOptions")
    val filterOptions: MutableList<String>,
    @SerializedName("groupName")
    var groupName: String,
    @SerializedName("options")
    val options: MutableList<CategoryFilterOptionResponse>
)
