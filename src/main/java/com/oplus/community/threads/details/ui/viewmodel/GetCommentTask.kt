/*
 * Fetches a comment by passing both ids through to getComment.
 */
package com.oplus.community.threads.details.ui.viewmodel

internal suspend fun CommentsDetailsViewModel.getCommentTask(
    commentId: Long,
    articleId: Long
) = getComment(commentId = commentId, articleId = articleId)
