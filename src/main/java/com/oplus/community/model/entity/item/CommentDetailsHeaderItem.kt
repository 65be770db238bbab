package com.oplus.community.model.entity.item

import com.oplus.community.model.entity.CommentDTO

/**
 * This class corresponds to the header item of the comment details.
 */
class CommentDetailsHeaderItem private constructor(var comment: CommentDTO) :
    BaseThreadItem() {
    /**
     * The constructor is private, so instances come only from this factory.
     */
    companion object {
        fun generateInstance(comment: CommentDTO): CommentDetailsHeaderItem {
            return CommentDetailsHeaderItem(comment)
        }
    }

    /**
     * Always true: the header is never treated as empty, whatever the comment holds.
     */
    override fun hasContent(): Boolean {
        return true
    }

    override fun isAvailableData(): Boolean {
        return true
    }
}
