package com.oplus.community.model.entity.item

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 *  The body content item in thread form
 */
class ThreadContentItem private constructor(
    var text: Spanned?,
    var textType: Int,
    var hints: String?,
) : BaseThreadItem() {

    // If you want to know whether the data is the same, you need to record the pre-change data.
    private var originDataForChanged: String? = null

    /**
     * Null text and zero-length text both count as no content.
     */
    override fun hasContent(): Boolean {
        return !text.isNullOrEmpty()
    }

    override fun isAvailableData(): Boolean {
        return hasContent()
    }

    /**
     * save the pre-change data.
     */
    fun setOriginDataForBeforeChanged(content: String?) {
        originDataForChanged = content
    }

    /**
     * Whether the current state is the same as before.
     */
    fun isSameContentForChanged(content: String?): Boolean {
        // When no origin was saved, or it was empty, the result is false and the saved value is
        // kept.
        if (originDataForChanged.isNullOrEmpty()) {
            return false
        }
        // The comparison consumes the saved origin, so a second call without saving again returns
        // false.
        val isSame = originDataForChanged == content
        originDataForChanged = null
        return isSame
    }

    fun isTypeTextMomentContent(): Boolean {
        return textType == TYPE_TEXT_MOMENT_CONTENT
    }

    fun isTypeTextArticleContent(): Boolean {
        return textType == TYPE_TEXT_ARTICLE_CONTENT
    }

    fun isTypeTextPollContent(): Boolean {
        return textType == TYPE_TEXT_POLL_CONTENT
    }

    /**
     * Text types start at 1; they are stored in textType and checked by the isType methods above.
     */
    companion object {

        const val TYPE_TEXT_MOMENT_CONTENT = 1

        const val TYPE_TEXT_ARTICLE_CONTENT = 2

        const val TYPE_TEXT_POLL_CONTENT = 3

        /**
         * Gets the text type corresponding to the current thread form type.
         */
        fun getTextTypeForThreadType(threadType: Int): Int {
            // Thread type 1 maps to article text, 4 to poll text, and every other value, including
            // unknown ones, to moment text.
            return when (threadType) {
                1 -> TYPE_TEXT_ARTICLE_CONTENT
                4 -> TYPE_TEXT_POLL_CONTENT
                else -> TYPE_TEXT_MOMENT_CONTENT
            }
        }

        /**
         * Generate instance.
         */
        fun generateInstance(
            text: Spanned? = SpannableStringBuilder(""),
            textType: Int,
            hints: String? = null
        ): ThreadContentItem {
            // Text defaults to an empty builder, so a default item reports no content until text
            // is set.
            return ThreadContentItem(
                text = text,
                textType = textType,
                hints = hints
            )
        }
    }
}
