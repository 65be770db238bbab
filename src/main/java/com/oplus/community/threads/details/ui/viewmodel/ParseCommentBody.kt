/*
 * Builds the UI items for a comment with ThreadUtils and the view model's actionMethod. It appends
 * any items to the shared detail list and returns only the items built in this call.
 */
package com.oplus.community.threads.details.ui.viewmodel

import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.ui.utils.ThreadUtils

internal fun CommentsDetailsViewModel.parseCommentBody(comment: CommentDTO): List<ThreadDetailsItemUiModel> {
    val itemList = ThreadUtils.generateCommentDetailsItemList(comment, actionMethod)
    if (itemList.isNotEmpty()) _commentDetailItemList.addAll(itemList)
    return itemList
}
