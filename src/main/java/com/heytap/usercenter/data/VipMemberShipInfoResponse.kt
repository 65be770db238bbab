/*
 * Carries the VIP membership reply, mapped from JSON keys by Gson and Parcelable for passing
 * between Android components.
 */
package com.heytap.usercenter.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * memberLevel has no default, so Kotlin callers must pass it, even as null.
 */
@Parcelize
data class VipMemberShipInfoResponse(
    @SerializedName("isShow")
    val isShow: Boolean? = true,
    @SerializedName("memberLevel")
    val memberLevel: Int?,
    @SerializedName("errorCode")
    val errorCode: String? = "",
    @SerializedName("errorMessage")
    val errorMessage: String? = "",
    @SerializedName("levelNames")
    val levelNames: Map<String, String?>? = null

) : Parcelable
