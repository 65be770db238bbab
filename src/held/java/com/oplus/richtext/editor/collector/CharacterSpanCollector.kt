/*
 * Decides which spans of one style class count as applied to a selection, for character styles.
 * getSpans fetches candidates from a range widened by one position on each side and keeps those
 * that isAttached accepts. A span counts as attached when it overlaps the selection by a positive
 * length, or when either range has zero width and lies strictly inside the other. If the span only
 * touches one end of the selection, it counts only in SPAN_FLAGS mode, and only when its flags
 * make that end inclusive.
 */
package com.oplus.richtext.editor.collector

import android.text.Spannable
import android.text.Spanned
import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.editor.utils.Selection
import kotlin.math.max
import kotlin.math.min

class CharacterSpanCollector(spanClazz: Class<out IStyleSpan>) :
    SpanCollector(spanClazz) {

    /**
     * Intersects spanStart..spanEnd with the selection. For span 2..5 and a caret at 3, the
     * intersection is 3..3 and the caret lies strictly inside the span, so the third branch
     * returns true.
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

            else -> {} // 空交集
        }

        // Reached only when the ranges merely touch. EXACT rejects every such touch, including a
        // zero-width span exactly at the caret.
        if (collectMode == SpanCollectMode.EXACT) {
            return false
        }

        // Keeps only the point/mark bits. For span 0..4 with SPAN_EXCLUSIVE_INCLUSIVE and a caret
        // at 4, spanEnd equals selectionStart and the end is inclusive, so the span is attached.
        val flags = str.getSpanFlags(span) and Spanned.SPAN_POINT_MARK_MASK
        return if (spanEnd == selectionStart) {
            flags.isOneFlagSet(
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        } else {
            // Here the span touches at its start, for example span 7..9 with selection 3..7, so an
            // inclusive start is required.
            flags.isOneFlagSet(Spanned.SPAN_INCLUSIVE_EXCLUSIVE, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    /**
     * 获取与content交叉的span，包括交叉点字符座位互相交叉的span
     */
    override fun getSpans(
        str: Spannable, selection: Selection, mode: SpanCollectMode
    ): List<IStyleSpan> {
        val result = mutableListOf<IStyleSpan>()
        // Queries one position past each end, clamped to 0 and str.length. Selection 0..3 in a
        // 3-character text queries 0..3 unchanged.
        val spans = getSpansAndroid(
            str,
            max(0, selection.start() - 1),
            min(str.length, selection.end() + 1)
        )
        for (span in spans) {
            if (isAttached(str, selection, span, mode)) {
                result.add(span)
            }
        }
        return result
    }
}
