/*
 * Re-applies paragraph styles to the editor after an edit. For each of checkbox, bullet, number
 * and align, if any span of that kind is left anywhere in the text, the matching
 * ArticleStylesFactory style is applied to the selection. The deletion flag for that kind picks
 * between two applyToSelection call forms. Nothing runs while RichUiHelper reports a
 * paragraph-style undo. Styles are flushed in the order checkbox, bullet, number, align, and the
 * selection callback fires afterwards only if one of the first three ran.
 */
package com.oplus.richtext.editor.utils

import android.util.SparseBooleanArray

import com.oplus.richtext.core.spans.AlignSpan
import com.oplus.richtext.core.spans.BulletSpan
import com.oplus.richtext.core.spans.NumberSpan
import com.oplus.richtext.core.spans.background.TextBackgroundRender
import com.oplus.richtext.core.spans.checkbox.CheckBoxSpan
import com.oplus.richtext.core.utils.RichUiHelper
import com.oplus.richtext.editor.styles.ArticleStylesFactory
import com.oplus.richtext.editor.view.ArticleRichEditText

object RichTextFlushParagraphStyleHelper {

    private fun flushCheckboxStyle(editText: ArticleRichEditText, hasCheckbox: Boolean) {
        ArticleStylesFactory.getCheckBoxStyle().apply {
            operateNotify = editText
            // operateNotify is pointed at the editor, and the text's background rendering is
            // reset, before the checkbox style is applied.
            TextBackgroundRender.reset(editText.text)
            if (hasCheckbox) {
                // A deleted-checkbox flag of true applies with false; otherwise the three-argument
                // form with null and true is used. The bullet and number flushers split the same
                // way, while align uses (null) versus (null, null).
                applyToSelection(editText, false)
            } else {
                applyToSelection(editText, null, true)
            }
        }
    }

    private fun flushBulletStyle(editText: ArticleRichEditText, hasBullet: Boolean) {
        if (hasBullet) {
            ArticleStylesFactory.getBulletStyle().applyToSelection(editText, false)
        } else {
            ArticleStylesFactory.getBulletStyle().applyToSelection(editText, null, true)
        }
    }

    private fun flushNumberStyle(editText: ArticleRichEditText, hasNumber: Boolean) {
        if (hasNumber) {
            ArticleStylesFactory.getNumberStyle().applyToSelection(editText, false)
        } else {
            ArticleStylesFactory.getNumberStyle().applyToSelection(editText, null, true)
        }
    }

    private fun flushAlignStyle(editText: ArticleRichEditText, hasAlign: Boolean) {
        if (hasAlign) {
            ArticleStylesFactory.getAlignStyle().applyToSelection(editText, null)
        } else {
            ArticleStylesFactory.getAlignStyle().applyToSelection(editText, null, null)
        }
    }

    // deletedSpanCharArray的key: 1 编号, 2 复选框, 3 项目符号, 4 对齐
    fun flushParagraphStyles(
        editText: ArticleRichEditText,
        deletedSpanCharArray: SparseBooleanArray,
        onSelectionChanged: (ArticleRichEditText, selStart: Int, selEnd: Int) -> Unit
    ) {
        // Returns at once during a paragraph-style undo, so no style is reapplied while undo is in
        // progress.
        if (RichUiHelper.isParagraphStyleInUndo()) {
            return
        }
        // A null text returns without flushing anything or calling onSelectionChanged.
        val strBuilder = editText.text ?: return
        var isNeedRefresh = false
        val checkBoxSpans =
            strBuilder.getSpans(0, strBuilder.length, CheckBoxSpan::class.java)
        val hasCheckBoxSpan = (checkBoxSpans?.size ?: 0) > 0
        if (hasCheckBoxSpan) {
            // A SparseBooleanArray lookup gives false for a key that was never put, so a kind with
            // no recorded deletion takes the not-deleted branch.
            flushCheckboxStyle(editText, deletedSpanCharArray[2])
            isNeedRefresh = true
        }
        val bulletSpans =
            strBuilder.getSpans(0, strBuilder.length, BulletSpan::class.java)
        val hasBulletSpan = (bulletSpans?.size ?: 0) > 0
        if (hasBulletSpan) {
            flushBulletStyle(editText, deletedSpanCharArray[3])
            isNeedRefresh = true
        }
        val numberSpans =
            strBuilder.getSpans(0, strBuilder.length, NumberSpan::class.java)
        val hasNumberSpan = (numberSpans?.size ?: 0) > 0
        if (hasNumberSpan) {
            flushNumberStyle(editText, deletedSpanCharArray[1])
            isNeedRefresh = true
        }
        val alignSpans =
            strBuilder.getSpans(0, strBuilder.length, AlignSpan::class.java)
        val hasAlignSpan = (alignSpans?.size ?: 0) > 0
        if (hasAlignSpan) {
            // Align flushing does not set isNeedRefresh, so text whose only paragraph spans are
            // AlignSpans never reaches onSelectionChanged.
            flushAlignStyle(editText, deletedSpanCharArray[4])
        }
        if (isNeedRefresh) {
            // Passes the selection bounds read after all flushing has run.
            onSelectionChanged(editText, editText.selectionStart, editText.selectionEnd)
        }
    }
}
