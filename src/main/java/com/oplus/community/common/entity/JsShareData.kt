/*
 * Share payload read from JSON by Gson; the Kotlin names describe and linkUrl differ from their
 * JSON keys description and link.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * share object format
 */
@Parcelize
data class JsShareData(
    @SerializedName("title") var title: String?,
    @SerializedName("description") var describe: String?,
    @SerializedName("link") var linkUrl: String?,
    @SerializedName("image") var image: String?,
    @SerializedName("type") var type: String?
) : Parcelable {

    /**
     * Compares ignoring case, so "BASE64" also matches; a null type yields false.
     */
    fun isBaseSixtyFour(): Boolean {
        return type?.equals(TYPE_SIXTY_FOUR, true) == true
    }

    companion object {
        private const val TYPE_SIXTY_FOUR = "base64"
    }
}
