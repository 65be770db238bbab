/*
 * Gson-mapped page of list results whose lastPage flag is computed from total, page and limit.
 */
package com.oplus.community.common.entity

import com.google.gson.annotations.SerializedName

data class CommonListData<T>(
    @SerializedName("total") var total: Int,
    @SerializedName("rows") val list: List<T>,
    @SerializedName("page") var page: Int,
    @SerializedName("next") var next: Boolean = false
) {
    var lastPage: Boolean = false

    /**
     * return true if it is currently last page
     */
    fun updatePageInfo(page: Int? = null, limit: Int = 20): Boolean {
        page?.let { this.page = page }
        // For example, with total 45 and limit 20, page 2 covers 40 and is not last, while page 3
        // covers 60 and is last.
        lastPage = total <= limit * this.page
        return lastPage
    }
}
