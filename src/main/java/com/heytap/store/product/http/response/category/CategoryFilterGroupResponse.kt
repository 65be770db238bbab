package com.heytap.store.product.http.response.category

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 分类页面分类bean
 */
@Parcelize
class CategoryFilterGroupResponse (
    @SerializedName(value = "groupName")
    val groupName: String,
    @SerializedName(value = "groupType")
    val groupType: String?,
    @SerializedName(value = "filterOptions")
    val filterOptions: ArrayList<CategoryFilterOptionResponse>? = null
) : Parcelable
