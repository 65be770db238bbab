/*
 * Gson-parsed, parcelable media reference with its URL and size.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Width and height stay strings; only mediaUrl can be reassigned.
 */
@Parcelize
data class ModuleMediaResponse(
    @SerializedName("mediaUrl") var mediaUrl: String?,
    @SerializedName("mediaWidth") val mediaWidth: String?,
    @SerializedName("mediaHeight") val mediaHeight: String?
) : Parcelable
