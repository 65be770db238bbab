/*
 * Paging details of an order-list reply, mapped by Gson names, where each field is nullable with a
 * constructor default of 0.
 */
package com.heytap.store.http.response.account

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("currentPage")
    var currentPage: Int? = 0,

    @SerializedName("endRec")
    var endRec: Int? = 0,

    @SerializedName("pageSize")
    var pageSize: Int? = 0,

    @SerializedName("startRec")
    var startRec: Int? = 0,

    @SerializedName("totalPage")
    var totalPage: Int? = 0,

    @SerializedName("totalRecord")
    var totalRecord: Int? = 0
)
