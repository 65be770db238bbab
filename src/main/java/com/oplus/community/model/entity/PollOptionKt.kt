/*
 * Extension functions that move poll data between layers: a PollOption becomes a thread list item,
 * a CircleArticle produces a PollState, and a server ResultOption refreshes an option's vote
 * fields.
 */
package com.oplus.community.model.entity

import android.text.SpannableStringBuilder
import com.oplus.community.common.entity.ResultOption
import com.oplus.community.common.utils.UserInfoUtils
import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.model.entity.item.ThreadPollOptionItem

fun PollOption.convertPollItem(attachmentList: List<AttachmentInfoDTO>?): BaseThreadItem {
    val option = SpannableStringBuilder(text.orEmpty())
    // The image stays null when there is no attachment id or list, or when no attachment matches
    // the id.
    val image = if (attachmentId == null || attachmentList == null) {
        null
    } else {
        attachmentList.firstOrNull { attachmentId == it.attachId }?.convertToAttachmentUiModel()
    }
    return ThreadPollOptionItem.generateInstance(
        option,
        attachmentUiModel = image,
        id = this.id
    )
}

fun CircleArticle.getPollState(): PollState? {
    // Options are sorted by order, and an article without poll options yields no state.
    val options = pollOptions?.sortedBy { option -> option.order } ?: return null
    return PollState(
        isOwner = UserInfoUtils.isOwner(userInfo?.id),
        pollEndTime = remainingTime,
        voted = voted == 1,
        totalVotes = totalVotes,
        options = options,
        _attachments = attachmentList
    )
}

/**
 * A null result returns the same instance. Otherwise a new option is built that is voted only if
 * its id equals votedId, takes count and ratio from the result, and drops localAttachmentUrl.
 */
fun PollOption.updateWith(votedId: Long?, option: ResultOption?): PollOption {
    if (option == null) {
        return this
    }
    return PollOption(
        id = this.id,
        text = this.text,
        attachmentId = this.attachmentId,
        order = this.order,
        _voted = if (votedId == null || option.id != votedId) 0 else 1,
        votesCount = option.count,
        ratio = option.ratio
    )
}
