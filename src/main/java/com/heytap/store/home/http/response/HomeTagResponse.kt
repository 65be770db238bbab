/*
 * Maps a tag's code, name and URL from same-named JSON keys.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only tagCode is declared nullable.
 */
@Parcelize
data class HomeTagResponse(
    @SerializedName("tagCode") val tagCode :String?,
    @SerializedName("tagName") val tagName :String,
    @SerializedName("tagUrl") val tagUrl :String
):Parcelable
