/*
 * Describes one day's entry: its day number, whether it is today, whether it is signed, and the
 * award's name, image, description, type and total. Gson fills it from JSON.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin provides a no-argument constructor. Keys missing from
 * the JSON keep these defaults, but an explicit JSON null still yields null.
 */
@Parcelize
data class SignDailyResponse(
    @SerializedName("awardTotal")
    val awardTotal: Int? = 0,
    @SerializedName("awardImage")
    val awardImage: String? = "",
    @SerializedName("today")
    val today: Boolean? = false,
    @SerializedName("sign")
    val sign: Boolean? = false,
    @SerializedName("dayNum")
    val dayNum: Int? = 0,
    @SerializedName("awardName")
    val awardName: String? = "",
    @SerializedName("awardDesc")
    val awardDesc: String? = "",
    @SerializedName("awardType")
    val awardType: String? = "",
) : Parcelable
