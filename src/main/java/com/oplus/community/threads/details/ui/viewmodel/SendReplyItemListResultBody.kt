/*
 * Publishes a reply-list load result from CommentsDetailsViewModel through _replyListResult. On
 * success it first rebuilds the reply item list, so observers that read that list along with the
 * result find it current.
 */
package com.oplus.community.threads.details.ui.viewmodel

import com.oplus.community.common.entity.CommonListData
import com.oplus.community.common.result.Result
import com.oplus.community.model.entity.CommentDTO

internal fun CommentsDetailsViewModel.sendReplyItemListResultBody(
    result: Pair<String, Result<CommonListData<CommentDTO>>>
) {
    // The reply item list is regenerated only on success, before observers see the new result.
    if (result.second is Result.Success) {
        generateNewReplyItemList()
    }
    // The result is published for every outcome, including failures, along with its string key.
    _replyListResult.value = result
}
