/*
 * Holds a motion photo's cover image and micro video strings, parcelable and read from JSON
 * through Gson's serialized names.
 */
package com.oplus.community.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MotionPhotoInfo(
    @SerializedName("coverImage")
    val coverImage: String,
    @SerializedName("microVideo")
    val microVideo: String
) : Parcelable
