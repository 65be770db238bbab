/*
 * Wraps a thread item as a text row in thread details, bound to threads_details_item_text; apart
 * from that layout it matches the comment-details text model.
 */
package com.oplus.community.threads.details.entity.uimodel

import android.text.Spanned
import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.model.entity.item.ThreadContentItem
import com.oplus.community.shorts.R

class ThreadDetailsContentItemUiModel private constructor(item: BaseThreadItem) :
    ThreadDetailsItemUiModel(item) {

    /**
     *
     * @see com.oplus.community.shorts.R.layout.comment_detail_item_text
     * @see com.oplus.community.shorts.R.layout.threads_details_item_text
     */
    override val layoutId: Int
        get() = R.layout.threads_details_item_text

    /**
     * Null for any item that is not a ThreadContentItem; the safe cast returns null instead of
     * throwing.
     */
    override val text: Spanned?
        get() = (item as? ThreadContentItem)?.text

    companion object {
        fun generateInstance(item: BaseThreadItem): ThreadDetailsContentItemUiModel {
            return ThreadDetailsContentItemUiModel(item)
        }
    }
}
