/*
 * Gson-mapped Parcelable wrapping a nullable list of user device reward entries; it defaults to
 * null, so callers must handle a missing list.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

@Parcelize
data class DeviceBindResponse(
    @SerializedName("userDeviceRewardList") val userDeviceRewardList: ArrayList<UserDeviceRewardResponse>? = null
): Parcelable
