package com.oplus.richtext.editor.styles

import android.text.Editable
import android.text.SpannableStringBuilder

import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.core.spans.NumberSpan
import com.oplus.richtext.core.spans.checkbox.CheckBoxSpan
import com.oplus.richtext.core.spans.checkbox.OperateNotify
import com.oplus.richtext.editor.utils.Paragraph
import com.oplus.richtext.editor.utils.RichParagraphStyleHelper.addBulletToArray
import com.oplus.richtext.editor.utils.RichParagraphStyleHelper.addNumberToArray
import com.oplus.richtext.editor.utils.RichParagraphStyleHelper.getAlignSpanPairForParagraph
import com.oplus.richtext.editor.utils.RichParagraphStyleHelper.getBulletSpanPairForParagraph
import com.oplus.richtext.editor.utils.RichParagraphStyleHelper.getNumberSpanPairForParagraph
import com.oplus.richtext.editor.utils.RichParagraphStyleHelper.insertToChar
import com.oplus.richtext.editor.utils.RichParagraphStyleHelper.isCharAlignSpan
import com.oplus.richtext.editor.utils.RichParagraphStyleHelper.isCharBulletSpan
import com.oplus.richtext.editor.utils.RichParagraphStyleHelper.isCharNumberSpan
import com.oplus.richtext.editor.utils.RichParagraphStyleHelper.isSourceEmptyChar
import com.oplus.richtext.editor.utils.RichParagraphStyleHelper.removeAlignSpan
import com.oplus.richtext.editor.utils.RichParagraphStyleHelper.removeBulletSpan
import com.oplus.richtext.editor.utils.RichParagraphStyleHelper.replaceToChar
import com.oplus.richtext.editor.utils.Selection
import com.oplus.richtext.editor.view.ArticleRichEditText

