/*
 * Gson-mapped attachment entry listed in ChatAttachments; toOssAttachment copies an ImageResult's
 * size and dimensions into it.
 */
package com.oplus.community.model.entity.ocs

import com.google.gson.annotations.SerializedName

data class OssAttachment(
    @SerializedName("filename") val fileName: String,
    @SerializedName("filesize") val fileSize: Long,
    @SerializedName("type") val type: Int = 1, // 1: image, 5: live image
    @SerializedName("url") val url: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int
)
