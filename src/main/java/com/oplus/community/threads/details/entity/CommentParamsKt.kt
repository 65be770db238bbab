@file:JvmName("CommentParamsKt")

package com.oplus.community.threads.details.entity

import com.oplus.community.model.entity.AttachmentQuotable
import com.oplus.community.model.entity.CommentResult
import com.oplus.community.threads.details.ui.utils.TextQuotable

/**
 * Converts the current [CommentParams] instance into a [CommentBody] object, which can be used to represent
 * a comment body with relevant details like tid, authorId, content, attachments, etc.
 *
 * @return A [CommentBody] object created from the fields in the current [CommentParams] object.
 */
fun CommentParams.convertCommentBody(): CommentBody {
    // A missing toAuthor is sent as -1, not null. Only attachment quotables contribute quoted
    // attachment IDs; for any other quotable that field stays null.
    return CommentBody(
        tid = tid,
        toUid = toAuthor?.id ?: -1L,
        parentCid = parentCid,
        replyCid = replyCid,
        content = content,
        attachments = attachments,
        quote = quotable?.postBody,
        quoteImages = (quotable as? AttachmentQuotable)?.attachments?.mapNotNull { it.attachId }?.let{
            // Entries without an attachId are dropped, so three quoted attachments where one lacks
            // an ID give a list of two.
            ArrayList(it)
        }
    )
}

/**
 * Converts the current [CommentParams] instance into a [CommentResult] object.
 * This function creates a [CommentResult] with the relevant comment or reply details.
 *
 * @return A [CommentResult] object containing information about the comment or reply.
 */
fun CommentParams.convertToCommentResult(commentId: Long): CommentResult {
    // The local copy lets the smart cast to TextQuotable work, since the var property could change
    // between the check and the call.
    val quotable = this.quotable
    // This has to run before the result is built, because the same quotable object is passed on
    // into it.
    if(quotable is TextQuotable){
        quotable.modifyPostBody()
    }
    // The cached comment uses localContent, not the content that was sent to the server.
    return CommentResult(
        commentId = commentId,
        content = localContent,
        type = type,
        parentId = if (isReply()) parentCid else null,
        replyCid = if (isReply()) replyCid else null,
        articleId = tid,
        toAuthor = toAuthor,
        quotable = quotable,
        attachmentList = attachmentList,
    )
}
