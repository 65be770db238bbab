@file:JvmName("RichEditTextKt")

package com.oplus.community.common.ui.action

import android.text.Editable
import com.oplus.richtext.core.spans.AtPeopleSpan
import com.oplus.richtext.core.spans.FileSpan
import com.oplus.richtext.core.spans.NormalURLSpan
import com.oplus.richtext.core.spans.TopicSpan
import kotlin.math.max
import kotlin.math.min

/**
 * Widens the selection so that it covers every mention, link, topic or file span in the range.
 * @return Returns the widened selection range, or null
 *         if the current selection is ok as is.
 */
fun getLinkSpanRange(
    text: Editable,
    rangeStart: Int,
    rangeEnd: Int,
    selectionStart: Int,
    selectionEnd: Int,
): Pair<Int, Int>? {
    var newStart = selectionStart
    var newEnd = selectionEnd

    // Each span type that overlaps the range pushes the bounds outward. For example, selection
    // 5..5 inside a mention at 3..9 becomes 3..9.
    text.getSpans(rangeStart, rangeEnd, AtPeopleSpan::class.java).forEach { link ->
        newEnd = max(text.getSpanEnd(link), newEnd)
        newStart = min(text.getSpanStart(link), newStart)
    }
    text.getSpans(rangeStart, rangeEnd, NormalURLSpan::class.java).forEach { link ->
        newEnd = max(text.getSpanEnd(link), newEnd)
        newStart = min(text.getSpanStart(link), newStart)
    }
    text.getSpans(rangeStart, rangeEnd, TopicSpan::class.java).forEach { link ->
        newEnd = max(text.getSpanEnd(link), newEnd)
        newStart = min(text.getSpanStart(link), newStart)
    }
    text.getSpans(rangeStart, rangeEnd, FileSpan::class.java).forEach { link ->
        newEnd = max(text.getSpanEnd(link), newEnd)
        newStart = min(text.getSpanStart(link), newStart)
    }

    // Null means no span extends past the selection, so the caller keeps the original selection.
    return if (newEnd == selectionEnd && newStart == selectionStart) null else Pair(
        newStart,
        newEnd,
    )
}
