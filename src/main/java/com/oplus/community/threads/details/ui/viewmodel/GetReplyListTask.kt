/*
 * Fetches one page of a comment's replies through getReplyListReal.
 */
package com.oplus.community.threads.details.ui.viewmodel

internal suspend fun CommentsDetailsViewModel.getReplyListTask(
    commentId: Long,
    page: Int
) = getReplyListReal(commentId, page = page)
