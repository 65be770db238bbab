/*
 * Parcelable Gson model of a server's special error payload: an image, a description, jump text,
 * and web and app jump URLs. getImageUri returns null when image is null or empty or when
 * Uri.parse throws, and otherwise returns the parsed Uri.
 */
package com.oplus.community.common.net.error

import android.net.Uri
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpecialErrorInfo(
    @SerializedName("image")
    val image: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("jumpText")
    val jumpText: String?,
    @SerializedName("h5JumpUrl")
    val h5JumpUrl: String?,
    @SerializedName("appJumpUrl")
    val appJumpUrl: String?
) : Parcelable {

    fun getImageUri(): Uri? {
        return if (image.isNullOrEmpty()) {
            null
        } else try {
            Uri.parse(image)
        } catch (e: Exception) {
            null
        }
    }
}
