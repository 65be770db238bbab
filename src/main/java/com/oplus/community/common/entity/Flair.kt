package com.oplus.community.common.entity

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Entity for flair,如话题分类标签
 */
@Parcelize
data class Flair(
    @SerializedName("id")
    var id: Long = -1,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("order")
    var order: Int = -1,
    @SerializedName("displayThreadEditor")
    var allowPublish: Int = 1,
    var isChecked: Boolean = false
) : Parcelable
