/*
 * Collects pending paragraph-span and group-span changes and applies them to an Editable in one
 * pass. Styles queue additions with addSpan and addGroupSpan and removals with removeSpan,
 * removeSpans and removeGroupSpan. Each entry keeps the Paragraph or Selection range it applies to
 * and a remove flag. process applies paragraph entries in queue order, then group entries, then
 * restores the stored selection and calls the editor's applySpanCallback. The selection and
 * selectedParagraphs fields should be set before process runs, and clear resets them along with
 * both queues.
 */
package com.oplus.richtext.editor.styles

import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import com.oplus.community.logger.LogUtils
import com.oplus.richtext.core.spans.AlignSpan
import com.oplus.richtext.core.spans.IGroupSpan
import com.oplus.richtext.core.spans.IParagraphSpan
import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.core.spans.NumberSpan
import com.oplus.richtext.core.utils.RichUiHelper
import com.oplus.richtext.editor.utils.Paragraph
import com.oplus.richtext.editor.utils.Selection
import com.oplus.richtext.editor.view.ArticleRichEditText

/**
 * ParagraphSpanProcessor
 */
class ArticleParagraphSpanProcessor {
    /**
     * Entries are applied in the order they were added, so a later removal of a span undoes an
     * earlier addition of it.
     */
    private val mParagraphSpans = ArrayList<ParagraphSpan>()
    private val mGroupSpans = ArrayList<GroupSpan>()
    var selection: Selection? = null
    /**
     * Limits the width check in updateEditContent to selected paragraphs.
     */
    var selectedParagraphs: Selection? = null

    /**
     * single line label
     *
     * @param editText edited content
     * @param str      str
     * @param paragraph    paragraph
     * @param iStyleSpan istyle span
     */
    private fun updateEditContent(
        editText: ArticleRichEditText,
        str: Editable,
        paragraph: Paragraph,
        iStyleSpan: IParagraphSpan
    ) {
        // single row text label
        if (iStyleSpan is AlignSpan) {
            // Align spans never trigger the width check.
            return
        }
        // Only selected paragraphs longer than 8 chars whose end still lies inside the text are
        // measured. When the text plus the leading margin is wider than the content area, the
        // first char is replaced with an identical copy through Editable.replace.
        if (paragraph.isSelected(selectedParagraphs) && paragraph.length() > 8) {
            if (str.length >= paragraph.end()) {
                val paraContent = str.subSequence(paragraph.start(), paragraph.end())
                val textPixelWidth = editText.paint.measureText(paraContent.toString())
                // The content width excludes horizontal padding; for example, a 1080 px view with
                // 48 px padding on each side leaves 984 px.
                val editTextPixelWidth = editText.getWidth() - editText.paddingStart - editText.paddingEnd
                if (textPixelWidth + RichUiHelper.getLeadingMargin() > editTextPixelWidth) {
                    val textStr = str.subSequence(paragraph.start(), paragraph.start() + 1)
                    str.replace(paragraph.start(), paragraph.start() + 1, textStr)
                }
            }
        }
    }

    fun addGroupSpan(span: IGroupSpan<*>, selection: Selection) {
        mGroupSpans.add(GroupSpan(span, selection, false))
    }

    fun addSpan(span: IParagraphSpan, paragraph: Paragraph) {
        mParagraphSpans.add(ParagraphSpan(span, paragraph, false))
    }

    fun clear() {
        mParagraphSpans.clear()
        mGroupSpans.clear()
        selectedParagraphs = null
        selection = null
    }

