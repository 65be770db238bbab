/*
 * Holds a quoted text fragment together with its author. `value` is the posted text and
 * `localValue` is an optional local form. `previewContent` prefers `localValue` when it is
 * non-empty, and `postBody` wraps `value` in a div.
 */
package com.oplus.community.threads.details.ui.utils

import com.oplus.community.common.entity.UserInfo
import com.oplus.community.model.entity.Quotable
import com.oplus.community.model.entity.item.BaseThreadItem

data class TextQuotable(
    override val author: UserInfo,
    var value: String,
    var localValue: String? = null
) : Quotable {

    /**
     * Call this before reading `postBody` to post the local form. A null or empty `localValue`
     * leaves `value` unchanged.
     */
    fun modifyPostBody() {
        if (!localValue.isNullOrEmpty()) {
            value = localValue as String
        }
    }

    override val postBody: String
        get() = "<div>${value}</div>"

    override val previewContent: String
        get() {
            return if (localValue.isNullOrEmpty()) {
                value
            } else {
                localValue ?: ""
            }
        }

    override val richList: List<BaseThreadItem>
        get() = emptyList()
}
