/*
 * Gson model of a product tag, holding its code, display name and an optional list of filter
 * groups.
 */
package com.heytap.store.product.http.response.product

import com.google.gson.annotations.SerializedName

data class ProductConfigResponse (

    @SerializedName("tagCode")
    val tagCode  : String? = "" ,
    @SerializedName("tagName")
    val tagName  : String? ="",
    @SerializedName("filterGroups")
    val filterGroups  : List<FindFilterGroupResponse>?
    )
