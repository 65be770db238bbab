/*
 * Decides whether a paragraph style is active and which alignment applies, using one shared
 * ParagraphLayout. For a selection, both queries count the paragraphs in the selected text and
 * need at least as many spans of the style's class. For a cursor, they look at the cursor's
 * paragraph or at the single alignment given. Each call resets the shared layout's content or
 * current paragraph, so its state reflects whichever query ran last.
 */
package com.oplus.richtext.editor.utils

import android.text.Editable
import android.text.Layout.Alignment
import com.oplus.community.logger.LogUtils
import com.oplus.richtext.core.spans.AlignSpan
import com.oplus.richtext.core.spans.IStyleSpan

/**
 * 段落样式帮助类
 */
object ParagraphStyleHelper {
    const val TAG = "ParagraphStyleHelper"

    val layout: ParagraphLayout = ParagraphLayout()

    fun isSpanActivated(editable: Editable, span: IStyleSpan, selection: Selection): Boolean {
        return if (!selection.isEmpty) {
            val etString = editable.subSequence(selection.start(), selection.end())
            layout.setContent(etString)
            val selectParagraphCount = layout.getParagraphCount()
            val spanCount = editable.getSpans(selection.start(), selection.end(), span.javaClass).size
            LogUtils.d(TAG, "selectParagraphCount is $selectParagraphCount,spanCount is $spanCount")
            // "ab\ncd" holds two paragraphs, so two spans of this class are needed; any span of
            // the class counts, not only this one.
            spanCount >= selectParagraphCount
        } else {
            // 无选区
            val currentParagraph = layout.getCurrentParagraph(editable, selection)
            val start = editable.getSpanStart(span)
            LogUtils.d(TAG, "currentParagraph is $currentParagraph, spanStart is $start")
            // At a cursor, the style is active only when this span starts exactly at the cursor
            // paragraph's start.
            currentParagraph.start() == start
        }
    }

    fun getAlignment(
        editable: Editable,
        selection: Selection,
        alignMap: Map<Alignment, AlignSpan>,
        defaultAlin: Alignment
    ): Alignment? {
        // Several different alignments give null, showing a mixed state.
        if (alignMap.size > 1) return null
        if (!selection.isEmpty) {
            val alignSpan = alignMap.values.firstOrNull()
            // The default alignment is returned without counting paragraphs.
            if (alignSpan?.alignment == defaultAlin) return alignSpan?.alignment
            val etString = editable.subSequence(selection.start(), selection.end())
            layout.setContent(etString)
            val selectParagraphCount = layout.getParagraphCount()
            val spanCount = editable.getSpans(selection.start(), selection.end(), alignSpan?.let { AlignSpan::class.java }).size
            if (spanCount >= selectParagraphCount) {
                alignSpan?.let {
                    return alignSpan.alignment
                }
            }
            return null
        } else {
            // 无选区
            alignMap.values.firstOrNull()?.let {
                // At a cursor, the single alignment found is returned, or null when the map is
                // empty.
                return it.alignment
            }
        }
        return null
    }

}
