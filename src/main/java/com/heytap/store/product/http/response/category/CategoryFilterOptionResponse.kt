package com.heytap.store.product.http.response.category

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/***
 * 分类页面二级分类bean
 */
@Parcelize
data class CategoryFilterOptionResponse(
    @SerializedName(value = "optCode")
    val optCode: String,
    @SerializedName(value = "optName")
    val optName: String,
    @SerializedName(value = "isChecked")
    var isChecked: Boolean = false
) : Parcelable
