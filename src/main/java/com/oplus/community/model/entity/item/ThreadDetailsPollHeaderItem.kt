/*
 * Holds a CircleArticle as the poll header item of thread details, created only through
 * generateInstance.
 */
package com.oplus.community.model.entity.item

import com.oplus.community.model.entity.CircleArticle

class ThreadDetailsPollHeaderItem private constructor(threadDetails: CircleArticle):BaseThreadItem(){
    /**
     * A var, so callers may replace the article later; both checks below always return true.
     */
    var threadDetails=threadDetails
    override fun hasContent(): Boolean {
        return true
    }

    override fun isAvailableData(): Boolean {
        return true
    }

    companion object{
        fun generateInstance(threadDetails: CircleArticle):ThreadDetailsPollHeaderItem{
            return ThreadDetailsPollHeaderItem(threadDetails)
        }
    }
}
