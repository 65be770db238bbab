/*
 * Converts server attachment records into UI attachment models. Each model pairs a local image or
 * video view with the original record and ends in the upload-finished state. The list form drops
 * records that have no URL.
 */
package com.oplus.community.data.parse

import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.AttachmentUiModel
import com.oplus.community.model.entity.convertToImageResult
import com.oplus.community.model.entity.convertToLocalImageAttachment
import com.oplus.community.model.entity.convertToLocalVideoAttachment
import com.oplus.community.model.entity.convertToVideoResult

fun AttachmentInfoDTO.convertToAttachmentImgUiModel(): AttachmentUiModel {
    val attachment = AttachmentUiModel(
        localAttachmentInfo = if (isImg()) {
            convertToLocalImageAttachment()
        } else {
            convertToLocalVideoAttachment()
        },
        netAttachmentInfo = this
    )
    // The same image-or-video test picks which result field to fill, so only one of imageResult or
    // videoResult is assigned here.
    if (isImg()) {
        attachment.imageResult = convertToImageResult()
    } else {
        attachment.videoResult = convertToVideoResult()
    }
    attachment.convertToEndUploadState()
    return attachment
}

fun List<AttachmentInfoDTO>.convertToAttachmentImgUiModels(): List<AttachmentUiModel> {
    return this.mapNotNull {
        // A null or empty url drops the record, so the result can be shorter than the input.
        if (!it.url.isNullOrEmpty()) {
            it.convertToAttachmentImgUiModel()
        } else {
            null
        }
    }
}
