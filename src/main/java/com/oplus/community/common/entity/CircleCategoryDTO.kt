/*
 * A Parcelable category with its id, name and list of circles; isCheck has no SerializedName and
 * defaults to false.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CircleCategoryDTO(
    @SerializedName("categoryId")
    val categoryId: Long = -1,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("circleItemList")
    var circleItemList: List<CircleInfoDTO>? = null,

    var isCheck: Boolean = false,
) : Parcelable
