/*
 * Gson-mapped Parcelable pairing an activity code with a show-activity-time flag; both are
 * nullable and can be reassigned after parsing.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponResponse(
    @SerializedName("activityCode") var activityCode: String? = "",
    @SerializedName("showActivityTime") var showActivityTime: Boolean? = false
): Parcelable
