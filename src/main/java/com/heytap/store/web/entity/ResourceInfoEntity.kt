/*
 * Groups a package's version and packageId with its list of ResourceInfo items, all nullable. Gson
 * reads it from JSON and Parcelize makes it Parcelable.
 */
package com.heytap.store.web.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResourceInfoEntity (
    @SerializedName("version")
    val version: String?,
    @SerializedName("packageId")
    val packageId: String?,
    @SerializedName("items")
    var items: List<ResourceInfo>?): Parcelable {
}
