/*
 * Wraps one optional tag string that Gson, Room and Parcel can all read, defaulting to null.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserTagVO(
    @SerializedName("tag")
    @ColumnInfo(name = "tag") val tag: String? = null,
) : Parcelable
