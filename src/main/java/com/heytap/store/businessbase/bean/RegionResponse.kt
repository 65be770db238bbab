/*
 * Parcelable Gson model of one region, used as an element of CountryListResponse data.
 */
package com.heytap.store.businessbase.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * region is non-null in Kotlin, but countries may be null.
 */
@Parcelize
data class RegionResponse(@SerializedName("countries") var countries: List<CountryResponse>?,
                          @SerializedName("region") var region: String
) : Parcelable
