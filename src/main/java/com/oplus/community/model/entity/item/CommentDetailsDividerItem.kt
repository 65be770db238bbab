/*
 * Comment details divider item; the private constructor leaves generateInstance as its only
 * factory, and both checks always return true.
 */
package com.oplus.community.model.entity.item

/**
 * The divider item in the comment details.
 */
class CommentDetailsDividerItem private constructor() : BaseThreadItem() {
    companion object {
        fun generateInstance(): CommentDetailsDividerItem {
            return CommentDetailsDividerItem()
        }
    }

    override fun hasContent(): Boolean {
        return true
    }

    override fun isAvailableData(): Boolean {
        return true
    }
}
