package com.oplus.community.model.entity.item

import com.oplus.community.model.entity.CommentDTO

/**
 * This class corresponds to the footer item of the comment details.
 */
class CommentDetailsFooterItem private constructor(var comment: CommentDTO) :
    BaseThreadItem() {
    /**
     * The constructor is private, so instances come only from this factory.
     */
    companion object {
        fun generateInstance(comment: CommentDTO): CommentDetailsFooterItem {
            return CommentDetailsFooterItem(comment)
        }
    }

    /**
     * Always true: the footer is never treated as empty, whatever the comment holds.
     */
    override fun hasContent(): Boolean {
        return true
    }

    override fun isAvailableData(): Boolean {
        return true
    }
}
