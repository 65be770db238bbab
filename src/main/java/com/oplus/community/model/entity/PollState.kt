package com.oplus.community.model.entity

import com.oplus.community.model.entity.util.humanReadableRemainingTime

/**
 * State of a thread's poll as the poll rows show it.
 */
data class PollState(
    val isOwner: Boolean,
    val pollEndTime: Long,
    val voted: Boolean,
    val totalVotes: Int,
    val options: List<PollOption>,
    val _attachments: List<AttachmentInfoDTO>?,
) {
    /** The author of the thread can't vote. */
    val author: Boolean
        get() = isOwner

    /** Milliseconds left until the poll ends. */
    val _remainingTime: Long
        get() = pollEndTime

    /** The poll has ended. */
    val stopped: Boolean
        get() = pollEndTime <= 0

    /** The options' ratios show once the user can't vote (any more): the author, a voter, an ended poll. */
    val showRatio: Boolean
        get() = author || voted || stopped

    /** The time left as the poll's footer shows it (or that the poll is closed). */
    val remainingTime: CharSequence
        get() = humanReadableRemainingTime()
}
