/*
 * Holds the deviceType, storeViewCode and token fields that Gson fills from JSON, and is
 * Parcelable through @Parcelize.
 */
package io.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RequestBaseResponse(
    @SerializedName("deviceType")
    val deviceType: String? = "",
    @SerializedName("storeViewCode")
    val storeViewCode: String? = "",
    @SerializedName("token")
    val token: String? = ""
) :  Parcelable
