/*
 * Parcelable, Gson-mapped description of one sticker: file names and URLs for its original and
 * preview images, plus a sort key.
 */
package com.oplus.community.sticker.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Four property names differ from their JSON keys, so rename through the annotations.
 */
@Parcelize
data class StickerInfo(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("originalImageFileName") val stickerFileName: String,
    @SerializedName("previewImageFileName") val previewFileName: String,
    @SerializedName("originalImage") val stickerUrl: String,
    @SerializedName("previewImage") val previewUrl: String,
    @SerializedName("sort") val sort: Int,
) : Parcelable
