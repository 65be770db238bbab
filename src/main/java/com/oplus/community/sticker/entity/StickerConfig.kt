/*
 * Parcelable, Gson-mapped configuration holding one integer version.
 */
package com.oplus.community.sticker.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class StickerConfig(
    @SerializedName("version") val version: Int,
) : Parcelable
