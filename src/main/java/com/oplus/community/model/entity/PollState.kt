package com.oplus.community.model.entity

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
}
