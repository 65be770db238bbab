/*
 * Helpers for paragraph-level rich text editing: character tests that recognise single marker
 * characters at paragraph starts, insertion or replacement of such a marker, lookups that pair the
 * paragraph spans of one kind with a found flag, and removers that pass those spans to an
 * ArticleParagraphSpanProcessor. A get...SpanPairForParagraph result is meant to be handed to the
 * matching remove...Span call, which acts only when its flag is true. insertToChar shifts the
 * caller's Selection and Paragraph itself, while replaceToChar leaves them alone. The
 * add...ToArray methods mark line numbers in a SparseIntArray.
 */
package com.oplus.richtext.editor.utils

import android.text.Editable
import android.text.SpannableStringBuilder
import android.util.SparseIntArray

import com.oplus.richtext.core.spans.AlignSpan
import com.oplus.richtext.core.spans.BulletSpan
import com.oplus.richtext.core.spans.NumberSpan
import com.oplus.richtext.core.spans.checkbox.CheckBoxSpan
import com.oplus.richtext.editor.styles.ArticleParagraphSpanProcessor

object RichParagraphStyleHelper {

    /**
     * 是否为普通的内容空格
     *
     * @param startChar Char
     * @return Boolean
     */
    fun isSourceEmptyChar(startChar: Char): Boolean {
        return '\u200c' == startChar
    }

    /**
     * Like the other three checks, this is true only for an exact match of one fixed marker
     * character; any other character, including an ordinary space, gives false.
     */
    fun isCharNumberSpan(startChar: Char): Boolean {
        return '\u200b' == startChar
    }

    fun isCharAlignSpan(startChar: Char): Boolean {
        return '\u200e' == startChar
    }

    fun isCharBulletSpan(startChar: Char): Boolean {
        return '\ufeff' == startChar
    }

    /**
     * 插入占位的span
     * @param selection Selection?
     * @param paragraph Paragraph
     * @param text Editable?
     * @param char CharSequence
     */
    fun insertToChar(
        selection: Selection?,
        paragraph: Paragraph,
        text: Editable?, char: CharSequence
    ) {
        // selection must be non-null, since the !! throws otherwise. The selection is adjusted
        // from positions taken before the insert. For example, with the paragraph starting at 5: a
        // selection 8..12 takes the first branch, offset (-1, 1); a selection 3..10 has the start
        // strictly inside it and takes offset (0, 1); a selection 2..4 is left unchanged.
        if (paragraph.start() <= selection!!.start()) {
            selection.offset(-1, 1)
        } else if (paragraph.start() > selection.start() && paragraph.start() < selection.end()
        ) {
            selection.offset(0, 1)
        }
        // A null text skips only this insert; the selection adjustment above and the paragraph
        // offset below still run.
        text?.insert(paragraph.start(), char)
        // The paragraph is offset by (0, 1) only after inserting, to account for the character now
        // at its start.
        paragraph.offset(0, 1)
    }

    /**
     * 替换占位span,移除之前的数据,改变之后的数据
     * @param text Editable?
     * @param paragraph Paragraph
     * @param char CharSequence
     */
    fun replaceToChar(
        text: Editable?,
        paragraph: Paragraph,
        char: CharSequence
    ) {
        // Overwrites exactly one character at the paragraph start, so the paragraph must already
        // begin with a marker. No bounds are shifted here, because a char of length 1 keeps the
        // text length the same. A null text makes this a no-op.
        text?.replace(paragraph.start(), (paragraph.start() + 1), char)
    }

    fun getNumberSpanPairForParagraph(
        strBuilder: SpannableStringBuilder,
        paragraph: Paragraph
    ): Pair<Boolean, Array<NumberSpan>?> {
        val numberSpans: Array<NumberSpan>? =
            strBuilder.getSpans(paragraph.start(), paragraph.end(), NumberSpan::class.java)
        // getSpans returns the NumberSpans overlapping paragraph start..end. The flag is true only
        // for a non-empty array, and a null array gives false, so callers can test the flag before
        // touching the array. The align, checkbox and bullet lookups below work the same way.
        return (numberSpans?.isNotEmpty() ?: false) to numberSpans
    }

