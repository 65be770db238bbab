package com.oplus.community.model.entity

/**
 * Quotable with attachments.
 */
interface AttachmentQuotable : Quotable {
    /**
     *  Attachments.
     */
    val attachments: List<AttachmentInfoDTO>?
}
