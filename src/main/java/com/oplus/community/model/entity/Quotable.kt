package com.oplus.community.model.entity

import com.oplus.community.common.entity.UserInfo
import com.oplus.community.model.entity.item.BaseThreadItem

/**
 * A piece of a thread or comment that a new comment quotes.
 */
interface Quotable {
    /** Who wrote the quoted content. */
    val author: UserInfo

    /** The quoted content as it is sent to the server. */
    val postBody: String

    /** The quoted content as it is shown above the comment. */
    val previewContent: String

    /** The quoted content as thread items. */
    val richList: List<BaseThreadItem>
}
