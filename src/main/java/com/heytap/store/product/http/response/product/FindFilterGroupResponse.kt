/*
 * Gson model of one filter group: its name, an optional type and an optional list of selectable
 * options.
 */
package com.heytap.store.product.http.response.product

import com.google.gson.annotations.SerializedName

data class FindFilterGroupResponse (
    @SerializedName("groupName")
    val groupName: String,
    @SerializedName("groupType")
    val groupType: String?,
    @SerializedName("filterOptions")
    val filterOptions : List<FindFilterOptionResponse>?
)
