/*
 * Builds the request objects for posting and editing comments from the composer's CommentData.
 * generateCommentParams chooses one of three shapes: a reply described by JsCommentInfo, a reply
 * to a CommentView target, or a top-level comment on the article. generateEditCommentParams does
 * the same for edits, branching on whether the original comment was a reply. Every path takes its
 * content and a locally converted variant from CommentHelper.getComment. Each path attaches at
 * most one image through the two private helpers, which return null when there is no image result.
 */
package com.oplus.community.threads.details.utils

import com.oplus.community.common.entity.JsCommentInfo
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.AttachmentUiModel
import com.oplus.community.threads.details.entity.CommentData
import com.oplus.community.threads.details.entity.CommentEditParams
import com.oplus.community.threads.details.entity.CommentParams
import com.oplus.community.threads.details.ui.widget.CommentView

fun generateCommentParams(
    articleId: Long,
    articleAuthor: UserInfo?,
    target: CommentView.Comment?,
    commentData: CommentData,
    jsCommentInfo: JsCommentInfo? = null
): CommentParams {
    // JsCommentInfo takes precedence, so target is ignored whenever it is supplied.
    if (jsCommentInfo != null) {
        val parentId = jsCommentInfo.parentCId ?: -1
        // In this branch threadId, not articleId, is passed on; a missing id falls back to -1.
        val threadId = jsCommentInfo.threadId ?: -1
        val parentCId = jsCommentInfo.parentCId
        val replyId = jsCommentInfo.replyCId
        val content = CommentHelper.getComment(commentData)
        // The second call converts spans through generateLocalComment first, which yields the
        // contentText variant.
        val contentText = CommentHelper.getComment(commentData, true)
        // Only the uid is known here, so the reply author is built from it alone, with -1 when it
        // is absent.
        val replyAuthor = UserInfo(jsCommentInfo.toUid ?: -1)
        val attachmentIdList = generateAttachmentIdList(commentData.attachmentUiModel)
        val attachmentList = generateAttachmentList(commentData.attachmentUiModel)
        val quotable = commentData.quotable
        return CommentParams(
            1,
            threadId,
            parentCId,
            replyId,
            content,
            contentText,
            replyAuthor,
            attachmentIdList,
            attachmentList,
            quotable
        )
    } else if (target != null) {
        val parentCId: Long?
        val replyCId: Long?
        val content = CommentHelper.getComment(commentData)
        val contentText = CommentHelper.getComment(commentData, true)
        val fromAuthor = target.fromAuthor
        val attachmentIdList = generateAttachmentIdList(commentData.attachmentUiModel)
        val attachmentList = generateAttachmentList(commentData.attachmentUiModel)
        val quotable = commentData.quotable
        // The request is built with null parent and reply ids, and the branch below fills them in.
        val commentParams = CommentParams(
            2,
            articleId,
            null,
            null,
            content,
            contentText,
            fromAuthor,
            attachmentIdList,
            attachmentList,
            quotable
        )
        // Example: replying to a reply uses that reply's parentId as parentCid and its comId as
        // replyCid. Replying to a top-level comment makes its comId the parentCid and leaves
        // replyCid null.
        if (target.isReply) {
            parentCId = target.parentId
            commentParams.parentCid = parentCId
            replyCId = target.comId
            commentParams.replyCid = replyCId
        } else {
            parentCId = target.comId
            commentParams.parentCid = parentCId
        }
        return commentParams
    } else {
        val content = CommentHelper.getComment(commentData)
        val contentText = CommentHelper.getComment(commentData, true)
        val attachmentIdList = generateAttachmentIdList(commentData.attachmentUiModel)
        val attachmentList = generateAttachmentList(commentData.attachmentUiModel)
        val quotable = commentData.quotable
        // For a top-level comment no parent or reply ids are set, and the recipient is the
        // nullable article author.
        return CommentParams(
            1,
            articleId,
            null,
            null,
            content,
            contentText,
            articleAuthor,
            attachmentIdList,
            attachmentList,
            quotable
        )
    }
}

/**
 * Returns null when the model, its imageResult or its attachId is null; otherwise it returns a
 * single-element list.
 */
private fun generateAttachmentIdList(attachmentUiModel: AttachmentUiModel?): MutableList<Long>? {
    var attachmentIdList: MutableList<Long>? = null
    val attachmentInfo = attachmentUiModel?.imageResult
    val attachId = attachmentInfo?.attachId?.toLong() ?: return null
    attachmentIdList = arrayListOf(attachId)
    return attachmentIdList
}

/**
 * The type is 5 for a local motion-photo image and 1 otherwise. Any exception is logged and turned
 * into null, so the caller sees the same result as having no image.
 */
private fun generateAttachmentList(attachmentUiModel: AttachmentUiModel?): MutableList<AttachmentInfoDTO>? {
    val attachmentList = try {
        attachmentUiModel?.imageResult?.let {
            arrayListOf<AttachmentInfoDTO>().apply {
                add(
                    AttachmentInfoDTO(
                        it.attachId,
                        it.fileName,
                        if (attachmentUiModel.isLocalImageMotionPhoto()) 5 else 1,
                        it.url,
                        it.imgWidth,
                        it.imgHeight,
                        fileSize = it.fileSize
                    )
                )
            }
        }
    } catch (e: Exception) {
        LogUtils.e("generateAttachmentStr", "generateCommentParams error", e)
        null
    }
    return attachmentList
}

fun generateEditCommentParams(
    articleId: Long,
    commentData: CommentData
): CommentEditParams {
    val original = commentData.original
    // This is true when the quotable setting differs from the original's; with no original it
    // compares against null.
    val isUpdateQuoteable =
        commentData.quotable != commentData.original?.quotable
    // Example: editing a reply sends type 2 with its comId. Anything else, including a missing
    // original, falls to type 1.
    return if (original != null && original.isReply) {
        CommentEditParams(
            2,
            original.comId,
            articleId,
            CommentHelper.getComment(commentData),
            CommentHelper.getComment(commentData, true),
            generateAttachmentIdList(commentData.attachmentUiModel),
            generateAttachmentList(commentData.attachmentUiModel),
            commentData.quotable,
            isUpdateQuoteable
        )
    } else {
        CommentEditParams(
            1,
            original?.comId ?: -1,
            articleId,
            CommentHelper.getComment(commentData),
            CommentHelper.getComment(commentData, true),
            generateAttachmentIdList(commentData.attachmentUiModel),
            generateAttachmentList(commentData.attachmentUiModel),
            commentData.quotable,
            isUpdateQuoteable
        )
    }
}
