package com.oplus.richtext.editor.styles

import android.text.Editable
import android.text.Layout
import android.text.SpannableStringBuilder
import com.oplus.richtext.core.spans.AlignSpan
import com.oplus.richtext.core.spans.BulletSpan
import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.core.spans.NumberSpan
import com.oplus.richtext.core.spans.checkbox.CheckBoxSpan
import com.oplus.richtext.editor.utils.Paragraph
import com.oplus.richtext.editor.utils.Selection
import com.oplus.richtext.editor.view.ArticleRichEditText

/**
 * Applies alignment to the paragraphs of the editor.
 *
 * Logical note:
 * First, gathering paragraphs in selection as a paragraphList.
 * Then, processing the alignChar in paragraph list.
 *
 * Handle the alignChar means find the paragraphs has alignChar and delete them,
 * get number of deleting characters(+count). Insert alignChar in aligned paragraphs except those which
 * already start with the alignChar(+count).
 * Paragraphs starting with a number, checkbox or bullet span are skipped.
 */
class ArticleAlignStyle : ArticleParagraphStyle<Layout.Alignment, AlignSpan>() {

    private var addedAlignSpanCount = 0


    override fun analyticsValueFor(value: Layout.Alignment?): String? {
        return when (value) {
            Layout.Alignment.ALIGN_NORMAL -> "select style as ALIGN_NORMAL"
            Layout.Alignment.ALIGN_CENTER -> "select style as ALIGN_CENTER"
            Layout.Alignment.ALIGN_OPPOSITE -> "select style as ALIGN_OPPOSITE"
            else -> null
        }
    }

    override fun applyToSelection(
        editor: ArticleRichEditText,
        selectedParagraphs: Selection?,
        value: Layout.Alignment?,
        directly: Boolean
    ) {
        resetData(editor, directly)
        handleAlignForParagraphSelection(editor, selectedParagraphs, value)
    }

    /**
     * @param paragraph the paragraph need be used as a midia for adding alignChar.
     *                  May display rtlChar at the starting position of paragraph.
     * @param text
     * @param addCharCount
     * @return the incremental charcount of adding alignChar.
     *
     * @describe the function checks original alignChar existence and inserts
     * alignChar into paragraph.
     * first, get the first char of paragraph(edtiableStr),
     * check if the paragraph is empty or the char is not the alignChar (\u200e).
     * if so , insert that char into paragraph, shift the selection and return the count plus one.
     */
    private fun addAlignChar(paragraph: Paragraph, text: Editable?, addCharCount: Int): Int {

        // An empty paragraph has no char to read, so a space stands in and forces the insert
        // branch below.
        val char = if (paragraph.isEmpty()) ' ' else text!!.get(paragraph.start())

        // Only one alignChar is kept per paragraph; a paragraph already starting with it gains
        // nothing and the count is unchanged.
        if (paragraph.isEmpty() || char != '\u200e') {

            //process selection when drop alignChar in front of paragraph.

            if (!(paragraph.start() > getSelection()!!.start() && paragraph.start() < getSelection()!!.end())) {
                if (paragraph.start() <= getSelection()!!.start()) {
                    getSelection()!!.offset(-1, 1)
                }
            } else {
                getSelection()!!.offset(0, 1)
            }
            // The selection is shifted before inserting, so its bounds still refer to the text as
            // it was.
            text?.insert(paragraph.start(), "\u200e")
            // Widens the paragraph by one so its end still covers the same characters after the
            // insert.
            paragraph.offset(0, 1)

            //Add one for the addCharCount to return.

            return addCharCount + 1
        }

        return addCharCount

    }

    private fun addNewAlignSpan(newAlignment: Layout.Alignment?, paragraph: Paragraph) {
        if (newAlignment != null) {
            val newAlignSpan = AlignSpan(newAlignment)
            mSpans2Process.addSpan(newAlignSpan, paragraph)
        }
    }

    /**
     * @param paragraph the paragraph need be deleted alignChar.
     * @param text
     * @param deleteCharCount the count of alignChars deleted so far.
     * @return the count of alignChars deleted, including this paragraph.
     *
     * @describe the function finds the alignChar in paragraph and deletes it.
     * first, get the first char of paragraph,
     * check if the paragraph is not empty and the char is the alignChar (\u200e).
     * if so, delete that char, increase the deleteCharCount,
     * and shrink the paragraph by one.
     */

    private fun deleteAlignChar(paragraph: Paragraph,
                                text: Editable?,
                                deleteCharCount: Int): Int {

        // Kept as a local copy so the running count can be returned whether or not this paragraph
        // changes.
        var deleteCharCount1 = deleteCharCount

        if (paragraph.isEmpty()) {
            return deleteCharCount1
        }
        val char = text!!.get(paragraph.start())

        // Mirrors addAlignChar: a leading alignChar is removed and the selection moves back by
        // one.
        if (char == '\u200e') {
            //process selection when drop alignChar in front of paragraph.
            if (!(paragraph.start() > getSelection()!!.start() && paragraph.start() < getSelection()!!.end())) {
                if (paragraph.start() <= getSelection()!!.start()) {
                    getSelection()!!.offset(1, -1)
                }
            } else {
                getSelection()!!.offset(0, -1)
            }
            // Deletion happens after the selection shift, matching the insert order in
            // addAlignChar.
            text.delete(paragraph.start(), paragraph.start() + 1)
            paragraph.offset(0, -1)

            //count the deleted char to return.
            deleteCharCount1++
        }
        return deleteCharCount1

    }

