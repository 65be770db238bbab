/*
 * Gson-mapped, Parcelable React Native update settings: a force flag and version lists, with the
 * deprecated excludeVersions kept as a fallback.
 */
package com.heytap.store.businessbase.helper

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RnUpdateConfigResponse(
    @SerializedName("isForce")
    val isForce: Boolean? = false,
    @Deprecated("使用 includeVersions 代替", ReplaceWith("includeVersions"))
    @SerializedName("excludeVersions")
    var excludeVersions: List<String>? = null,
    @SerializedName("includeVersions")
    var includeVersions: List<String>? = null
) : Parcelable {
    /**
     * Prefers includeVersions and falls back to excludeVersions only when includeVersions is null,
     * so an empty include list still wins.
     */
    fun getVersionsToInclude(): List<String>? {
        return includeVersions ?: excludeVersions
    }

}
