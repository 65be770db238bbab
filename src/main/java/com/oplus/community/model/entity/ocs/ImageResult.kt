/*
 * Parcelable, Gson-mapped image record whose url and attachId may be reassigned later, and whose
 * width and height are filled in only while unset.
 */
package com.oplus.community.model.entity.ocs

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.oplus.community.model.entity.LocalAttachmentInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageResult(
    @SerializedName("url") var url: String? = null,
    @SerializedName("fileName") val fileName: String?,
    @SerializedName("fileSize") val fileSize: Long,
    @SerializedName("imgWidth") var imgWidth: Int,
    @SerializedName("imgHeight") var imgHeight: Int,
    var attachId: Long? = -1
) : Parcelable {
    fun modifyAttachId(currentId: Long) {
        attachId = currentId
    }

    fun modifyImageWidth(width: Int) {
        // Overwrites only a non-positive stored width with a positive one: a stored 0 with 1080
        // gives 1080, while a stored 720 stays 720.
        if (imgWidth <= 0 && width > 0) {
            imgWidth = width
        }
    }

    fun modifyImageHeight(height: Int) {
        if (imgHeight <= 0 && height > 0) {
            imgHeight = height
        }
    }

    /**
     * Height follows the same fill-only-if-unset rule.
     */
    fun modifyImageWidthAndHeight(attachmentInfo: LocalAttachmentInfo) {
        modifyImageWidth(attachmentInfo.sourceWidth)
        modifyImageHeight(attachmentInfo.sourceHeight)
    }
}
