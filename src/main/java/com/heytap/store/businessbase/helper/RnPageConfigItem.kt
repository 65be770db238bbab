/*
 * Gson-mapped, Parcelable entry naming a page and whether React Native supports it; either field
 * may be null.
 */
package com.heytap.store.businessbase.helper

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RnPageConfigItem(
    @SerializedName("page")
    val page: String?,
    @SerializedName("support")
    val support: Boolean?
) : Parcelable
