/*
 * Models a thread's title as an editable text item tagged as either an article title or a poll
 * title, and maps a thread type to the matching title type. The item counts as valid only when its
 * text is non-empty.
 */
package com.oplus.community.model.entity.item

import android.text.Editable
import android.text.SpannableStringBuilder

/**
 * a Title item for threadList.
 */
class ThreadTitleItem private constructor(
    var text: Editable?,
    var textType: Int,
    var hints: String? = null
) : BaseThreadItem() {

    companion object {

        const val TYPE_TEXT_ARTICLE_TITLE = 1
        const val TYPE_TEXT_POLL_TITLE = 2

        fun generateInstance(
            text: Editable? = SpannableStringBuilder(""),
            textType: Int
        ): ThreadTitleItem {
            return ThreadTitleItem(text, textType)
        }

        /**
         * Get title type for thread type
         */
        fun getTitleTypeForThreadType(threadType: Int): Int {
            // Thread type 1 gives the article title type and 4 gives the poll title type; any
            // other value, such as 2, also falls back to the article title type.
            return when (threadType) {
                1 -> TYPE_TEXT_ARTICLE_TITLE
                4 -> TYPE_TEXT_POLL_TITLE
                else -> TYPE_TEXT_ARTICLE_TITLE
            }
        }
    }

    override fun isAvailableData(): Boolean {
        return hasContent()
    }

    override fun hasContent(): Boolean {
        // Null text, or text of length zero such as the default empty SpannableStringBuilder,
        // makes the title empty and therefore invalid.
        return !text.isNullOrEmpty()
    }

    fun isTypeTextArticleTitle(): Boolean {
        return textType == TYPE_TEXT_ARTICLE_TITLE
    }

    fun isTypeTextPollTitle(): Boolean {
        return textType == TYPE_TEXT_POLL_TITLE
    }

}
