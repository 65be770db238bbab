/*
 * Decides which spans of one paragraph style class count as applied to a selection. Overlap of
 * positive length, or a zero-width range strictly inside the other, always counts as attached. For
 * a touch at one boundary, the two modes differ: EXACT accepts only a zero-width span lying at a
 * zero-width selection at the same position, while SPAN_FLAGS checks whether the touching end of
 * the span is inclusive. Candidates are fetched from exactly the selection range, with no
 * widening.
 */
package com.oplus.richtext.editor.collector

import android.text.Spannable
import android.text.Spanned
import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.editor.utils.Selection
import kotlin.math.max
import kotlin.math.min

class ParagraphSpanCollector(spanClazz: Class<out IStyleSpan>) :
    SpanCollector(spanClazz) {

    /**
     * For span 10..20 and selection 12..15, the intersection is 12..15, which has positive length,
     * so the second branch returns true at once.
     */
    private fun isAttached(
        str: Spannable,
        selection: Selection,
        span: Any,
        collectMode: SpanCollectMode
    ): Boolean {
        val spanStart = str.getSpanStart(span)
        val spanEnd = str.getSpanEnd(span)
        val selectionStart = selection.start()
        val selectionEnd = selection.end()

        val intersectionStart = max(spanStart, selectionStart)
        val intersectionEnd = min(spanEnd, selectionEnd)
        when {
            intersectionStart > intersectionEnd -> {
                return false
            }

            intersectionStart < intersectionEnd -> {
                return true
            }

            (spanStart > selectionStart && spanEnd < selectionEnd) || (selectionStart > spanStart && selectionEnd < spanEnd) -> {
                return true
            }

            else -> {
                // 空交集
            }
        }

        // For a caret at 5, a span 5..5 passes, while a span 5..8 or 2..5 that touches the caret
        // fails.
        if (collectMode == SpanCollectMode.EXACT) {
            // 零宽度 且 相同范围 且 在同一个位置上才返回true
            return spanStart == selectionStart && spanEnd == selectionEnd && selectionStart == selectionEnd
        }

        // Keeps only the point/mark bits of the flags before they are compared.
        val flags = str.getSpanFlags(span) and Spanned.SPAN_POINT_MARK_MASK

        // The span ends where the selection begins, so its end must be inclusive. For span 0..5
        // and caret 5, SPAN_EXCLUSIVE_INCLUSIVE passes.
        return if (spanEnd == selectionStart) {
            flags.isOneFlagSet(
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        } else {
            // Covers a span starting where the selection ends, and a span and selection that are
            // both zero-width at the same spot; these need an inclusive start.
            flags.isOneFlagSet(Spanned.SPAN_INCLUSIVE_EXCLUSIVE, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    /**
     * 获取与content交叉的span，包括交叉点字符座位互相交叉的span
     */
    override fun getSpans(
        str: Spannable,
        selection: Selection,
        mode: SpanCollectMode
    ): List<IStyleSpan> {
        val result = mutableListOf<IStyleSpan>()
        // Uses the selection bounds as they are, unlike the character collector, which widens them
        // by one on each side.
        val spans = getSpansAndroid(str, selection.start(), selection.end())
        for (span in spans) {
            if (isAttached(str, selection, span, mode)) {
                result.add(span)
            }
        }

        return result
    }
}
