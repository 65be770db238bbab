package com.oplus.community.model.entity

import android.net.Uri
import com.oplus.community.common.entity.AttachmentBody
import com.oplus.community.model.entity.ocs.ImageResult
import com.oplus.community.model.entity.ocs.VideoResult

fun AttachmentInfoDTO.getDesHeight(desWidth: Int): Int {
    // Scales the height to keep the source aspect ratio, e.g. a 1000x500 source at width 400 gives
    // 200. A zero sourceWidth with a different desWidth yields zero (float division gives infinity
    // or NaN, which toInt turns into Int.MAX_VALUE or 0 here).
    return if (desWidth == sourceWidth)sourceHeight else (desWidth / sourceWidth.toFloat() * sourceHeight).toInt()
}

fun AttachmentInfoDTO.convertToAttachmentBody(): AttachmentBody? {
    // A null or -1 attachId means the attachment has no server id, so no body is built and null is
    // returned.
    return if (this.attachId != null && this.attachId != -1L) {
        if (this.isImg()) {
            AttachmentBody.generateImageBody(this.attachId!!)
        } else {
            AttachmentBody.generateVideoBody(this.attachId!!)
        }
    } else {
        null
    }
}

fun AttachmentInfoDTO.convertToAttachmentUiModel(): AttachmentUiModel {
    return AttachmentUiModel(
        attachmentInfo = if (this.isImg()) this.convertToLocalImageAttachment() else this.convertToLocalVideoAttachment(),
        attachmentInfoDTO = this
    ).apply {
        if (this@convertToAttachmentUiModel.isImg()) {
            imageResult = this@convertToAttachmentUiModel.convertToImageResult()
        } else {
            videoResult = this@convertToAttachmentUiModel.convertToVideoResult()
        }
        // Runs after the image or video result is set, so the model ends in the uploaded state
        // rather than waiting for an upload.
        convertToEndUploadState()
    }
}

fun AttachmentInfoDTO.convertToImageResult(): ImageResult {
    // -1 matches the value convertToAttachmentBody treats as "no attachment id".
    val attachId = this.attachId ?: -1L
    return ImageResult(
        uri = this.url ?: "",
        name = this.filename ?: System.currentTimeMillis().toString(),
        size = this.fileSize ?: 0L,
        width = this.sourceWidth,
        height = this.sourceHeight,
        attachId = attachId
    )
}

fun AttachmentInfoDTO.convertToLocalImageAttachment(): LocalAttachmentInfo {
    return LocalAttachmentInfo.generateLocalAttachmentForImage(
        attachId = this.attachId,
        uri = this.url?.let { Uri.parse(this.url) },
        uploadedUri = this.url?.let { Uri.parse(this.url) },
        width = this.sourceWidth,
        height = this.sourceHeight,
        isMotionPhotoImage = this.isMotionPhotoImage(),
    )
}

fun AttachmentInfoDTO.convertToLocalVideoAttachment(): LocalAttachmentInfo {
    return LocalAttachmentInfo.generateLocalAttachmentForVideo(
        attachId = this.attachId,
        uri = this.url?.let { Uri.parse(this.url) },
        uploadedUri = this.url?.let { Uri.parse(this.url) },
        videoWidth = this.sourceWidth,
        videoHeight = this.sourceHeight
    )
}

fun AttachmentInfoDTO.convertToVideoResult(): VideoResult {
    val attachId = this.attachId ?: -1L
    return VideoResult(
        uri = this.url ?: "",
        name = this.filename ?: System.currentTimeMillis().toString(),
        size = this.fileSize ?: 0L,
        attachId = attachId,
        width = this.sourceWidth,
        height = this.sourceHeight
    )
}
