package com.oplus.community.model.entity.item

import com.oplus.community.model.entity.CircleArticle

/**
 * This class corresponds to the item of the thread details extend info.
 */
class ThreadDetailsExtendInfoItem private constructor(var threadDetails: CircleArticle) :
    BaseThreadItem() {
    /**
     * The constructor is private, so instances come only from this factory.
     */
    companion object {
        fun generateInstance(threadDetails: CircleArticle): ThreadDetailsExtendInfoItem {
            return ThreadDetailsExtendInfoItem(threadDetails)
        }
    }

    /**
     * Always true, so this entry is never dropped as empty or unusable.
     */
    override fun hasContent(): Boolean {
        return true
    }

    override fun isAvailableData(): Boolean {
        return true
    }
}
