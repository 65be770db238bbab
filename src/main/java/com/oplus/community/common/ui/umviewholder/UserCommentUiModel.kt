/*
 * Wraps a UserComment as a Comment-type home feed item, so the list differ can tell when two rows
 * are the same comment and when their contents match.
 */
package com.oplus.community.common.ui.umviewholder

import com.oplus.community.article.entity.AdapterItem
import com.oplus.community.model.entity.UserComment

class UserCommentUiModel(data: UserComment) :
    HomeThreadsPageUiModel<UserComment>(HomeItemUiType.Comment, data) {

    override fun areItemsTheSame(otherItem: AdapterItem): Boolean {
        // Any other item type gives null here, which matches only when this commentId is also
        // null.
        val otherC = (otherItem as? UserCommentUiModel)?.data?.commentId
        val mineC = data.commentId
        return otherC == mineC
    }

    override fun equals(other: Any?): Boolean {
        return other is UserCommentUiModel && (other.data == data)
    }

    override fun hashCode(): Int {
        return homeUiModel.hashCode() + data.hashCode()
    }
}
