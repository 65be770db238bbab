/*
 * Returns the same raw content as both the sent body and the shown preview, and has no thread
 * items, so richList is always empty.
 */
package com.oplus.community.model.entity

import com.oplus.community.common.entity.UserInfo
import com.oplus.community.model.entity.item.BaseThreadItem

/**
 * Quote that a comment carries: the rich text of the quoted part and its attachments.
 */
data class RichTextQuotable(
    override val author: UserInfo,
    val content: String,
    override val attachments: List<AttachmentInfoDTO>?
) : AttachmentQuotable {

    override val postBody: String
        get() = content

    override val previewContent: String
        get() = content

    override val richList: List<BaseThreadItem>
        get() = emptyList()
}
