/*
 * Image URL with count and sceneType values, filled from JSON by Gson and passed between
 * components as a Parcelable.
 */
package com.heytap.store.message.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(
    @SerializedName("imageUrl")
    var imageUrl: String? = "",
    @SerializedName("count")
    var count: Int? = 0,
    @SerializedName("sceneType")
    var sceneType: Int? = 0
) : Parcelable
