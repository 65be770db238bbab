/*
 * Callbacks for an attachment being added, flagged by isUploadAgain, and for opening a comment
 * image.
 */
package com.oplus.community.model.entity

interface AttachmentPickerHandler {
    fun onAttachmentAdded(isUploadAgain:Boolean,attachment: AttachmentUiModel)
    fun onViewCommentImage(attachmentUiModel: AttachmentUiModel)
}
