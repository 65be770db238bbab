/*
 * Rebuilds the reply items on success, then sets the result directly, so callers must be on the
 * main thread.
 */
package com.oplus.community.threads.details.ui.viewmodel

import com.oplus.community.common.result.Result

internal fun CommentsDetailsViewModel.sendCommentAndReplyItemListResultBody(result: Result<*>) {
    if (result is Result.Success<*>) {
        generateNewReplyItemList()
    }
    _initDataLiveData.value = result
}
