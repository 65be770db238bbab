/*
 * Item with no data whose constructor is private; both checks always return false.
 */
package com.oplus.community.model.entity.item

class ThreadPollAddItem private constructor() : BaseThreadItem() {
    override fun hasContent(): Boolean {
        return false
    }

    override fun isAvailableData(): Boolean {
        return false
    }

    companion object {
        fun generateInstance(): ThreadPollAddItem {
            return ThreadPollAddItem()
        }
    }

}
