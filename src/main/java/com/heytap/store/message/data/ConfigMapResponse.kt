/*
 * Parcelable Gson model for the display fields of a config entry; its JSON keys contain spaces and
 * capitals, so each property relies on @SerializedName to match them.
 */
package com.heytap.store.message.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfigMapResponse(
    @SerializedName("button text")
    var buttonText: String? = "",
    @SerializedName("Logo icon")
    var logoUrl: String? = "",
    @SerializedName("Sub-title")
    var textContent: String? = "",
    @SerializedName("Title")
    var title: String? = "",
    @SerializedName("button link")
    var buttonUrl: String? = "",
) : Parcelable
