/*
 * Tracks the last text change, given in the shape of onTextChanged arguments (start, before,
 * count), and uses it to decide whether to toast that the sticker/image span limit is exceeded. It
 * also formats a "length/limit" counter and colors it. Call initParams first to set the maximum
 * length. Call getTextChangedParams on each change, then toastExceedStickerImageLimitTips with the
 * changed text. The add/delete flags and the inserted range are shared state between these two
 * calls.
 */
package com.oplus.community.common.ui.helper

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.oplus.community.common.BaseApp
import com.oplus.community.common.ui.convertToStickerImageSpanList
import com.oplus.community.resources.R
import com.oplus.community.common.utils.toast
import com.oplus.richtext.core.spans.StickerImageSpan

class ContentLimitTipsHelper {

    private var isAddData = false
    private var isDeleteData = false
    private var addDataStartIndex = 0
    private var addDataCount = 0
    private var contentMaxLength = 0

    /**
     * Counts the entries returned by convertToStickerImageSpanList; null content counts as 0.
     */
    fun getCurrentContentCount(content: CharSequence?): Int {
        return content?.convertToStickerImageSpanList()?.size ?: 0
    }

    fun initParams(maxLength: Int) {
        this.contentMaxLength = maxLength
    }

    private fun generateTips(limitCount: Int): String {
        return BaseApp.getInstance().getQuantityString(
            R.plurals.nova_community_image_sticker_span_exceed_count_tips,
            limitCount, limitCount
        )
    }

    /**
     * A pure insertion (before 0, count > 0) is an add and a pure removal is a delete. For
     * example, start 5, before 0, count 3 records an insertion of 3 chars at index 5. A
     * replacement with both before and count above 0 clears both flags.
     */
    fun getTextChangedParams(start: Int, before: Int, count: Int) {
        isAddData = before == 0 && count > 0
        isDeleteData = before > 0 && count == 0
        if (isAddData) {
            this.addDataStartIndex = start
            this.addDataCount = count
        }
    }

    private fun showExceedImageStickerTips(limitCount: Int) {
        BaseApp.getInstance().realContext.toast(generateTips(limitCount))
    }

    /**
     * Toasts and returns true only when currentCount exceeds a non-zero limit; for example, 10
     * against a limit of 9 toasts.
     */
    fun handleExceedStickerImageLimit(currentCount: Int, limitCount: Int): Boolean {
        if (currentCount > limitCount) {
            // a limit of 0 means no limit
            if (limitCount == 0) {
                return false
            }
            showExceedImageStickerTips(limitCount)
            return true
        }
        return false
    }

    fun toastExceedStickerImageLimitTips(
        content: CharSequence?,
        currentCount: Int,
        limitCount: Int
    ): Boolean {
        if (isAddData) {
            // The recorded range indexes the text after the change, so content must be that
            // updated text.
            val changeStr = content?.subSequence(addDataStartIndex, addDataStartIndex + addDataCount)
            val result = changeStr?.convertToStickerImageSpanList()
            // True when the inserted range holds at least one sticker/image span; plain text
            // insertions never trigger the tip.
            val isExceedStickerImageSize = changeStr != null && !result.isNullOrEmpty()
            val isExceedSpanLimit = isExceedStickerImageSize &&
                    handleExceedStickerImageLimit(
                        currentCount,
                        limitCount
                    )
            // Resets the recorded insertion so a later call without a new change does nothing.
            addDataStartIndex = 0
            addDataCount = 0
            isAddData = false
            return isExceedSpanLimit
        } else if (isDeleteData) {
            // On deletion, the tip is shown if the count is still over the limit, but the result
            // is always false.
            handleExceedStickerImageLimit(currentCount, limitCount)
            isDeleteData = false
        }
        return false
    }

    private fun getFormatLimitContent(length: Int, limit: Int): String {
        return "$length/$limit"
    }

    fun setLimitTipsStyle(contentLength: Int, textTipsView: TextView) {
        val formatContent = getFormatLimitContent(contentLength, contentMaxLength)
        textTipsView.text = formatContent
        // Only a length strictly above the maximum gets the warning color; 100/100 keeps the
        // normal color, while 120/100 turns to the warning color.
        val colorRes = if (contentLength > contentMaxLength) {
            R.color.coui_common_warning_color
        } else {
            com.oplus.community.common.ui.R.color.comment_limit_text_color
        }
        textTipsView.setTextColor(
            ContextCompat.getColor(
                BaseApp.getInstance().realApplication,
                colorRes
            )
        )
    }
}
