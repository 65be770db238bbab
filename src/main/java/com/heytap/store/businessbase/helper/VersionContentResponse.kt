/*
 * Holds version fields that Gson fills from the matching JSON keys; Parcelize generates the
 * Parcelable code so instances can travel in Bundles or Intents.
 */
package com.heytap.store.businessbase.helper

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VersionContentResponse(
    @SerializedName("hostVersionCode")
    var hostVersionCode: Int? = 0,
    @SerializedName("versionCode")
    var versionCode: Int? = 0,
    @SerializedName("baseUrl")
    val baseUrl: String? = "",
    @SerializedName("updateUrl")
    var updateUrl: String? = ""
) : Parcelable
