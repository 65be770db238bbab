/*
 * Gson reads this icon from the name and link keys; Room stores it in identity and identity_tag
 * columns.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IconVo(
    @SerializedName("name")@ColumnInfo(name = "identity") val identity: String? = null,
    @SerializedName("link")@ColumnInfo(name = "identity_tag") val identityTag: String? = null
):Parcelable
