/*
 * One PackageStatus.pageConfig entry pairing a regex string with country, excluded-version and
 * gray-percentage values.
 */
package com.heytap.store.web.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Not a data class, so instances compare and hash by identity.
 */
@Parcelize
class PageConfig(
    @SerializedName("regex")
    val regex: String?,
    @SerializedName("countryCodes")
    val countryCodes: List<String?>?,
    @SerializedName("excludeVersionCodes")
    val excludeVersionCodes: List<Int>?,
    @SerializedName("grayPercentage")
    val grayPercentage: Int?
):Parcelable
