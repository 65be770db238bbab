/*
 * Holds one comment's identifiers and text, plus optional links to its parent, article, addressee,
 * quote and attachments.
 */
package com.oplus.community.model.entity

import com.oplus.community.common.entity.UserInfo

/**
 * commentId and type have no defaults, and every field except commentId can be reassigned.
 */
data class CommentResult(
    val commentId: Long,
    var content: String? = null,
    var type: Int,
    var parentId: Long? = null,
    var replyCid: Long? = null,
    var articleId: Long? = null,
    var toAuthor: UserInfo? = null,
    var quotable: Quotable? = null,
    var attachmentList: List<AttachmentInfoDTO>? = null,
    var isAddReplyCount: Boolean = false
)
