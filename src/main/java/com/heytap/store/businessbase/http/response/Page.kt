package com.heytap.store.businessbase.http.response

import com.google.gson.annotations.SerializedName

/**
 * Function: 分页参数<p>
 */
data class Page(
    @SerializedName("currentPage")
    val currentPage: Int?,

    @SerializedName("totalPage")
    val totalPage: Int?,

    @SerializedName("totalRecord")
    val totalRecord: Int?,

    @SerializedName("pageSize")
    val pageSize: Int?
)