    fun process(editText: ArticleRichEditText, str: Editable) {
        for (paragraphSpan in mParagraphSpans) {
            val span = paragraphSpan.span
            val start = paragraphSpan.paragraph.start()
            if (!paragraphSpan.isRemove) {
                val paragraph = paragraphSpan.paragraph
                val end = paragraphSpan.paragraph.end()
                // A last paragraph that is empty or also first uses INCLUSIVE_INCLUSIVE, so text
                // typed at either edge joins the span. A paragraph that is not last uses
                // EXCLUSIVE_EXCLUSIVE, so neighbours never extend it. A last paragraph that is
                // neither empty nor first uses EXCLUSIVE_INCLUSIVE, so text appended at the end
                // extends it.
                val flag: Int = if (paragraph.isLast && paragraph.isEmpty
                    || paragraph.isLast && paragraph.isFirst
                ) {
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                } else if (!paragraph.isLast) {
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                } else {
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                }
                // Clamps a stale end to the text length; for example, an end of 20 against 18
                // chars sets the span to end at 18.
                val spanEndPosition = if (end > str.length) {
                    str.length
                } else {
                    end
                }
                str.setSpan(span, start, spanEndPosition, flag)
                updateEditContent(editText, str, paragraph, span)
                if (span is NumberSpan) {
                    LogUtils.d(
                        TAG,
                        ("setSpan span value: " + (span).spanNumber + ", spanStart=" + start + ", spanEnd=" + end + ", flags is " + flag)
                    )
                } else if (span is AlignSpan) {
                    LogUtils.d(
                        TAG,
                        ("setSpan span value: " + (span).alignment + ", spanStart=" + start + ", spanEnd=" + end + ", flags is " + flag)
                    )
                } else {
                    LogUtils.d(
                        TAG,
                        "setSpan span value: " + null + ", spanStart=" + start + ", spanEnd=" + end + ", flags is " + flag
                    )
                }
            } else {
                // If the span starts before this paragraph, a clone keeps the part before it. For
                // example, a span at [0, 30] removed for a paragraph starting at 12 leaves a clone
                // on [0, 12]. A detached span (start -1) or one starting at the paragraph is
                // simply removed.
                val spanStart = str.getSpanStart(span)
                if (spanStart > -1 && spanStart < start) {
                    str.setSpan(span.cloneSpan(), spanStart, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                str.removeSpan(span)
                updateEditContent(editText, str, paragraphSpan.paragraph, span)
                if (span is NumberSpan) {
                    LogUtils.d(
                        TAG,
                        ("removeSpan span value:" + (span).spanNumber)
                    )
                } else if (span is AlignSpan) {
                    LogUtils.d(
                        TAG,
                        ("removeSpan span value:" + (span).alignment)
                    )
                } else {
                    LogUtils.d(
                        TAG,
                        ("removeSpan span value:" + null)
                    )
                }
            }
        }
        for (groupSpan in mGroupSpans) {
            val span = groupSpan.span
            if (groupSpan.isRemove) {
                LogUtils.d(
                    TAG,
                    ("remove group span [" + str.getSpanStart(span) + ", " + str.getSpanEnd(
                        span
                    ) + "]")
                )
                str.removeSpan(span)
            } else {
                // A missing selection falls back to 0 for both ends, giving an empty group span at
                // the start.
                val spanStart =
                    groupSpan.selection?.start() ?: 0
                val spanEnd = groupSpan.selection?.end() ?: 0
                LogUtils.d(
                    TAG,
                    "set group span [$spanStart, $spanEnd]"
                )
                str.setSpan(span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        // The selection is restored only when it is set and non-empty.
        if (selection != null && !selection!!.isEmpty) {
            try {
                editText.setSelection(selection!!.start(), selection!!.end())
            } catch (e: IndexOutOfBoundsException) {
                // selection is out of boundary of span text after span ranges adjusted, do nothing
            }
        }
        // Called on every process run, even when both queues are empty.
        editText.applySpanCallback()
    }

    fun removeGroupSpan(span: IGroupSpan<*>) {
        mGroupSpans.add(GroupSpan(span, null, true))
    }

    fun removeSpan(span: IStyleSpan, paragraph: Paragraph) {
        // Only paragraph spans can be queued; other style spans are ignored.
        if (span is IParagraphSpan) {
            mParagraphSpans.add(ParagraphSpan(span, paragraph, true))
        }
    }

    fun removeSpans(spans: List<IStyleSpan>?, paragraph: Paragraph) {
        // A null or empty list does nothing.
        if (spans == null || spans.isEmpty()) {
            return
        }
        for (span in spans) {
            removeSpan(span, paragraph)
        }
    }

    /**
     * One pending change: the span, the paragraph range it is set on or removed from, and whether
     * it is a removal.
     */
    private data class ParagraphSpan(
        val span: IParagraphSpan,
        val paragraph: Paragraph,
        val isRemove: Boolean
    )

    /**
     * The selection is null for removals, which act on the span's current range in the text.
     */
    private data class GroupSpan(
        val span: IGroupSpan<*>,
        val selection: Selection?,
        val isRemove: Boolean
    )

    companion object {
        private const val TAG = "ParagraphSpanProcessor"
    }
}
