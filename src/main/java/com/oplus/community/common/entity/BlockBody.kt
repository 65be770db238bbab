/*
 * Pairs a numeric type with a target id; the Kotlin property targetId is read and written as JSON
 * key "id".
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlockBody(
        @SerializedName("type")
        var type: Int,
        @SerializedName("id")
        val targetId: Long) : Parcelable
