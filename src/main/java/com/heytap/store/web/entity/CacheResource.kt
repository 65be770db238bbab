/*
 * Holds two nullable, mutable path strings that Gson reads from matching JSON keys.
 */
package com.heytap.store.web.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances fit in Bundles.
 */
@Parcelize
data class CacheResource(
    @SerializedName("localPath")
    var localPath: String?,
    @SerializedName("lastPath")
    var lastPath: String?
) : Parcelable
