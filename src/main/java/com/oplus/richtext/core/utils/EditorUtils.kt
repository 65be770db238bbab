/*
 * Text helpers for finding line boundaries in a plain string and for finding the font size in
 * effect over a span range. getTextSizeBySpan skips the invisible marker characters defined in
 * Constants, so a paragraph's leading marker does not hide the size of its real text. CheckBoxSpan
 * uses it to centre its icon.
 */
package com.oplus.richtext.core.utils

import android.text.Spanned

import com.oplus.community.common.BaseApp
import com.oplus.community.common.utils.dp2px
import com.oplus.richtext.core.spans.TextSizeSpan

object EditorUtils {
    private const val ASCII_CHAR_NEXT_LINE = 0x0a

    /**
     * @return 获取指定范围内的第一个实义文字的位置,找不到则返回-1
     */
    private fun firstVisibleCharIndex(spanned: Spanned, start: Int, end: Int): Int {
        // The end index is exclusive, so an empty range returns -1.
        for (index in start until end) {
            if (!isInvisibleChar(spanned[index])) {
                return index
            }
        }
        return -1
    }

    /**
     * @param text 字符串
     * @param index 开始位置
     * @return 从开始位置的下一个换行符的位置（即ASCII_CHAR_NEXT_LINE），如果找不到则默认返回字符串结尾
     */
    fun getLineEnd(text: String, index: Int): Int {
        val length = text.length
        // Example "ab\ncd": index 0 returns 2, and index 3 returns 5 (the length, since no newline
        // follows); an index at or past the length also returns the length.
        if (index < length) {
            return text.indexOf(ASCII_CHAR_NEXT_LINE.toChar(), startIndex = index).let {
                if (it >= 0) it else length
            }
        }
        return length
    }

    /**
     * @param text 字符串
     * @param index 开始位置
     * @return 从开始位置向前找到第一个换行符（ASCII_CHAR_NEXT_LINE）并返回换行符后的一个位置
     */
    fun getLineStart(text: String, index: Int): Int {
        if (index == 0) {
            return 0
        }
        // Example "ab\ncd": index 4 searches from 3, finds the newline at 2 and returns 3; with no
        // newline, -1 + 1 returns 0.
        return text.lastIndexOf(ASCII_CHAR_NEXT_LINE.toChar(), startIndex = index - 1) + 1
    }

    /**
     * @param spanned 包含所有span的spannable
     * @param start 要查询的范围起始位置
     * @param end 要查询的范围的终点位置
     * @return 返回指定位置内指定的字号,如果没有返回默认字号,单位：px
     */
    fun getTextSizeBySpan(spanned: Spanned, start: Int, end: Int, defaultSizeChange: Float = 14f): Float {
        // 取第一个实义字符上最后添加的字号span,如果没有实义字符且只有一个字符,则单独考虑
        val firstCharIndex = firstVisibleCharIndex(spanned, start,end)
        // A zero-length query at the first visible character; the last span in the returned array
        // wins.
        if (firstCharIndex >= 0) {
            spanned.getSpans(
                firstCharIndex,
                firstCharIndex,
                TextSizeSpan::class.java
            ).let {
                if (it.isNotEmpty()) {
                    return it[it.size - 1].realValue
                }
            }
        } else {
            // For a range made only of markers, a single-character range is still checked at
            // start; longer ranges fall through to the default size.
            if (end - start == 1) {
                spanned.getSpans(
                    start,
                    start,
                    TextSizeSpan::class.java
                ).let {
                    if (it.isNotEmpty()) {
                        return it[it.size - 1].realValue
                    }
                }
            }
        }
        // The default is given in dp and converted to pixels through the application context.
        return BaseApp.instance.realApplication.dp2px(defaultSizeChange).toFloat()
    }

    /**
     * Matches the four characters in Constants.SPECIAL_CHARS; a newline counts as visible.
     */
    fun isInvisibleChar(c: Char): Boolean {
        return c == Constants.CHAR_NUMBER_SPAN
                || c == Constants.SOURCE_EMPTY_CHAR
                || c == Constants.CHAR_ALIGN_SPAN
                || c == Constants.CHAR_BULLET_SPAN
    }
}
