/*
 * Holds one option, a label and an image URL, read from JSON by Gson and Parcelable.
 */
package com.heytap.usercenter.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class selectOption(
    @SerializedName("label")
    var label: String? = "",
    @SerializedName("imageUrl")
    var imageUrl: String? = ""
):Parcelable
