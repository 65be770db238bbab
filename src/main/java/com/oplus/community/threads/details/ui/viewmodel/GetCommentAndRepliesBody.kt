/*
 * Applies the combined comment and reply-list results to the view model. If either one failed, it
 * posts an error to the init LiveData and returns. Otherwise it stores the comment and its
 * permission, loads the replies and publishes the item list.
 */
package com.oplus.community.threads.details.ui.viewmodel

import com.oplus.community.common.entity.CommonListData
import com.oplus.community.common.entity.Permission
import com.oplus.community.common.result.Result
import com.oplus.community.model.entity.CommentDTO

internal suspend fun CommentsDetailsViewModel.getCommentAndRepliesBody(
    getCommentResult: Result<CommentDTO>,
    getReplyListResult: Result<CommonListData<CommentDTO>>,
    page: Int
) {
    if (getCommentResult !is Result.Success || getReplyListResult !is Result.Success) {
        // Report the comment's error first, otherwise the reply list result
        _initDataLiveData.postValue(getCommentResult as? Result.Error ?: getReplyListResult)
        return
    }
    permission = Permission.newInstance(getCommentResult.data.identityType)
    // Replies from an earlier load are cleared so they are not kept alongside the newly added
    // page.
    _replyList.clear()
    currentComment = getCommentResult.data
    parseComment(getCommentResult.data)
    addRepliesOnInitData(page, getReplyListResult)
    canComment = getCommentResult.data.canComment

    sendCommentAndReplyItemListResult(getCommentResult)
}
