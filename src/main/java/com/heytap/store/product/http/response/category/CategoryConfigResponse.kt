/*
 * Holds the category page config mapped from JSON by Gson: recommend modules and first-level
 * categories, each defaulting to an empty list.
 */
package com.heytap.store.product.http.response.category

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor for this
 * class.
 */
data class CategoryConfigResponse (
    @SerializedName(value = "recommendModules")
    val recommendModules: ArrayList<RecommendModuleResponse> = arrayListOf(),
    @SerializedName(value = "categoryPageCategoryList")
    val categoryPageCategoryList: ArrayList<CategoryPageCategoryListResponse> = arrayListOf()
)
