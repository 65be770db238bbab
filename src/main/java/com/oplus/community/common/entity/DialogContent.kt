/*
 * Parcelable dialog title and text read by Gson; the JSON key content fills message, and both
 * fields may be null.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogContent(
    @SerializedName("title")
    val title: String?,
    @SerializedName("content")
    val message: String?
) : Parcelable
