package com.heytap.store.product.http.response.category

import com.google.gson.annotations.SerializedName
import com.heytap.store.businessbase.bean.ActionResponse

/**
 * 分类页面第一级分类bean
 */
data class CategoryPageCategoryListResponse (
    @SerializedName(value = "categoryCode")
    val categoryCode: String? = "",
    @SerializedName(value = "categoryName")
    val categoryName: String? = "",
    @SerializedName(value = "filterGroups")
    val filterGroups: ArrayList<CategoryFilterGroupResponse>? = null,
    @SerializedName(value = "selected")
    var selected: Boolean = false,
    @SerializedName(value = "isShowDivider")
    var isShowDivider: Boolean = true,
    @SerializedName(value = "displayMode")
    var displayMode: Int? = 0,
    @SerializedName(value = "action")
    var action: ActionResponse? = null
)
