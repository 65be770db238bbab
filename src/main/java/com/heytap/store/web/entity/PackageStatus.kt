/*
 * Carries a configuration payload that Gson reads from JSON, each property bound to the key in its
 * SerializedName, and that Parcelize makes Parcelable so it can pass between Android components
 * along with its nested PageConfig list.
 */
package com.heytap.store.web.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The generated equals compares pageConfig lists using PageConfig's own equals, which is identity,
 * so equal-looking configs differ unless they share entries.
 */
@Parcelize
data class PackageStatus(
    @SerializedName("isOpen")
    val isOpen: Boolean?,
    @SerializedName("checkOpenInterval")
    val checkOpenInterval: Long?,
    @SerializedName("countryCodes")
    var countryCodes: List<String?>?,
    @SerializedName("excludeVersionCodes")
    var excludeVersionCodes: List<Int>?,
    @SerializedName("pageConfig")
    var pageConfig: List<PageConfig>?,
    @SerializedName("isFirstRequest")
    var isFirstRequest: Boolean,
    @SerializedName("pkgConfig")
    var pkgConfig: String?,
    @SerializedName("isOpenImageCache")
    var isOpenImageCache: Boolean?,
    @SerializedName("isOpenReport")
    var isOpenReport: Boolean?,
    @SerializedName("isOnlyGetConfig")
    var isOnlyGetConfig: Boolean?,
    @SerializedName("grayPercentage")
    var grayPercentage: Int?
):Parcelable
