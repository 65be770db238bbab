/*
 * Holds one Gson-parsed total value string, mutable and parcelable, defaulting to empty.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewbieTop(
    @SerializedName(value = "totalValue") var totalValue: String? = "",
) :
    Parcelable
