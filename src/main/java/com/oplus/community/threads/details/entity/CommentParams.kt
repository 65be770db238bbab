package com.oplus.community.threads.details.entity

import com.oplus.community.common.entity.UserInfo
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.Quotable

/**
 * A data class representing parameters required for publishing comments or replies in a community post.
 *
 * @property type The type of content being published: either a new comment or a reply to an existing comment.
 * @property tid The thread ID in which the comment/reply is to be posted.
 * @property parentCid The parent comment ID, used when [type] is [TYPE_PUBLISH_REPLY].
 * @property replyCid The ID of the specific comment being replied to.
 * @property content The raw text content of the comment or reply.
 * @property localContent The content kept locally for the resulting comment.
 * @property toAuthor The user who is the intended recipient of the reply.
 * @property attachments List of attachment IDs to associate with the comment.
 * @property attachmentList List of attachment metadata for display or processing.
 * @property quotable The original quoted content (if applicable), such as a quoted post.
 */
data class CommentParams(
    var type: Int,
    var tid: Long = -1L,
    var parentCid: Long? = null,
    var replyCid: Long? = null,
    var content: String? = null,
    var localContent: String? = null,
    var toAuthor: UserInfo? = null,
    var attachments: List<Long>? = null,
    var attachmentList: List<AttachmentInfoDTO>? = null,
    var quotable: Quotable? = null
) {
    /**
     * Type holds one of these two codes. Any other value makes both isComment() and isReply()
     * return false, and the converter then drops parentCid and replyCid from the result. The
     * default tid of -1 means no thread was set, so callers must assign it before publishing.
     */
    companion object {
        /** Indicates the publication of a new main-level comment. */
        const val TYPE_PUBLISH_COMMENT = 1

        /** Indicates the publication of a reply to an existing comment. */
        const val TYPE_PUBLISH_REPLY = 2
    }

    /** Returns true if this instance represents a main comment. */
    fun isComment(): Boolean = type == TYPE_PUBLISH_COMMENT

    /** Returns true if this instance represents a reply to another comment. */
    fun isReply(): Boolean = type == TYPE_PUBLISH_REPLY
}
