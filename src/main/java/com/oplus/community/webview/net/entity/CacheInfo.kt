package com.oplus.community.webview.net.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a list of entries can pass through an Intent or Bundle.
 */
@Parcelize
data class CacheInfo(
    @SerializedName("url")
    val hostWithPath: String, // Host with path, e.g. example.domain/path
    @SerializedName("sha256")
    val sha256: String, // Sha256 check sum of the file.
    @SerializedName("downloadLink")
    val downloadLink: String // Download link of H5 cache file.
): Parcelable
