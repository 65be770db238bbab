/*
 * Gson-mapped Parcelable carrying two read-only nullable flags about binding the current device,
 * each defaulting to false.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CurrentDeviceResponse(
    @SerializedName("autoBind") val autoBind: Boolean? = false,
    @SerializedName("canBind") val canBind: Boolean? = false
): Parcelable
