/*
 * Pairs one PollOption with the PollState of its poll, so a single list item carries both;
 * creation goes through generateInstance, and both checks always return true.
 */
package com.oplus.community.model.entity.item

import com.oplus.community.model.entity.PollOption
import com.oplus.community.model.entity.PollState

class ThreadDetailsPollOptionItem private constructor(
    val pollState: PollState,
    val pollOption: PollOption
) : BaseThreadItem() {

    companion object {
        fun generateInstance(
            pollState: PollState,
            pollOption: PollOption
        ): ThreadDetailsPollOptionItem {
            return ThreadDetailsPollOptionItem(pollState, pollOption)
        }
    }

    override fun hasContent(): Boolean = true

    override fun isAvailableData(): Boolean = true
}
