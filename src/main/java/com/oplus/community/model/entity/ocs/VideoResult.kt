/*
 * Holds an uploaded video's URL, file name, size, attachment id and pixel size, maps to JSON via
 * Gson, and can be passed as a Parcelable. toOssAttachment turns it into an OssAttachment of type
 * 2. Width and height are set at most once each: the modify methods take a positive value only
 * while the stored one is still zero or negative.
 */
package com.oplus.community.model.entity.ocs

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.oplus.community.model.entity.LocalAttachmentInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoResult(
    @SerializedName("url") var url: String? = null,
    @SerializedName("fileName") val fileName: String,
    @SerializedName("fileSize") val fileSize: Long,
    var attachId: Long? = -1L,
    var videoWidth: Int = 0,
    var videoHeight: Int = 0
) : Parcelable {

    fun modifyAttachId(id: Long) {
        this.attachId = id
    }

    fun modifyVideoWidthAndHeight(localAttachmentInfo: LocalAttachmentInfo) {
        modifyVideoWidth(localAttachmentInfo.sourceWidth)
        modifyVideoHeight(localAttachmentInfo.sourceHeight)
    }

    fun modifyVideoWidth(newWidth: Int) {
        // Example: width 0 and newWidth 1080 stores 1080; a later call with 720 is ignored because
        // the stored 1080 is already positive.
        if (videoWidth <= 0 && newWidth > 0) {
            videoWidth = newWidth
        }
    }

    fun modifyVideoHeight(newHeight: Int) {
        if (videoHeight <= 0 && newHeight > 0) {
            videoHeight = newHeight
        }
    }
}

/**
 * Converts to the upload model with type 2 (video).
 */
fun VideoResult.toOssAttachment() = OssAttachment(
    fileName = this.fileName,
    fileSize = this.fileSize,
    type = 2,
    url = this.url ?: "",
    width = this.videoWidth,
    height = this.videoHeight,
)
