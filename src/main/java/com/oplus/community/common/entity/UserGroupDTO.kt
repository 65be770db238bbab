/*
 * Parcelable user group read by Gson from the id, name and icon keys.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Id defaults to -1 and both strings to null when not set.
 */
@Parcelize
data class UserGroupDTO(
    @SerializedName("id")
    var id: Long = -1,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("icon")
    var icon: String? = null
) : Parcelable
