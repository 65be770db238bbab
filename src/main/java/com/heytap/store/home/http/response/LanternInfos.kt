/*
 * Gson-parsed, parcelable group of lantern entries sharing one style type.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Lanterns default to null when absent.
 */
@Parcelize
data class LanternInfos(
    @SerializedName("styleType") val styleType: String? = "",
    @SerializedName("lanterns")val lanterns: List<LanternResponse>? = null
) : Parcelable
