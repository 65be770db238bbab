package com.oplus.community.common.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 标签
 */
@Parcelize
data class LabelVO(
    /**
     * 标签id
     */
    @ColumnInfo(name = "id")
    @SerializedName("id")
    val id: Long,

    /**
     * 标签名
     */
    @ColumnInfo(name = "label")
    @SerializedName("label")
    val label: String
) : Parcelable
