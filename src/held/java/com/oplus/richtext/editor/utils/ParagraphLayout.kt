/*
 * Splits text into paragraphs at \r\n, \r or \n and maps between lines and offsets. setContent
 * must run before the line queries, which read the list it fills. getCurrentParagraph works apart
 * from that list: it computes the cursor's line range from the raw text and remembers the previous
 * start, so isParagraphChanged can report a move.
 */
package com.oplus.richtext.editor.utils

import com.oplus.richtext.core.utils.EditorUtils
import java.util.ArrayList
import java.util.regex.Pattern

class ParagraphLayout {
    companion object {
        private val LINES_PATTERN = Pattern.compile("\\r\\n|\\r|\\n")
    }

    /**
     * 文本行数，包含空行
     */
    private var mNrOfLines = 0

    /**
     * 段落列表
     */
    private val mParagraphs = ArrayList<Paragraph>()

    /**
     * The -1 start makes isParagraphChanged report a change after the first getCurrentParagraph
     * call.
     */
    private var mCurrentParagraph = Paragraph(
        -1, -1, false, false
    )

    /**
     * 上一个段落的起始位置
     */
    private var mPreParagraphStart = 0

    fun getParagraphCount(): Int {
        return mParagraphs.size
    }

    fun getParagraphs(): ArrayList<Paragraph> {
        return mParagraphs
    }

    fun isParagraphChanged(): Boolean {
        return mPreParagraphStart != mCurrentParagraph.start()
    }

    fun getLineEnd(line: Int): Int {
        return if (mNrOfLines == 0 || line < 0) {
            0
        } else if (line < mNrOfLines) {
            mParagraphs[line].end()
        } else {
            // A line past the end maps to the last paragraph's end minus one.
            mParagraphs[mNrOfLines - 1].end() - 1
        }
    }

    fun getLineForOffset(offset: Int): Int {
        var line = 0
        while (line < mNrOfLines && offset >= mParagraphs[line].end()) {
            line++
        }
        // The result is clamped to the last paragraph; with no content set, the list is empty and
        // the result is -1.
        return Math.min(Math.max(0, line), mParagraphs.size - 1)
    }

    fun getLineStart(line: Int): Int {
        return if (mNrOfLines == 0 || line < 0) {
            0
        } else if (line < mNrOfLines) {
            mParagraphs[line].start()
        } else {
            mParagraphs[mNrOfLines - 1].end() - 1
        }
    }

    fun getCurrentParagraph(content: CharSequence?, selection: Selection): Paragraph {
        mPreParagraphStart = mCurrentParagraph.start()
        val paraStart = EditorUtils.getLineStart(content.toString(), selection.start())
        val paraEnd = EditorUtils.getLineEnd(content.toString(), selection.end())
        mCurrentParagraph = Paragraph(paraStart, paraEnd, false, false)
        return mCurrentParagraph
    }

    fun setContent(content: CharSequence?) {
        mParagraphs.clear()
        mNrOfLines = 0
        if (content != null) {
            val text = content.toString()
            mNrOfLines = 1
            var start = 0
            val matcher = LINES_PATTERN.matcher(text)
            while (matcher.find()) {
                // Each paragraph includes its terminator: "ab\ncd" gives 0..3, then 3..5.
                val paragraph = Paragraph(start, matcher.end(), mNrOfLines == 1, false)
                mParagraphs.add(paragraph)
                start = matcher.end()
                mNrOfLines++
            }
            // Trailing text is always added as the last paragraph, even when empty. "ab\n" gives
            // 0..3 and 3..3, and "" gives one 0..0 paragraph marked both first and last. Non-null
            // content thus always leaves one paragraph per counted line.
            if (mParagraphs.size < mNrOfLines) {
                val lastParagraph = Paragraph(start, text.length, mNrOfLines == 1, true)
                mParagraphs.add(lastParagraph)
            }
        }
    }
}
