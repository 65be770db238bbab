package com.oplus.community.screens.entity

import com.google.gson.annotations.SerializedName

/**
 * The entity of a splash image.
 *
 * @param url The URL of splash image.
 * @param filePath The file path of the splash image.
 * @param fileSha1 The sha1 value of the splash image.
 */
data class SplashInfo(
    @SerializedName("url")
    val url: String,
    @SerializedName("filePath")
    val filePath: String,
    @SerializedName("sha1")
    val fileSha1: String
)
