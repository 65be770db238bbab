/*
 * Holds four Boolean sort flags that Gson reads from JSON under the serialized names and that
 * Android components can pass to each other as a Parcelable.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExploreSortSwitchDTO(
    // 推荐
    @SerializedName("recommended") val recommended: Boolean,
    // 周
    @SerializedName(value = "week") val week: Boolean,
    // 天
    @SerializedName(value = "day") val day: Boolean,
    // 最新
    @SerializedName(value = "newest") val newest: Boolean
) : Parcelable
