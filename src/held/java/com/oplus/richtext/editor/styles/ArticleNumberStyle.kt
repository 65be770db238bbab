/*
 * Turns paragraphs into or out of an ordered list. applyToSelection first resets the shared state,
 * then goes through the paragraphs returned by editor.getParagraphs and decides for each one
 * whether it should carry a NumberSpan. A paragraph that gains or keeps a number gets a leading
 * zero-width space marker and a queued NumberSpan, and its bullet, checkbox and align spans are
 * queued for removal. Any other paragraph loses the marker and has its checkbox and bullet state
 * recorded. Spans are read from a copy taken before any edits, while markers are inserted and
 * deleted in the live text, so running character counts shift each later paragraph's range. All
 * span changes are gathered in mSpans2Process and applied in one process call at the end.
 */
package com.oplus.richtext.editor.styles

import android.text.Editable
import android.text.SpannableStringBuilder
import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.core.spans.NumberSpan
import com.oplus.richtext.core.utils.RichUiHelper
import com.oplus.richtext.editor.utils.Paragraph
import com.oplus.richtext.editor.utils.RichParagraphStyleHelper
import com.oplus.richtext.editor.utils.Selection
import com.oplus.richtext.editor.view.ArticleRichEditText

/**
 * number handler for rich text editor article
 */
class ArticleNumberStyle internal constructor() : ArticleParagraphStyle<Boolean, NumberSpan>() {

    companion object {
        const val TAG = "ArticleNumberStyle"
    }

    /**
     * Builds the analytics label from the toggle value: true gives the "select" prefix and false
     * the "cancel" prefix, each followed by the same ordered-list suffix. A null value yields
     * null.
     */
    override fun analyticsValueFor(value: Boolean?): String? {
        return value?.let {
            var valueInfo = if (it) {
                "select"
            } else {
                "cancel"
            }
            valueInfo += " style as Ordered List}"
            valueInfo
        }
    }

    override fun applyToSelection(
        editor: ArticleRichEditText,
        selectedParagraphs: Selection?,
        value: Boolean?,
        directly: Boolean
    ) {
        // Must run first, because the handling below reads the reloaded paragraph list and a fresh
        // Selection, and shifts that Selection.
        resetData(editor, directly, selectedParagraphs)
        handleNumberForParagraphSelection(editor, selectedParagraphs, value)
    }

    private fun addNewNumberSpan(index: Int, paragraph: Paragraph) {
        val span = generateNumberSpan(index, paragraph)
        mSpans2Process.addSpan(span, paragraph)
    }

    /**
     * Gets the list index for the 1-based line number from getNumberIndex, stores it in
     * numbersArray under that line, and returns it for the new span.
     */
    private fun addNumberToArray(lineNr: Int): Int {
        val index = getNumberIndex(lineNr)
        numbersArray.put(lineNr, index)
        return index
    }

    /**
     * Makes the paragraph start with a zero-width space marker and returns the updated count of
     * inserted chars. An empty paragraph is tested with a space as its first char. If the first
     * char is already a number char, nothing changes. If it is a bullet, source-empty or align
     * char, that char is replaced in place and the count stays the same. Otherwise a marker is
     * inserted and the count grows by one.
     */
    private fun addOrReplaceNumberChar(
        paragraph: Paragraph,
        text: Editable?,
        addCharCount: Int
    ): Int {
        val firstChar: Char = if (paragraph.isEmpty) {
            ' '
        } else {
            // A non-empty paragraph requires text to be non-null here.
            text!![paragraph.start()]
        }
        if (paragraph.isEmpty || !RichParagraphStyleHelper.isCharNumberSpan(firstChar)) {
            if (!RichParagraphStyleHelper.isCharBulletSpan(firstChar)
                && !RichParagraphStyleHelper.isSourceEmptyChar(firstChar)
                && !RichParagraphStyleHelper.isCharAlignSpan(firstChar)
            ) {
                RichParagraphStyleHelper.insertToChar(
                    selection,
                    paragraph,
                    text,
                    "\u200b"
                )
                return addCharCount + 1
            }
            RichParagraphStyleHelper.replaceToChar(text, paragraph, "\u200b")
            return addCharCount
        }
        return addCharCount
    }

    /**
     * Removes a leading zero-width space from a non-empty paragraph and returns deleteCharCount
     * plus one when it does; otherwise it returns the count unchanged. The stored selection is
     * adjusted in one of two ways, depending on whether the paragraph starts at or before the
     * selection start or strictly inside the selection. A paragraph starting at or after the
     * selection end leaves the selection untouched.
     */
    private fun deleteNumberChar(paragraph: Paragraph, text: Editable?, deleteCharCount: Int): Int {
        if (!paragraph.isEmpty) {
            val firstChar = text!![paragraph.start()]
            if (firstChar == '\u200b') {
                if (paragraph.start() <= selection!!.start()) {
                    selection!!.offset(1, -1)
                } else if (paragraph.start() > selection!!.start()
                    && paragraph.start() < selection!!.end()
                ) {
                    selection!!.offset(0, -1)
                }
                // Deletes the marker from the live text and shrinks this paragraph's own range by
                // one, so its range matches the shortened text.
                text.delete(paragraph.start(), paragraph.start() + 1)
                paragraph.offset(0, -1)
                return deleteCharCount + 1
            }
            return deleteCharCount
        }
        return deleteCharCount
    }

