/*
 * Stores new upload progress on an attachment and broadcasts the attachment on the upload progress
 * bus channel, unless the upload was cancelled.
 */
package com.oplus.community.data.viewmodel

import com.oplus.community.bus.LiveDataBus
import com.oplus.community.model.entity.AttachmentUiModel

private fun postAttachmentProgress(attachmentUiModel: AttachmentUiModel, progress: Double) {
    if (!attachmentUiModel.isCancelUploadAttachment()) {
        attachmentUiModel.uploadProgressForAttachment = progress
        LiveDataBus.get("event_upload_attachment_progress").post(attachmentUiModel)
    }
}
