package com.heytap.store.product.http.response.product

import com.google.gson.annotations.SerializedName

/**
 * 筛选项返回类
 */
data class FindFilterOptionResponse (

    @SerializedName("optCode")
    val optCode :String? = "",
    @SerializedName("optName")
    val optName : String? = ""
)
