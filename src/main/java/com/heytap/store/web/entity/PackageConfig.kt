/*
 * Pairs a nullable package id with a nullable list of strings under deps.
 */
package com.heytap.store.web.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both properties are read-only, and Gson leaves either null when its key is absent.
 */
@Parcelize
data class PackageConfig(
    @SerializedName("pkgId")
    val pkgId: String?,
    @SerializedName("deps")
    val deps: List<String>?
) : Parcelable
