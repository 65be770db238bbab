package com.oplus.community.common.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * level of the user
 *
 */
@Parcelize
data class UserLevel(
    /**
     * The id of level
     */
    @SerializedName("id")
    @ColumnInfo(name = "id")
    val id: String,

    /**
     * The name of level
     */
    @SerializedName("name")
    @ColumnInfo(name = "name")
    val name: String,

    /**
     * The numeric level
     */
    @SerializedName("level")
    @ColumnInfo(name = "level")
    val level: Int = 0
) : Parcelable
