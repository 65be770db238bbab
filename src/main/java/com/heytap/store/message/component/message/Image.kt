/*
 * Holds an image's URL, type, count and scene type, read from same-named JSON keys and passed
 * between Android components as a Parcelable.
 */
package com.heytap.store.message.component.message

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(
    @SerializedName("imageUrl") var imageUrl: String? = "",
    @SerializedName("imageType") var imageType: Int? = 0,
    @SerializedName("count") var count: Int? = 0,
    @SerializedName("sceneType") var sceneType: Int? = 0,
) : Parcelable
