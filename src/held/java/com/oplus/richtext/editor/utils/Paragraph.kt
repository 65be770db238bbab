/*
 * A Selection range flagged as first or last paragraph, whose isSelected tests whether a cursor or
 * range falls inside it.
 */
package com.oplus.richtext.editor.utils

/**
 * 当前光标所处的段落
 */
class Paragraph(
    start: Int,
    end: Int,
    isFirst: Boolean,
    isLast: Boolean
) : Selection(start, end) {

    private var mIsFirst: Boolean = isFirst
    private var mIsLast: Boolean = isLast

    fun isFirst(): Boolean {
        return mIsFirst
    }

    fun isLast(): Boolean {
        return mIsLast
    }


    /**
     * 判断选区Selection是否相交段落
     */
    fun isSelected(sel: Selection?): Boolean {
        if (sel == null) {
            return false
        }
        // A cursor counts when it is at or after start and before end, or at end for the last
        // paragraph; paragraph 0..6 excludes cursor 6 unless last. A range needs a non-empty
        // overlap.
        return if (sel.isEmpty) {
            val intersect1 = sel.start() >= start() && sel.end() < end()
            val intersect2 = sel.start() >= start() && sel.end() <= end()
            intersect1 || (intersect2 && mIsLast)
        } else Math.max(start(), sel.start()) < Math.min(end(), sel.end())
    }
}
