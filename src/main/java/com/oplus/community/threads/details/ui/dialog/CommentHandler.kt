package com.oplus.community.threads.details.ui.dialog

import com.oplus.community.model.entity.AttachmentUiModel

/**
 * Callbacks from the comment input panel; attachment arguments are nullable, so implementations
 * must handle a missing attachment.
 */
interface CommentHandler {

    /**
     * Send comment
     */
    fun sendContent()

    /**
     * Switch sticker keyboard
     */
    fun switchSticker()

    /**
     * View comment img
     */
    fun viewCommentImage(attachmentUiModel: AttachmentUiModel?)

    /**
     * Insert image
     */
    fun insertImage()

    /**
     * Remove image
     */
    fun removeImage()

    /**
     * Insert link
     */
    fun insertLink()

    /**
     * Remove quote
     */
    fun removeQuote()

    /**
     * Re upload attachment
     */
    fun reUploadImage(attachment: AttachmentUiModel?)
}
