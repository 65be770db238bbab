/*
 * Describes one store region by country, language and store view code, read from JSON through Gson
 * and passable between Android components as a Parcelable.
 */
package com.heytap.store.businessbase.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties; the "in" default for
 * languageCode applies to Kotlin constructor calls, and may not apply when Gson creates the
 * object.
 */
@Parcelize
data class StoreResponse(
    @SerializedName("countryName")
    var countryName: String,
    @SerializedName("language")
    var language: String,
    @SerializedName("languageCode")
    var languageCode: String? = "in",
    @SerializedName("storeViewCode")
    var storeViewCode: String
) : Parcelable
