/*
 * Wraps one CircleArticle as a thread-details header item, built only through generateInstance
 * since the constructor is private; both content checks always return true.
 */
package com.oplus.community.model.entity.item

import com.oplus.community.model.entity.CircleArticle

class ThreadDetailsHeaderItem private constructor(
    var threadDetails: CircleArticle
) : BaseThreadItem() {

    companion object {
        fun generateInstance(threadDetails: CircleArticle): ThreadDetailsHeaderItem {
            return ThreadDetailsHeaderItem(threadDetails)
        }
    }

    override fun hasContent(): Boolean {
        return true
    }

    override fun isAvailableData(): Boolean {
        return true
    }
}
