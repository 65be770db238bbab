/*
 * Applies a text-size value to the editor's selection by rebuilding the TextSizeSpans that overlap
 * it. applyToSelection widens a bare cursor to its whole line. For each collected span, the parts
 * outside the range either keep their old value as new spans or, when the value matches, are
 * merged into the range; the span itself is then removed. Unless the value is null, one new span
 * with the value is set over the range. The text is then refreshed, and a non-empty original
 * selection is restored.
 */
package com.oplus.richtext.editor.styles

import android.text.Editable
import android.text.Spannable
import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.core.spans.TextSizeSpan
import com.oplus.richtext.core.utils.EditorUtils
import com.oplus.richtext.editor.collector.SpanCollectMode
import com.oplus.richtext.editor.utils.Selection
import com.oplus.richtext.editor.view.ArticleRichEditText

class ArticleTextSizeStyle : ArticleCharacterStyle<Float, TextSizeSpan>() {
    companion object {
        const val TAG = "ArticleTextSizeStyle"
    }

    override fun applyToSelection(editor: ArticleRichEditText, value: Float?): Boolean {
        // With no text nothing is done; true is returned on every path.
        val editable = editor.text ?: return true
        val selection = getSelection(editor)
        // Kept apart from the working selection, which may be swapped for the line range or passed
        // to offset while merging, so the user's own range can be put back at the end.
        val originalSelection = Selection(selection.start(), selection.end())
        handleTestSizeStyleBySelection(
            value,
            handleSelectionByEditable(selection, editable),
            originalSelection,
            editable,
            editor
        )
        return true
    }

    private fun handleSelectionByEditable(
        selection: Selection,
        editable: Editable
    ): Selection {
        return if (selection.isEmpty) {
            val paraStart: Int = EditorUtils.getLineStart(editable.toString(), selection.start())
            val paraEnd: Int = EditorUtils.getLineEnd(editable.toString(), selection.end())
            Selection(paraStart, paraEnd)
        } else {
            selection
        }
    }


    private fun handleTestSizeStyleBySelection(
        value: Float?,
        selection: Selection,
        originalSelection: Selection,
        editable: Editable,
        editor: ArticleRichEditText
    ) {
        var changed = false
        // Chosen before the loop and overwritten with SPAN_EXCLUSIVE_INCLUSIVE when a same-valued
        // span begins before the selection.
        var flags = getFlagsBySelection(selection)
        val spans: List<IStyleSpan> = getSpans(editable, selection, SpanCollectMode.SPAN_FLAGS)
        for (span in spans) {
            // Set for any overlapping span, so removing spans alone, as when clearing with null,
            // still triggers the refresh.
            changed = true
            val sameSpan = span.getValue() == value
            val overlapStart = editable.getSpanStart(span)
            val overlapEnd = editable.getSpanEnd(span)
            flags = handlePrecedingSpanForSelectionStart(
                overlapStart,
                selection,
                sameSpan,
                flags,
                span,
                overlapEnd,
                editable
            )
            handleSucceedingSpanForSelectionEnd(overlapEnd, selection, sameSpan, span, editable)
            // Every collected span is removed; its parts outside the selection survive only as the
            // new spans set by the two handlers above.
            editable.removeSpan(span)
        }
        // A null value clears the size: overlapping spans are cut back and no new span is added.
        val needChanged = value != null
        if (needChanged) {
            setNewTextSizeSpan(value, editable, selection, flags)
        }
        if (changed || needChanged) {
            updateEditContent(editor, editable)
        }
        reSelectionForEditor(originalSelection, editor)
    }

    private fun updateEditContent(editor: ArticleRichEditText, editable: Editable) {
        // Inserting and then deleting a zero-width space at the cursor leaves the text unchanged
        // but runs the Editable's change notifications, so the editor redraws the new spans.
        val selectionEnd = editor.selectionEnd

        // 添加空格
        editable.insert(selectionEnd, "\u200B")

        // 删除空格
        editable.delete(selectionEnd, selectionEnd + 1)
    }

    private fun reSelectionForEditor(originalSelection: Selection, editor: ArticleRichEditText) {
        // An empty original selection is not restored, so the cursor stays where the edits left
        // it.
        if (!originalSelection.isEmpty) {
            editor.setSelection(originalSelection.start(), originalSelection.end())
        }
    }

    private fun setNewTextSizeSpan(
        value: Float?,
        editable: Editable,
        selection: Selection,
        flags: Int
    ) {
        val span = newSpan(getTextSizeProportion(value))
        if (span != null) {
            editable.setSpan(span, selection.start(), selection.end(), flags)
        }
    }

    private fun getTextSizeProportion(value: Float?): Float {
        // A null value maps to 1.0f, though this class only calls setNewTextSizeSpan with a
        // non-null value.
        return value ?: 1.0f
    }

    /**
     * 处理覆盖样式的前一个span
     */
    private fun handlePrecedingSpanForSelectionStart(
        overlapStart: Int,
        selection: Selection,
        sameSpan: Boolean,
        flags: Int,
        span: IStyleSpan,
        overlapEnd: Int,
        editable: Editable
    ): Int {
        var flags = flags
        // Only a span beginning before the selection is split here; the part inside the selection
        // disappears when the caller removes the span.
        if (overlapStart < selection.start()) {
            if (sameSpan) {
                // 相同样式，则合并
                selection.offset(selection.start() - overlapStart, 0)
                flags = Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            } else {
                // 不同样式
                val value = span.getValue()
                // Example: a different-valued span 2..10 with selection 5..8 keeps its old value
                // on 2..5. If the selection is empty, the left piece runs to overlapEnd - 1
                // instead, giving 2..9.
                val end =
                    if (selection.isEmpty && overlapEnd > overlapStart) overlapEnd - 1 else selection.start()
                editable.setSpan(newSpan(value), overlapStart, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        return flags
    }

    /**
     * 处理覆盖样式的后一个span
     */
    private fun handleSucceedingSpanForSelectionEnd(
        overlapEnd: Int,
        selection: Selection,
        sameSpan: Boolean,
        span: IStyleSpan,
        editable: Editable
    ) {
        // Mirrors the start case: a different-valued span 2..10 with selection 5..8 keeps its old
        // value on 8..10.
        if (overlapEnd > selection.end()) {
            if (sameSpan) {
                // 相同样式，则合并
                selection.offset(0, overlapEnd - selection.end())
            } else {
                // 不同样式
                editable.setSpan(newSpan(span.getValue()), selection.end(), overlapEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
    }

    private fun getFlagsBySelection(selection: Selection): Int {
        // 设置样式时，如果选中文字为空，则使用包前包后机制，否则使用不包前包后机制。
        return if (selection.isEmpty) {
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        } else {
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        }
    }

    /**
     * A non-Float value yields null, and setNewTextSizeSpan then sets nothing.
     */
    override fun newSpan(value: Any): TextSizeSpan? {
        return if (value is Float) {
            TextSizeSpan(value)
        } else null
    }

    override fun analyticsValueFor(value: Float?): String? {
        return if (value == null) null else "select style text size as $value}"
    }

}
