package com.oplus.richtext.editor.styles

import android.text.Editable
import android.text.SpannableStringBuilder
import com.oplus.community.logger.LogUtils
import com.oplus.richtext.core.spans.BulletSpan
import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.core.utils.RichUiHelper
import com.oplus.richtext.editor.utils.Paragraph
import com.oplus.richtext.editor.utils.RichParagraphStyleHelper
import com.oplus.richtext.editor.utils.Selection
import com.oplus.richtext.editor.view.ArticleRichEditText

class ArticleBulletStyle : ArticleParagraphStyle<Boolean, BulletSpan>() {



    override fun analyticsValueFor(value: Boolean?): String? {
        return value?.run { (if (this) "select" else "cancel") + " style as Bullet" }
    }

    /**
     * @param editor: RichEditText
     * @param selectedParagraphs: Selection - the selected text indices
     * @param value: Boolean - the value set for the bullet style.
     * @param directly: Boolean - passed on to [ArticleRichEditText.getParagraphs]
     *
     * apply bullet style on list text.
     */
    override fun applyToSelection(
        editor: ArticleRichEditText,
        selectedParagraphs: Selection?,
        value: Boolean?,
        directly: Boolean
    ) {
        resetData(editor, directly, selectedParagraphs)
        handleBulletForParagraphSelection(editor, selectedParagraphs, value)
    }

    private fun addNewBulletSpan(editor: ArticleRichEditText, paragraph: Paragraph,
                                 mSpans2Process: ArticleParagraphSpanProcessor) {
        val newBulletSpan: BulletSpan = generateBulletSpan(editor)
        mSpans2Process.addSpan(newBulletSpan, paragraph)
    }

    /**
     * @param paragraph the paragraph need be used as a midia for adding bulletChar.
     *                  Its starting char may be replaced by bulletChar.
     * @param selection The selection in editor.
     * @param text
     * @param addCharCount the incremental charcount of adding bulletChar.
     * @return The incremental charcount of adding bulletChar.
     *
     * @describe First, get the first char of the paragraph.
     * If the paragraph is not empty and that char is already a bulletChar, return unchanged.
     * If that char is not a number char, an empty char or an align char,
     * insert the bulletChar at the start and return the count plus one.
     * Else replace that char with the bulletChar and return the count unchanged.
     */
    private fun addOrReplaceBulletChar(paragraph: Paragraph,
                                       selection: Selection?,
                                       text: Editable?,
                                       addCharCount: Int): Int {

        // An empty paragraph reads as a space, so it takes the replace path rather than an insert.
        val char = if (paragraph.isEmpty()) ' ' else text!!.get(paragraph.start())

        // A paragraph already starting with the bulletChar is left unchanged.
        if (!paragraph.isEmpty() && RichParagraphStyleHelper.isCharBulletSpan(char)) {
            return addCharCount
        }

        val paragraphStyleHelper = RichParagraphStyleHelper

        // A leading number, empty or align char is replaced by the bulletChar, so the length stays
        // the same; any other char gets the bulletChar inserted before it.
        if (!paragraphStyleHelper.isCharNumberSpan(char) &&
            !paragraphStyleHelper.isSourceEmptyChar(char) &&
            !paragraphStyleHelper.isCharAlignSpan(char)
        ) {
            paragraphStyleHelper.insertToChar(selection, paragraph, text, "\ufeff")
            // Only an insert grows the text, so only it raises the running count.
            return addCharCount + 1
        }

        paragraphStyleHelper.replaceToChar(text, paragraph, "\ufeff")
        return addCharCount
    }
    private fun deleteBulletChar(paragraph: Paragraph,
                                 selection: Selection?,
                                 text: Editable?,
                                 deleteCharCount: Int): Int {

        var deleteCharCount1 = deleteCharCount
        if (paragraph.isEmpty()) return deleteCharCount1

        val char = text!!.get(paragraph.start())


        // Only a leading bulletChar is removed; other marker chars stay.
        if (char == '\ufeff') {

            // A paragraph at or before the selection start shifts the whole selection left; one
            // strictly inside it shrinks only the end.
            if (paragraph.start() <= selection!!.start()) {
                selection.offset(1, -1)
            } else if (paragraph.start() > selection.start() && paragraph.start() < selection.end()) {
                selection.offset(0, -1)
            }

            text.delete(paragraph.start(), paragraph.start() + 1)

            // Shrinks the paragraph end to match the deleted char.
            paragraph.offset(0, -1)
            deleteCharCount1++
        }

        return deleteCharCount1

    }

    private fun generateBulletSpan(editor: ArticleRichEditText): BulletSpan {
        return BulletSpan(
            RichUiHelper.getGapWidth(),
            editor.textColors.defaultColor,
            RichUiHelper.getBulletRadius()
        )
    }

    private fun handleBulletForParagraphSelection(
         editor: ArticleRichEditText,
         selectedParagraphs: Selection?,
         value: Boolean?
     ) {
         val text = editor.text
         // A copy of the text before edits, used for all span lookups in this pass.
         val builder = SpannableStringBuilder(text)

         var needAddNumberChars = handleParagraphList(
             builder, selectedParagraphs, value,
                 text, editor, false)

         // Group spans are rebuilt from the bullet, number and checkbox arrays filled while
         // walking the paragraphs.
         removeOldGroupSpan(builder)
         addNewGroupSpan()

         mSpans2Process.setSelection(getSelection())
         // apply or clear bullet for paragraphs
         text?.let { mSpans2Process.process(editor, it) }
         // After a number span was dropped, number style is reapplied with no selection so the
         // remaining numbered paragraphs are processed again.
         if (needAddNumberChars) {
             ArticleStylesFactory.numberStyle.applyToSelection(editor, null, null)
         }
     }

