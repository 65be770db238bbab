/*
 * Appends a first page of replies to the view model's reply list and updates its paging bounds and
 * last-page flag.
 */
package com.oplus.community.threads.details.ui.viewmodel

import com.oplus.community.common.entity.CommonListData
import com.oplus.community.common.result.Result
import com.oplus.community.model.entity.CommentDTO

internal fun CommentsDetailsViewModel.addRepliesOnInitDataBody(
    getReplyListResult: Result.Success<CommonListData<CommentDTO>>,
    page: Int
) {
    val list = getReplyListResult.data.list
    if (list.isNotEmpty()) {
        _replyList.addAll(list)
        minPage = 1
        maxPage = page
        isLastPage = getReplyListResult.data.lastPage
    } else {
        // An empty page still sets an unset minPage to 1 and stops further paging.
        if (minPage == 0) minPage = 1
        isLastPage = true
    }
}
