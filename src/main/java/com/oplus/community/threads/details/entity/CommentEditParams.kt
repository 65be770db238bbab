package com.oplus.community.threads.details.entity

import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.Quotable

/**
 * Define routing parameters for commenting and editing interface
 *
 * @param type Type, see TYPE_COMMENT_EDIT_PUBLISH and TYPE_COMMENT_EDIT_REPLY
 * @param id Edit comment ID
 * @param tid Topic ID
 * @param content Comment content
 * @param localContent Preprocessed Comment Content
 * @param attachments List of attachment IDs included in comments
 * @param attachmentList List of attachment information objects included in comments
 * @param quotable Quote content, if it is a quote reply, fill in the quote content
 * @param editQuotable Edit quote content
 */
data class CommentEditParams(
    var type: Int,
    var id: Long = -1L,
    var tid: Long = -1L,
    var content: String? = null,
    var localContent: String? = null,
    var attachments: MutableList<Long>? = null,
    var attachmentList: MutableList<AttachmentInfoDTO>? = null,
    var quotable: Quotable? = null,
    val editQuotable: Boolean = false
) {
    /**
     * Only PUBLISH and REPLY are defined here; the type value is carried unchanged into
     * CommentResult by convertToCommentResult, so any new type must be handled wherever that
     * result is read.
     */
    companion object {
        /**
         * Comment Editing Type - Publish Comments
         */
        const val TYPE_COMMENT_EDIT_PUBLISH = 1

        /**
         * Comment Editing Type - Reply to Comments
         */
        const val TYPE_COMMENT_EDIT_REPLY = 2
    }
}