    /**
     * @param strBuilder: SpannableStringBuilder
     * @param selectedParagraphs: Selection - text indices of the selection
     * @param value: Boolean?
     * @param text
     * @param editor: RichEditText
     * @param hasRemoveNumberSpan: Boolean - initial result value
     * @return whether the last bulleted paragraph had a number span
     *
     * @describe go through a list of paragraphs and adds or updates them with the appropriate
     * style.
     */
    private fun handleParagraphList(
        strBuilder: SpannableStringBuilder,
        selectedParagraphs: Selection?,
        value: Boolean?,
        text: Editable?,
        editor: ArticleRichEditText,
        hasRemoveNumberSpan: Boolean
    ): Boolean {

         var addCharCount = 0
         var deleteCharCount = 0
         var hasRemoveNumberSpan1 = hasRemoveNumberSpan
         // One-based position of each paragraph in the list, used as the index in the bullet,
         // number and checkbox arrays.
         var bulletNum = 1

         getParagraphs()?.forEach { paragraph ->
             LogUtils.d(TAG, "applyToSelection start paragraph is $paragraph")
             // All span lookups run before the paragraph offset, since strBuilder holds the
             // unedited text.
             val existingSpanPair =
                     getExistingSpansForParagraph(strBuilder, paragraph, mSpans2Process)
             val currentParagraphNumberStyle =
                     RichParagraphStyleHelper.getNumberSpanPairForParagraph(
                         strBuilder,
                         paragraph
                     )
             val currentParagraphCheckBoxStyle =
                     RichParagraphStyleHelper.getCheckBoxSpanPairForParagraph(
                         strBuilder,
                         paragraph
                     )
             val currentParagraphAlignStyle =
                 RichParagraphStyleHelper.getAlignSpanPairForParagraph(
                     strBuilder,
                     paragraph
                 )
             // process bullet style : add or delete.
             val isSelected = paragraph.isSelected(selectedParagraphs)
             // Moves the paragraph by the net chars added and removed before it.
             paragraph.offset(-addCharCount, addCharCount)
             paragraph.offset(deleteCharCount, -deleteCharCount)

             if (hasBullet(isSelected, value, existingSpanPair.first)) {
                 addCharCount = addOrReplaceBulletChar(paragraph ,getSelection(), text, addCharCount)

                 RichParagraphStyleHelper.addBulletToArray(true, bulletNum, getBulletArray())
                 addNewBulletSpan(editor, paragraph, mSpans2Process)
                 // Overwritten for every bulleted paragraph, so only the last one decides the
                 // result.
                 hasRemoveNumberSpan1 = currentParagraphNumberStyle.first
                 // A bullet replaces any number, checkbox or align span on the same paragraph.
                 RichParagraphStyleHelper.removeNumberSpan(
                         currentParagraphNumberStyle, paragraph, mSpans2Process)
                 RichParagraphStyleHelper.removeCheckBoxSpan(
                         currentParagraphCheckBoxStyle, paragraph, mSpans2Process)
                 RichParagraphStyleHelper.removeAlignSpan(
                     currentParagraphAlignStyle, paragraph, mSpans2Process)
             } else {
                 deleteCharCount = deleteBulletChar(paragraph, getSelection(), text, deleteCharCount)

                 // keep number and checkbox positions of paragraphs without bullet
                 RichParagraphStyleHelper.addNumberToArray(
                         currentParagraphNumberStyle.first, bulletNum, getNumbersArray()
                 )

                 RichParagraphStyleHelper.addCheckBoxToArray(
                         currentParagraphCheckBoxStyle.first, bulletNum, getCheckBoxArray()
                 )
             }
            // Counts every paragraph, bulleted or not, so array positions match paragraph order.
            bulletNum++
         }
        return hasRemoveNumberSpan1
     }

    /**
     * @param isSelected: Boolean
     * @param value: Boolean?
     * @param isExistingSpan: Boolean
     * @return true if the paragraph has a style, false if it has not for either reason:
     * the paragraph is not selected and the paragraph was not already styled or
     * the paragraph is selected and the value of the style to be applied is false or null
     */
    private fun hasBullet(isSelected: Boolean, value: Boolean?, isExistingSpan: Boolean): Boolean {
        // A selected paragraph follows the value, with null meaning no bullet; an unselected one
        // keeps its current state.
        return if (isSelected) {
            if (value != null) {
                value
            } else {
                false
            }
        } else {
            isExistingSpan
        }
    }

    /**
     * Clear data before handling style
     * @param editor: RichEditText
     * @param directly: passed on to [ArticleRichEditText.getParagraphs]
     * @param selectedParagraphs: the selected text indices
     */
    private fun resetData(editor: ArticleRichEditText, directly: Boolean,
                          selectedParagraphs: Selection?) {
        // Clears state from an earlier call before new paragraphs and selection are set.
        reset()
        setParagraphs(editor.getParagraphs(directly))
        setSelection(Selection(editor))
        mSpans2Process.setSelectedParagraphs(selectedParagraphs)
    }

    companion object {
        const val TAG = "ArticleBulletStyle"
    }
}
