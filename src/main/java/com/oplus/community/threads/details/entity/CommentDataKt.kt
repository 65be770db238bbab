/*
 * Builds an editing CommentData from a CommentDTO, taking text and attachments from
 * InputDataUtils.getCommentSet and the quote and comment flag straight from the DTO.
 */
@file:JvmName("CommentDataKt")

package com.oplus.community.threads.details.entity

import android.content.Context
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.threads.details.utils.InputDataUtils
import com.oplus.community.threads.util.toEditComment

/**
 * Converts this comment into [CommentData] for editing.
 */
fun CommentDTO.toEditingCommentData(context: Context): CommentData {
    // A null content is passed as an empty string.
    val inputData =
        InputDataUtils.getCommentSet(
            context,
            true,
            this.content ?: "",
            this.attachmentList
        )
    val comment = this.toEditComment()
    // The converted comment becomes CommentData.original, and isEdit is always true here.
    return CommentData(
        comment,
        isEdit = true,
        isComment = this.isComment,
        quotable = this.quote,
        attachmentUiModel = inputData.attachmentUiModel,
        content = inputData.textContent
    )
}
