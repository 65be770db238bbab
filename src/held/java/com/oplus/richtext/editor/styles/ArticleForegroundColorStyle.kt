/*
 * Applies a text foreground color as a character style. newSpan builds a TextForegroundColorSpan
 * from a color and a selection flag, and handleConflictSpan re-creates the URL and at-people spans
 * that overlap the affected range. An analytics string records the action and the color in hex.
 */
package com.oplus.richtext.editor.styles

import android.text.Spannable

import com.oplus.richtext.core.spans.AtPeopleSpan
import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.core.spans.NormalURLSpan
import com.oplus.richtext.core.spans.TextForegroundColorSpan

import java.util.Locale

class ArticleForegroundColorStyle :
    ArticleCharacterStyle<Pair<Int, Boolean>, TextForegroundColorSpan>() {
    /**
     * pair: color value and whether it is selected
     */
    override fun analyticsValueFor(value: Pair<Int, Boolean>?): String? =
        value?.run {
            val selectStatus: String = if (second) "select" else "cancel"
            // Example: (0xFFFF0000.toInt(), true) gives "select style as color #FFFF0000", because
            // toHexString writes a negative int as its eight-digit two's complement.
            val colorHex =
                Integer.toHexString(value.first).uppercase(Locale.ROOT)
            "${selectStatus} style as color #${colorHex}"
        }

    /**
     * Each at-people span overlapping start..end is replaced by its clone at the same bounds, now
     * flagged SPAN_EXCLUSIVE_EXCLUSIVE; the clone is set before the old span is removed.
     */
    private fun handleAtPeopleSpan(totalSpannable: Spannable, start: Int, end: Int) {
        val atPeopleSpans = totalSpannable.getSpans(start, end, AtPeopleSpan::class.java)
        atPeopleSpans?.forEach { atPeopleSpan ->
            val spanStart = totalSpannable.getSpanStart(atPeopleSpan)
            val spanEnd = totalSpannable.getSpanEnd(atPeopleSpan)
            totalSpannable.setSpan(
                atPeopleSpan.cloneSpan(),
                spanStart,
                spanEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // delete old at-people span
            totalSpannable.removeSpan(atPeopleSpan)
        }
    }

    /**
     * Same swap as for at-people spans, applied to NormalURLSpan.
     */
    private fun handleUrlSpan(totalSpannable: Spannable, start: Int, end: Int) {
        val urlSpans = totalSpannable.getSpans(start, end, NormalURLSpan::class.java)
        urlSpans?.forEach { urlSpan ->
            val spanStart = totalSpannable.getSpanStart(urlSpan)
            val spanEnd = totalSpannable.getSpanEnd(urlSpan)
            totalSpannable.setSpan(
                urlSpan.cloneSpan(),
                spanStart,
                spanEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // delete old url span
            totalSpannable.removeSpan(urlSpan)
        }
    }

    override fun handleConflictSpan(totalSpannable: Spannable, start: Int, end: Int) {
        handleUrlSpan(totalSpannable, start, end)
        handleAtPeopleSpan(totalSpannable, start, end)
    }

    /**
     * Yields no span when value is not a Pair or its color is 0; otherwise the selection flag is
     * passed into the span unchanged.
     */
    override fun newSpan(value: Any): IStyleSpan? =
        (value as? Pair<Int, Boolean>)?.takeIf {
            it.first != 0
        }?.run {
            TextForegroundColorSpan(this.first, this.second)
        }
}
