package com.heytap.store.businessbase.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * country list response
 *
 */
@Parcelize
data class CountryListResponse(
    @SerializedName("data")
    var data: List<RegionResponse>?,
    @SerializedName("isApp")
    var isApp : String? = "",
    @SerializedName("unique-key")
    var uniqueKey : String? = "",
) : Parcelable
