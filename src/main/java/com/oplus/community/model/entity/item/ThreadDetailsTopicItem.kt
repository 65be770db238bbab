/*
 * Topic item for thread details that holds a replaceable CircleArticle, built only through
 * generateInstance.
 */
package com.oplus.community.model.entity.item

import com.oplus.community.model.entity.CircleArticle

class ThreadDetailsTopicItem private constructor(threadDetails: CircleArticle) : BaseThreadItem() {
    var threadDetails: CircleArticle = threadDetails

    /**
     * Both checks return true whatever the article holds.
     */
    override fun hasContent(): Boolean {
        return true
    }

    override fun isAvailableData(): Boolean {
        return true
    }

    companion object {
        fun generateInstance(threadDetails: CircleArticle): ThreadDetailsTopicItem {
            return ThreadDetailsTopicItem(threadDetails)
        }
    }


}
