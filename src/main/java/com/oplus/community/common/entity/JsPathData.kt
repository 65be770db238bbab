/*
 * Pairs a nullable path with an optional list of JsIntentExtra entries, read from JSON by Gson and
 * passable as a Parcelable.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsPathData(
    @SerializedName("path") var path: String?,
    @SerializedName("bundle") var bundle: List<JsIntentExtra>?,
) : Parcelable
