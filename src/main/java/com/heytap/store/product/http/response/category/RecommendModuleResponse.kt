/*
 * Recommendation section: a title and a banner list, both defaulting to empty rather than null.
 */
package com.heytap.store.product.http.response.category

import com.google.gson.annotations.SerializedName

data class RecommendModuleResponse(
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("bannerList")
    val bannerList: ArrayList<CategoryBannerListResponse>? = ArrayList()
)