    /**
     * The span captures the list index, the shared leading margin and the paragraph's empty, first
     * and last flags at creation time.
     */
    private fun generateNumberSpan(index: Int, paragraph: Paragraph): NumberSpan {
        return NumberSpan(
            index,
            RichUiHelper.getLeadingMargin(),
            paragraph.isEmpty,
            paragraph.isFirst,
            paragraph.isLast
        )
    }

    /**
     * handle the paragraph(s) when the target style (NumberSpan) is applied to the selection (one, two or all aragraphs)
     * 1. get all the existing styles(NumberSpan, AlignSpan, TodoSpan, etc.) of the paragraph
     * 2. check if the target style(NumberSpan) of the paragraph is needs to be changed
     * 3. if the target style(NumberSpan) of the paragraph is to be changed, add or replace char,
     *      add the target style span-numberSpan
     * 4. remove other styles spans(TodoSpan, AlignSpan(center/right), etc.)
     * 5. if the paragraph does not need to change, continue to check the next.
     */
    private fun handleNumberForParagraphSelection(
        editor: ArticleRichEditText,
        selectedParagraphs: Selection?,
        value: Boolean?
    ) {

        val text = editor.text
        // The copy is taken before any marker is inserted or deleted, so span lookups see original
        // positions while edits go to the live text.
        val strBuilder = SpannableStringBuilder(text)
        handleParagraphList(strBuilder, selectedParagraphs, value, text)
        // Old group spans are found in the pre-edit copy, and new ones are queued only after every
        // paragraph has been classified.
        removeOldGroupSpan(strBuilder)
        addNewGroupSpan()
        // The processor gets the selection as shifted by marker deletions and restores it in the
        // editor after applying the spans.
        mSpans2Process.selection = selection

        // When the editor has no text, none of the queued changes are applied.
        text?.let { mSpans2Process.process(editor, it) }
    }

    private fun handleParagraphList(
        strBuilder: SpannableStringBuilder,
        selectedParagraphs: Selection?,
        value: Boolean?,
        text: Editable?
    ) {
        // Running totals of markers inserted and deleted in earlier paragraphs. Each paragraph
        // still holds its pre-edit position, so its range is shifted by these totals before being
        // edited.
        var addCharCount = 0
        var deleteCharCount = 0
        paragraphs?.forEachIndexed { index, paragraph ->
            val numberSpanPair = getExistingSpansForParagraph(strBuilder, paragraph, mSpans2Process)
            // get other pairs <existing, span> with the same paragraph, used to remove other styles
            val checkBoxSpanPair = RichParagraphStyleHelper.getCheckBoxSpanPairForParagraph(
                strBuilder,
                paragraph
            )
            val bulletSpanPair = RichParagraphStyleHelper.getBulletSpanPairForParagraph(
                strBuilder,
                paragraph
            )
            val alignSpanPair = RichParagraphStyleHelper.getAlignSpanPairForParagraph(
                strBuilder,
                paragraph
            )
            // Selection membership is checked before the shift, against the original positions.
            val isSelected = paragraph.isSelected(selectedParagraphs)
            paragraph.offset(-addCharCount, addCharCount)
            paragraph.offset(deleteCharCount, -deleteCharCount)
            if (hasNumber(isSelected, value, numberSpanPair.first)) {
                addCharCount = addOrReplaceNumberChar(paragraph, text, addCharCount)
                addNewNumberSpan(addNumberToArray(index + 1), paragraph)
                RichParagraphStyleHelper.removeBulletSpan(bulletSpanPair, paragraph, mSpans2Process)
                RichParagraphStyleHelper.removeCheckBoxSpan(
                    checkBoxSpanPair, paragraph,
                    mSpans2Process
                )
                RichParagraphStyleHelper.removeAlignSpan(
                    alignSpanPair,
                    paragraph,
                    mSpans2Process
                )
            } else {
                // Unnumbered paragraphs lose any marker, and their existing checkbox and bullet
                // state is recorded under the same 1-based line number.
                deleteCharCount = deleteNumberChar(paragraph, text, deleteCharCount)
                RichParagraphStyleHelper.addCheckBoxToArray(
                    checkBoxSpanPair.first,
                    index + 1,
                    checkBoxArray
                )
                RichParagraphStyleHelper.addBulletToArray(
                    bulletSpanPair.first,
                    index + 1,
                    bulletArray
                )
            }
        }
    }

    /**
     * Selected paragraphs follow the requested value and unselected ones keep their current state.
     * For example, a selected paragraph with a null value is unnumbered, while an unselected
     * paragraph that already has a NumberSpan stays numbered.
     */
    private fun hasNumber(isSelected: Boolean, value: Boolean?, isExistingSpan: Boolean): Boolean {
        return if (isSelected) {
            value ?: false
        } else {
            isExistingSpan
        }
    }

    /**
     * Clears the base state, then loads the paragraphs and current selection that later steps
     * shift as markers change.
     */
    private fun resetData(
        editor: ArticleRichEditText,
        directly: Boolean,
        selectedParagraphs: Selection?
    ) {
        reset()
        paragraphs = editor.getParagraphs(directly)
        selection = Selection(editor)
        mSpans2Process.selectedParagraphs = selectedParagraphs
    }
}