    /**
     * Returns the alignment to apply to a paragraph: the given value if it is selected,
     * otherwise the alignment of its existing span, or null.
     */

    private fun getAlignment(
        isSelected: Boolean, value: Layout.Alignment?,
        existingSpanPair: Pair<Boolean, List<IStyleSpan>?>
    ): Layout.Alignment? {
        // Null means the paragraph keeps no alignment, which makes the caller delete its
        // alignChar.
        var alignment: Layout.Alignment? = null
        //get sapns of selected paragraphs, then decide, to add, remove or update align Spans
        if (isSelected) {
            // paragraph selected
            alignment = value
        } else {
            // paragraph not selected
            if (existingSpanPair.first) {
                //  if exiting Span found keep its alignment
                alignment = existingSpanPair.second!![0].value as Layout.Alignment
            }
        }
        return alignment
    }

    private fun handleAlignForParagraphSelection(
        editor: ArticleRichEditText,
        selectedParagraphs: Selection?,
        value: Layout.Alignment?
    ) {
        val text = editor.text
        // Span lookups read this copy, so they see the text before any char is inserted or deleted
        // here.
        val builder = SpannableStringBuilder(text)

        handleParagraphList(builder, selectedParagraphs, value, text)

        // The processor gets the selection already shifted by every char insert and delete.
        mSpans2Process.setSelection(getSelection())
        text?.let {
            // apply or clear alignSpans for paragraphs
            mSpans2Process.process(editor, text)
        }
    }

    private fun handleParagraphList(
        strBuilder: SpannableStringBuilder,
        selectedParagraphs: Selection?,
        value: Layout.Alignment?,
        text: Editable?
    ) {
        var addCharCount = 0
        var deleteCharCount = 0

        // Paragraph ranges come from the text before any edit, so each is moved by the chars
        // inserted and deleted in earlier paragraphs.
        getParagraphs()?.forEach { paragraph ->
            if (!hasSkip(strBuilder, paragraph)) {
                // Looked up before the paragraph is shifted, because strBuilder still holds the
                // unedited text.
                val existingSpanPair =
                    getExistingSpansForParagraph(strBuilder, paragraph, mSpans2Process)
                val isSelected = paragraph.isSelected(selectedParagraphs)
                // Example: after two earlier inserts a paragraph at 10..20 becomes 12..22.
                paragraph.offset(-addCharCount, addCharCount)
                paragraph.offset(deleteCharCount, -deleteCharCount)
                val alignment = getAlignment(isSelected, value, existingSpanPair)
                // A non-null alignment keeps or adds the alignChar and a new span; null removes
                // the char.
                if (alignment != null) {
                    addCharCount = addAlignChar(paragraph, text, addCharCount)
                    addNewAlignSpan(alignment, paragraph)
                } else {
                    deleteCharCount = deleteAlignChar(paragraph, text, deleteCharCount)
                }
            }
        }
    }

    private fun hasSkip(
        strBuilder: SpannableStringBuilder,
        paragraph: Paragraph
    ): Boolean {
        var skipNumber = false
        // Only the last span returned decides each flag; a span starting at the paragraph start
        // but not listed last is not counted.
        strBuilder.getSpans(paragraph.start(), paragraph.end(), NumberSpan::class.java)
            .forEach { existingSpan ->
                val start = strBuilder.getSpanStart(existingSpan)
                skipNumber = paragraph.start() == start
            }
        var skipCheckBox = false
        strBuilder.getSpans(paragraph.start(), paragraph.end(), CheckBoxSpan::class.java)
            .forEach { existingSpan ->
                val start = strBuilder.getSpanStart(existingSpan)
                skipCheckBox = paragraph.start() == start
            }
        var skipBullet = false
        strBuilder.getSpans(paragraph.start(), paragraph.end(), BulletSpan::class.java)
            .forEach { existingSpan ->
                val start = strBuilder.getSpanStart(existingSpan)
                skipBullet = paragraph.start() == start
            }
        // Paragraphs led by a number, checkbox or bullet span keep their text and spans untouched.
        return skipNumber || skipCheckBox || skipBullet
    }

    /**
     * Clear data before handle align style
     * @param editor: RichEditText
     * @param directly: passed on to [ArticleRichEditText.getParagraphs]
     */
    private fun resetData(editor: ArticleRichEditText, directly: Boolean) {
        // Per-call state is cleared so spans and counts from an earlier call are not reused.
        addedAlignSpanCount = 0
        mSpans2Process.clear()
        // Paragraphs and selection are captured here and read by the helpers during this call.
        setParagraphs(editor.getParagraphs(directly))
        setSelection(Selection(editor))
    }

    companion object {
        const val TAG = "ArticleAlignStyle"
    }
}
