/*
 * Parcelable image with a URL and a sort position, defaulting to 0 in Kotlin calls.
 */
package com.heytap.store.product.http.response.category

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageBean(
    @SerializedName("url")
    val url: String?,
    @SerializedName("displaySort")
    val displaySort: Int? = 0
) : Parcelable
