package com.oplus.community.model.entity.item

import com.oplus.community.model.entity.AttachmentUiModel
import com.oplus.community.model.entity.Quotable

/**
 *  Base type of thread item
 */
abstract class BaseThreadItem constructor(
    var isModify: Boolean = true,
    var quote: Quotable? = null,
    var isQuotableType: Boolean = false,
) {

    /**
     * Describes one list entry's nesting and numbering; number is only meaningful when ordered is
     * true.
     */
    data class LiInfo(
        val listLevel: Int, // List level
        val ordered: Boolean, // true = ordered list, false = unordered list
        val number: Int, // Number in ordered list
        val isShow: Boolean = true  // Whether this list item is shown
    )

    /**
     * If the object has content.
     */
    abstract fun hasContent(): Boolean
    /**
     * Defaults to null; only subclasses that carry an attachment override it.
     */
    open val attachmentInfo: AttachmentUiModel?
        get() = null

    /**
     * It is available that use data.
     */
    abstract fun isAvailableData(): Boolean


}
