/*
 * Answers queries about character spans at the cursor or selection: getTextSize picks the size to
 * show and isSpanActivated says whether a style is active. For a bare cursor, both first pass each
 * span through updateSpanFlags. These queries therefore also rewrite span flags as the cursor
 * moves, so text typed at a span's start falls outside it and text typed at its end joins it. With
 * a selection, the size comes from a scan over all given spans, and activation from whether
 * adjacent spans cover the whole range.
 */
package com.oplus.richtext.editor.utils

import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import com.oplus.community.logger.LogUtils
import com.oplus.richtext.core.spans.AtPeopleSpan
import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.core.spans.StickerImageSpan
import com.oplus.richtext.core.spans.TextSizeSpan
import com.oplus.richtext.core.utils.EditorUtils

/**
 * 字体Span帮助类
 */
object CharacterSpanHelper {

    private const val TAG = "CharacterSpanHelper"

    /**
     * 更新 Span 的 Flags
     */
    fun updateSpanFlags(
        editable: Editable,
        span: IStyleSpan,
        spanStart: Int,
        spanEnd: Int,
        selStart: Int
    ) {
        // Empty spans, at-people spans and sticker spans keep their flags.
        if (spanEnd > spanStart && span !is AtPeopleSpan && span !is StickerImageSpan) {
            val spanFlags = editable.getSpanFlags(span)
            // The mask test matches only when the span's point/mark bits equal
            // SPAN_INCLUSIVE_INCLUSIVE; a span already switched to SPAN_EXCLUSIVE_INCLUSIVE fails
            // it and is left alone.
            if (selStart == spanStart && (spanFlags and Spannable.SPAN_INCLUSIVE_INCLUSIVE) == Spannable.SPAN_INCLUSIVE_INCLUSIVE) {
                // 光标位于span起始处时改为不包前包后，避免从前部插入的字符沿用此样式。
                editable.setSpan(
                    span,
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            } else if (selStart == spanEnd && (spanFlags and Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
                // Cursor at the end of a SPAN_EXCLUSIVE_EXCLUSIVE span: the end is made inclusive
                // so that text typed here extends the span.
                editable.setSpan(
                    span,
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
    }

    /**
     * 获取文本字体大小
     *
     * @param editable 编辑框对象
     */
    fun getTextSize(
        editable: Editable,
        textSizeSpans: List<TextSizeSpan>,
        selection: Selection
    ): Float {
        val selectionStart: Int = selection.start()
        if (textSizeSpans.isNotEmpty()) {
            // The first span that decides returns; spans that are neither empty nor around the
            // cursor are skipped.
            if (selection.isEmpty) {
                for (span in textSizeSpans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    LogUtils.d(TAG, "is TextSizeSpan spanStart=$spanStart，spanEnd=$spanEnd, start=$selectionStart")
                    updateSpanFlags(editable, span, spanStart, spanEnd, selectionStart)
                    // The range test spanStart + 1..spanEnd needs at least one span character
                    // before the cursor: span 3..7 matches cursor positions 4 to 7, not 3.
                    if (spanStart == spanEnd) {
                        // 编辑器无字符但有设置字符大小的情况
                        return if ((editable.getSpanFlags(span)
                                    and Spannable.SPAN_INCLUSIVE_INCLUSIVE) == Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        ) {
                            // 包前包后
                            span.value
                        } else {
                            14.0f
                        }
                    } else if (selectionStart == 0) {
                        // At offset 0 the default of 14 is returned even inside a span, since no
                        // character precedes the cursor.
                        return 14.0f
                    } else if (selectionStart in (spanStart + 1)..spanEnd) {
                        // 编辑器有字符的情况
                        return span.value
                    }
                }
            } else {
                // The result depends on list order because any span valued 14 resets it: values 18
                // then 14 end at 14.
                var textSize = 14.0f
                for (span in textSizeSpans) {
                    if (span.value > textSize) {
                        textSize = span.size
                    }
                    if (span.value == 14.0f) {
                        textSize = 14.0f
                    }
                }
                return textSize
            }
        }
        // Reached with no spans or when no span holds the cursor.
        return 14.0f
    }

    /**
     * 判断B区样式是否被激活，A-B-C
     *
     * @param editable 编辑框对象
     * @param spanDatas 所有激活的Span列表
     */
    fun isSpanActivated(editable: Editable, spanDatas: List<SpanData>, selection: Selection): Boolean {
        val selectionStart = selection.start()
        val selectionEnd = selection.end()
        if (spanDatas.isEmpty()) {
            return false
        }
        if (selection.isEmpty) {
            for (spanData in spanDatas) {
                val spanStart = editable.getSpanStart(spanData.span)
                val spanEnd = editable.getSpanEnd(spanData.span)
                // Marks the cursor's paragraph start, used to tell a paragraph-start cursor from
                // one inside the line.
                val paraStart = EditorUtils.getLineStart(editable.toString(), selectionStart)
                updateSpanFlags(editable, spanData.span, spanStart, spanEnd, selectionStart)
                when {
                    spanStart == spanEnd -> {
                        // 编辑器无字符但有设置字符大小的情况
                        return if ((editable.getSpanFlags(spanData.span)
                                and Spannable.SPAN_INCLUSIVE_INCLUSIVE) == Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        ) {
                            // 包前包后
                            true
                        } else false
                    }
                    selectionStart == 0 -> {
                        // 光标位于开头的情况
                        return false
                    }
                    // At a paragraph start the style counts only if the span began more than one
                    // character earlier. For example, span 0..20 with the paragraph at 10 gives
                    // true, while a span starting at 9 does not. Elsewhere, any span starting
                    // before the cursor counts.
                    selectionStart == paraStart && selectionStart in spanStart..spanEnd && selectionStart - spanStart > 1 -> {
                        return true
                    }
                    else -> {
                        // 编辑框有字符的情况：光标不在段落首，且处于span中
                        if (selectionStart != paraStart && selectionStart > spanStart) {
                            return true
                        }
                    }
                }
            }
        } else {
            var newStart: Int = -1
            var newEnd: Int = -1
            val spanED = editable as Spanned
            // Sorted by the stored spanStart, while positions are read again from the editable.
            val spanDataListSort = spanDatas.sortedBy { span -> span.spanStart }
            for (spanData in spanDataListSort) {
                val spanStart = spanED.getSpanStart(spanData.span)
                val spanEnd = spanED.getSpanEnd(spanData.span)
                if (newEnd < 0 && newStart < 0) {
                    newEnd = spanEnd
                    newStart = spanStart
                    continue
                }
                // Only exact adjacency extends the run: spans 0..5 and 5..9 give 0..9, but 0..5
                // and 6..9 stay at 0..5.
                if (newEnd == spanStart && newEnd < spanEnd) {
                    newEnd = spanEnd
                }
            }
            // The selection must lie inside the first merged run: 2..8 passes for 0..9 and fails
            // for 0..5.
            if (selectionStart >= newStart
                && selectionEnd <= newEnd
            ) {
                return true
            }
        }
        return false
    }
}
