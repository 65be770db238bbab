/*
 * Inserts an item's display text into an editable field and colors just that text with a span.
 * Spaces are padded around it so the item stands apart from its neighbors.
 */
package com.oplus.community.common.utils

import android.text.Editable
import android.text.Spannable
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.InsertData
import com.oplus.community.resources.R

object RichLinkUtils {
    fun generateLinkColor(): Int = ContextCompat.getColor(
        BaseApp.instance.realApplication,
        R.color.color_primary,
    )

    fun insertTextNormal(
        insertData: InsertData,
        editable: Editable?,
        start: Int,
        span: CharacterStyle? = null,
    ) {
        editable ?: return
        val showText = insertData.showText()
        val length = showText.length

        // A negative start is clamped to 0. With nothing before the insertion point, no leading
        // space is needed.
        var dstart = if (start < 0) 0 else start

        val lastChar = dstart - 1
        // If the preceding character is not a space or newline, a leading space is inserted and
        // dstart moves past it so the span covers only the text. Example: "ab" with start 2 and
        // showText "x" inserts " x " at 2, giving dstart 3 and end 4, which covers "x".
        val insertText = if (lastChar >= 0) {
            when (editable[lastChar]) {
                ' ', '\n' -> "$showText "
                else -> {
                    dstart += 1
                    " $showText "
                }
            }
        } else {
            "$showText "
        }

        val end = dstart + length

        // The insertion uses the clamped start, not dstart, so any leading space lands before the
        // text.
        editable.insert(start.coerceAtLeast(0), insertText)

        // set style to something like ForegroundColorSpan
        val theStyle = span ?: ForegroundColorSpan(generateLinkColor())
        // Exclusive bounds keep characters typed at either edge from picking up the link color.
        editable.setSpan(theStyle, dstart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
