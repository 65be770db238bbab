/*
 * Holds an activity status code with a list of SignDailyResponse entries; signDailyList is null
 * when the JSON omits it.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserSignDetailResponse(
    @SerializedName(value = "activityStatus") val activityStatus: Int? = 0,
    @SerializedName(value = "signDailyList") val signDailyList: ArrayList<SignDailyResponse>? = null,
) : Parcelable
