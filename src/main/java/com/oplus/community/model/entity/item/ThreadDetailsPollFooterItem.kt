/*
 * Wraps a PollState as a thread-details poll footer item; the private constructor forces creation
 * through generateInstance, and both checks always return true.
 */
package com.oplus.community.model.entity.item

import com.oplus.community.model.entity.PollState

class ThreadDetailsPollFooterItem private constructor(val pollState: PollState) :
    BaseThreadItem() {

    companion object {
        fun generateInstance(pollState: PollState): ThreadDetailsPollFooterItem {
            return ThreadDetailsPollFooterItem(pollState)
        }
    }

    override fun hasContent(): Boolean {
        return true
    }

    override fun isAvailableData(): Boolean {
        return true
    }
}
