/*
 * Carries a package's id, version, file name, domain, path, local path and MD5 hash, read by Gson
 * and parcelable.
 */
package com.heytap.store.web.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only domain, localPath and md5Hash are var, so those three can be reassigned after parsing.
 */
@Parcelize
data class PackageInfo(
    @SerializedName("pkgId")
    val pkgId: String?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("filename")
    val filename: String?,
    @SerializedName("domain")
    var domain: String?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("localPath")
    var localPath: String?,
    @SerializedName("md5Hash")
    var md5Hash: String?
) : Parcelable
