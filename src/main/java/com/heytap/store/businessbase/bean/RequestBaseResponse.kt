/*
 * Parcelable Gson model of device type, store view code and token.
 */
package com.heytap.store.businessbase.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Each field is nullable and defaults to an empty string when omitted from a Kotlin constructor
 * call.
 */
@Parcelize
data class RequestBaseResponse(
        @SerializedName("deviceType")
        val deviceType: String? = "",
        @SerializedName("storeViewCode")
        val storeViewCode: String? = "",
        @SerializedName("token")
        val token: String? = "",
) : Parcelable
