/*
 * Carries one nullable url, mapped from the JSON key url and Parcelable.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsLinkData(
    @SerializedName("url") var url: String?
) : Parcelable