    fun getAlignSpanPairForParagraph(
        strBuilder: SpannableStringBuilder,
        paragraph: Paragraph
    ): Pair<Boolean, Array<AlignSpan>?> {
        val alignSpans =
            strBuilder.getSpans(paragraph.start(), paragraph.end(), AlignSpan::class.java)
        return (alignSpans?.isNotEmpty() ?: false) to alignSpans
    }

    fun getCheckBoxSpanPairForParagraph(
        strBuilder: SpannableStringBuilder,
        paragraph: Paragraph
    ): Pair<Boolean, Array<CheckBoxSpan>?> {
        val checkBoxSpans =
            strBuilder.getSpans(paragraph.start(), paragraph.end(), CheckBoxSpan::class.java)
        return (checkBoxSpans?.isNotEmpty() ?: false) to checkBoxSpans
    }

    fun getBulletSpanPairForParagraph(
        strBuilder: SpannableStringBuilder,
        paragraph: Paragraph
    ): Pair<Boolean, Array<BulletSpan>?> {
        val bulletSpans =
            strBuilder.getSpans(paragraph.start(), paragraph.end(), BulletSpan::class.java)
        return (bulletSpans?.isNotEmpty() ?: false) to bulletSpans
    }

    fun removeBulletSpan(
        bulletPair: Pair<Boolean, Array<BulletSpan>?>,
        paragraph: Paragraph,
        mSpans2Process: ArticleParagraphSpanProcessor
    ) {
        // Only when the paired flag is true is each span passed with the paragraph to the
        // processor. The checkbox, align and number removers follow the same pattern.
        if (bulletPair.first) {
            bulletPair.second?.forEach {
                mSpans2Process.removeSpan(it, paragraph)
            }
        }
    }

    fun removeCheckBoxSpan(
        checkBoxPair: Pair<Boolean, Array<CheckBoxSpan>?>,
        paragraph: Paragraph,
        mSpans2Process: ArticleParagraphSpanProcessor
    ) {
        if (checkBoxPair.first) {
            checkBoxPair.second?.forEach {
                mSpans2Process.removeSpan(it, paragraph)
            }
        }
    }

    fun removeAlignSpan(
        alignPair: Pair<Boolean, Array<AlignSpan>?>,
        paragraph: Paragraph,
        mSpans2Process: ArticleParagraphSpanProcessor
    ) {
        if (alignPair.first) {
            alignPair.second?.forEach {
                mSpans2Process.removeSpan(it, paragraph)
            }
        }
    }

    fun removeNumberSpan(
        numberPair: Pair<Boolean, Array<NumberSpan>?>,
        paragraph: Paragraph,
        mSpans2Process: ArticleParagraphSpanProcessor
    ) {
        if (numberPair.first) {
            numberPair.second?.forEach {
                mSpans2Process.removeSpan(it, paragraph)
            }
        }
    }

    fun addBulletToArray(
        isAddBullet: Boolean,
        lineNr: Int,
        bulletArray: SparseIntArray
    ) {
        // Stores 1 for the line only when the flag is set. A false flag leaves any earlier entry
        // for that line as it was, and repeated calls for the same line simply store 1 again.
        if (isAddBullet) {
            bulletArray.put(lineNr, 1)
        }
    }

    fun addCheckBoxToArray(
        isAddCheckBox: Boolean,
        lineNr: Int,
        checkBoxArray: SparseIntArray
    ) {
        if (isAddCheckBox) {
            checkBoxArray.put(lineNr, 1)
        }
    }

    fun addNumberToArray(isAddNumber: Boolean, lineNr: Int, numbersArray: SparseIntArray) {
        if (isAddNumber) {
            numbersArray.put(lineNr, 1)
        }
    }
}
