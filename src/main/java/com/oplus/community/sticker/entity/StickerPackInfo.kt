/*
 * Parcelable, Gson-mapped sticker pack: version, sort key, nullable name, icon, zip URL with its
 * SHA-256 string and sticker list.
 */
package com.oplus.community.sticker.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class StickerPackInfo(
    @SerializedName("id") val id: Long,
    @SerializedName("version") val version: Int,
    @SerializedName("sort") val sort: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("zipUrl") val zipUrl: String?,
    @SerializedName("zipSha256") val zipSha256: String?,
    @SerializedName("stickers") val stickers: List<StickerInfo>?,
) : Parcelable {
    /**
     * Skipped when parceling, so it is null after unparceling; being outside the constructor,
     * equals and hashCode ignore it.
     */
    @IgnoredOnParcel
    var folderName: String? = null
}
