/*
 * Parcelable product option with image URL, code and label, mutable and defaulting to empty
 * strings; not a data class, so equality is by identity.
 */
package com.heytap.store.product.http.response.category

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class ModuleProductColorStyleResponse(
    @SerializedName("imageUrl")
    var imageUrl: String? = "",
    @SerializedName("optCode")
    var optCode: String? = "",
    @SerializedName("optLabel")
    var optLabel: String? = ""
) : Parcelable
