/*
 * Gson model of a paged order-list reply, where HttpOrderListResponseErrorProcessor treats a ret
 * of 1 as success.
 */
package com.heytap.store.http.response.account

import com.google.gson.annotations.SerializedName

data class HttpOrderListResponse<T>(

    @SerializedName("ret")
    val ret: Int,

    @SerializedName("data")
    val data: T?,

    @SerializedName("errMsg")
    val errMsg: String,

    @SerializedName("errCode")
    val errCode: String,

    @SerializedName("page")
    var page: Page? = Page()
)
