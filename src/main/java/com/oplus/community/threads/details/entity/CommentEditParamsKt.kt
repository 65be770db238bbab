@file:JvmName("CommentEditParamsKt")

package com.oplus.community.threads.details.entity

import com.oplus.community.model.entity.AttachmentQuotable
import com.oplus.community.model.entity.CommentResult
import com.oplus.community.threads.details.ui.utils.TextQuotable

/**
 * This method is used to convert the parameter object CommentEditParams into the data object CommentEditBody.
 *
 * fun convertCommentEditBody - Convert CommentEditParams to CommentEditBody
 */
fun CommentEditParams.convertCommentEditBody(): CommentEditBody {
    // Source is left at its default, and localContent and attachmentList are not sent; the body
    // carries only IDs and raw content.
    return CommentEditBody(
        id = this.id,
        tid = this.tid,
        content = this.content,
        attachments = this.attachments,
        quote = if (this.editQuotable) (this.quotable?.postBody ?: "") else null,
        quoteImages = if (this.editQuotable && this.quotable is AttachmentQuotable) {
            (this.quotable as AttachmentQuotable).attachments?.mapNotNull { it.attachId }?.toMutableList()
        } else {
            // Quote images are sent only for an attachment quote being edited; attachments without
            // an attachId are dropped, so the list can be shorter or empty.
            null
        }
    )
}

/**
 * This method is used to convert CommentEditParams into CommentResult.
 *
 * fun convertToCommentResult - Converted to CommentResult after submitting a comment
 */
fun CommentEditParams.convertToCommentResult(commentId: Long): CommentResult {
    // Copied to a local so the smart cast to TextQuotable holds, since the var property could
    // change between check and use.
    val quotable = this.quotable
    if (quotable is TextQuotable) {
        // Mutates the shared quotable in place before it is handed to CommentResult.
        quotable.modifyPostBody()
    }
    return CommentResult(
        commentId,
        this.localContent,
        this.type,
        quotable = quotable,
        attachmentList = this.attachmentList
    )
}