class ArticleCheckBoxStyle :
    ArticleParagraphStyle<Boolean, CheckBoxSpan>() {
    /**
     * Checked state for the next newly created check box;
     * it is reset to false once it has been used.
     */
    var mDefaultChecked = false

    /**
     * Handed to each CheckBoxSpan as it is created, so spans made before setOperateNotify or after
     * destroy keep whatever value was current then.
     */
    private var mOperateNotify: OperateNotify? = null

    private var addedCheckBoxSpanCount = 0

    private var deletedCheckBoxSpanCount = 0

    fun destroy() {
        mOperateNotify = null
    }

    /**
     * check-box ignore analytics data
     */
    override fun analyticsValueFor(value: Boolean?): String? = null

    /**
     * A null value counts as false for selected paragraphs and removes their check boxes;
     * paragraphs outside the selection keep their current state.
     */
    override fun applyToSelection(
        editor: ArticleRichEditText,
        selectedParagraphs: Selection?,
        value: Boolean?,
        directly: Boolean
    ) {
        // init data
        resetData(editor, directly, selectedParagraphs)
        handleCheckBoxForParagraphSelection(editor, value, selectedParagraphs)
    }

    private fun addCheckBoxToArray(lineNr: Int) = getCheckBoxArray().put(lineNr, 1)

    private fun addNewCheckBoxSpan(
        editor: ArticleRichEditText,
        isChecked: Boolean,
        paragraph: Paragraph
    ) {
        // The span is only queued with the paragraph's range and reaches the text in the
        // processor's later process call.
        CheckBoxSpan(editor.getCheckBoxDrawable(), isChecked).apply {
            setOperateNotify(mOperateNotify)
            getMSpans2Process().addSpan(this, paragraph)
        }
    }

    private fun addOrReplaceCheckBoxChar(
        paragraph: Paragraph, text: Editable?, charAddCount: Int,
        isReSourceChar: Pair<Boolean, List<IStyleSpan>?>
    ): Pair<Int, Boolean> {
        val offset = if (paragraph.isEmpty) ' ' else text!![paragraph.start()]
        val isCheckBoxPairCheck: Boolean
        val addCharCount: Int
        // A marker is already present here, so no char is added; the checked state comes from the
        // existing CheckBoxSpan when one is found first, else from mDefaultChecked.
        if (!paragraph.isEmpty && isSourceEmptyChar(offset)) {
            isCheckBoxPairCheck = if (isReSourceChar.first &&
                isReSourceChar.second!![0] is CheckBoxSpan
            ) {
                val checkBoxSpan = isReSourceChar.second!![0] as CheckBoxSpan
                checkBoxSpan.isUserChecked
            } else {
                mDefaultChecked.also { mDefaultChecked = false }
            }
            addCharCount = charAddCount
        } else {
            // Replacing a bullet, number or align marker keeps the text length, so the count stays
            // the same.
            if (isCharBulletSpan(offset) || isCharNumberSpan(offset) || isCharAlignSpan(offset)) {
                // reuse the existing paragraph marker char for the check box
                replaceToChar(text, paragraph, "\u200c")
                addCharCount = charAddCount
            } else {
                insertToChar(getSelection(), paragraph, text, "\u200c")
                // An insert shifts every later paragraph by one char, hence the extra count.
                addCharCount = charAddCount + 1
            }
            // Reading mDefaultChecked clears it, so only the first line to get a fresh check box
            // in a run can start checked.
            isCheckBoxPairCheck = mDefaultChecked.also { mDefaultChecked = false }
        }
        return addCharCount to isCheckBoxPairCheck
    }

    private fun deleteCheckBoxChar(paragraph: Paragraph, text: Editable?, charDeletedCount: Int): Int {
        var deletedCharCount = charDeletedCount
        if (!paragraph.isEmpty) {
            if (text!![paragraph.start()] == '\u200c') {
                // The selection is adjusted for the removed char in one way when the paragraph
                // starts at or before the selection start, and in another when it starts inside
                // the selection; it is not adjusted when the paragraph starts at or after the end.
                if (paragraph.start() <= getSelection()!!.start()) {
                    getSelection()!!.offset(1, -1)
                } else if (paragraph.start() > getSelection()!!.start() &&
                    paragraph.start() < getSelection()!!.end()
                ) {
                    getSelection()!!.offset(0, -1)
                }
                text.delete(paragraph.start(), paragraph.start() + 1)
                paragraph.offset(0, -1)
                deletedCharCount++
            }
        }
        return deletedCharCount
    }

    private fun handleCheckBoxForParagraphSelection(
        editor: ArticleRichEditText, value: Boolean?,
        selectedParagraphs: Selection?
    ) {
        val text = editor.text
        // This copy is taken before any edit, so span lookups use the old positions while the live
        // text is being changed.
        val strBuilder = SpannableStringBuilder(text)

        val hasBeenRemovedNumber =
            handleParagraphList(
                strBuilder, selectedParagraphs, value, text, editor,
                false
            )

        removeOldGroupSpan(strBuilder)
        addNewGroupSpan()
        getMSpans2Process().setSelection(getSelection())
        text?.let { getMSpans2Process().process(editor, text) }
        // number spans were removed from check-box lines, so renumber the rest
        if (hasBeenRemovedNumber)
            ArticleStylesFactory.numberStyle.applyToSelection(editor, null, null)
    }

    /**
     * Returns true once any check-box line lost a number span, or when hasBeenRemovedNumber was
     * already true; the flag never goes back to false.
     */
    private fun handleParagraphList(
        strBuilder: SpannableStringBuilder,
        selectedParagraphs: Selection?, value: Boolean?, text: Editable?,
        editor: ArticleRichEditText, hasBeenRemovedNumber: Boolean
    ): Boolean {
        var addedCheckBoxCharCount: Int
        var deletedCheckBoxCharCount: Int
        var addedCheckBoxSpanCount: Int
        var hasBeenRemovedNumber1 = hasBeenRemovedNumber
        addedCheckBoxCharCount = 0
        deletedCheckBoxCharCount = 0
        // line numbers start at 1
        addedCheckBoxSpanCount = 1
        // Spans are looked up in strBuilder before this paragraph is shifted, because the snapshot
        // still has the old positions.
        getParagraphs()?.forEach { paragraph ->
            val isReSourceChar =
                getExistingSpansForParagraph(
                    strBuilder,
                    paragraph,
                    getMSpans2Process()
                )
            val numberPairInfo = getNumberSpanPairForParagraph(strBuilder, paragraph)
            val bulletPairInfo = getBulletSpanPairForParagraph(strBuilder, paragraph)
            val alignPairInfo = getAlignSpanPairForParagraph(strBuilder, paragraph)
            val mHasSpan = hasCheckBox(
                paragraph,
                selectedParagraphs,
                value, isReSourceChar
            )
            paragraph.offset(-addedCheckBoxCharCount, addedCheckBoxCharCount)
            paragraph.offset(deletedCheckBoxCharCount, -deletedCheckBoxCharCount)
            if (mHasSpan) {
                val addedPair =
                    addOrReplaceCheckBoxChar(paragraph, text, addedCheckBoxCharCount, isReSourceChar)
                addedCheckBoxCharCount = addedPair.first
                addCheckBoxToArray(addedCheckBoxSpanCount)
                addNewCheckBoxSpan(editor, addedPair.second, paragraph)
                // A removed number span is reported so that the caller renumbers the remaining
                // numbered lines.
                hasBeenRemovedNumber1 =
                    removeNumberSpan(numberPairInfo, hasBeenRemovedNumber1, paragraph)
                removeBulletSpan(bulletPairInfo, paragraph, getMSpans2Process())
                removeAlignSpan(alignPairInfo, paragraph, getMSpans2Process())
            } else {
                deletedCheckBoxCharCount = deleteCheckBoxChar(paragraph, text, deletedCheckBoxCharCount)
                addNumberToArray(numberPairInfo.first, addedCheckBoxSpanCount, getNumbersArray())
                addBulletToArray(bulletPairInfo.first, addedCheckBoxSpanCount, getBulletArray())
            }
            addedCheckBoxSpanCount++
        }
        return hasBeenRemovedNumber1
    }

    /**
     * Selected paragraphs take value, with null read as false; the others keep the result of the
     * existing-span lookup.
     */
    private fun hasCheckBox(
        paragraph: Paragraph,
        selectedParagraphs: Selection?,
        value: Boolean?,
        isReSourceChar: Pair<Boolean, List<IStyleSpan>?>
    ): Boolean = if (paragraph.isSelected(selectedParagraphs)) value ?: false else {
        isReSourceChar.first
    }

    private fun removeNumberSpan(
        numberPairInfo: Pair<Boolean, Array<NumberSpan>?>,
        hasBeenRemovedNumber: Boolean,
        paragraph: Paragraph
    ): Boolean {
        var hasBeenRemovedNumber1 = hasBeenRemovedNumber
        if (numberPairInfo.first) {
            numberPairInfo.second?.forEach { numberSpan ->
                getMSpans2Process().removeSpan(numberSpan, paragraph)
            }
            hasBeenRemovedNumber1 = true
        }
        return hasBeenRemovedNumber1
    }

    /**
     * Must run before each walk. It clears the base state, loads the paragraphs for the given
     * directly flag, and takes a fresh Selection, which the char inserts and deletes then adjust.
     */
    private fun resetData(
        editor: ArticleRichEditText, directly: Boolean,
        selectedParagraphs: Selection?
    ) {
        reset()
        addedCheckBoxSpanCount = 0
        deletedCheckBoxSpanCount = 0
        setParagraphs(editor.getParagraphs(directly))
        getMSpans2Process().setSelectedParagraphs(selectedParagraphs)
        setSelection(Selection(editor))
    }

    /**
     * Swaps each CheckBoxSpan in spanStart..spanEnd for a new one with isChecked and the current
     * notifier. The queue is cleared first, so only these swaps are applied. If the text is null,
     * nothing changes.
     */
    fun setChecked(editor: ArticleRichEditText, spanStart: Int, spanEnd: Int, isChecked: Boolean) {
        val text = editor.text ?: return
        getMSpans2Process().clear()
        text.getSpans(spanStart, spanEnd, CheckBoxSpan::class.java).forEach { oldSpan ->
                val checkBoxParagraph = Paragraph(spanStart, spanEnd, false, true)
                getMSpans2Process().removeSpan(oldSpan, checkBoxParagraph)
                addNewCheckBoxSpan(editor, isChecked, checkBoxParagraph)
            }
        getMSpans2Process().process(editor, text)
    }

    fun setOperateNotify(notify: OperateNotify?) {
        mOperateNotify = notify
    }

    companion object {
        const val TAG = "CheckBoxStyle"
    }
}
