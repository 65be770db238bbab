/*
 * An InputFilter that caps text length at maxLength and shows the stringId toast whenever input is
 * cut short or rejected. When counting the existing text, four zero-width or format characters are
 * stripped first. filter returns null to keep the source as is, an empty string to drop it, or a
 * prefix of the source that fits. That prefix is shortened by one char if it would split a
 * surrogate pair.
 */
package com.oplus.richtext.editor.view

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import androidx.annotation.StringRes
import com.oplus.community.logger.LogUtils
import com.oplus.richtext.core.utils.EditorUtils
import com.oplus.richtext.core.utils.RichUiHelper

/**
 * The local length filter class.
 * Use for EditText length filter.
 */
class LocalLengthFilter(
    private val context: Context,
    private val maxLength: Int,
    @StringRes val stringId: Int
) : InputFilter {

    @Suppress("ComplexCondition")
    private fun replaceInvisibleChars(dest: String): String = dest
        .replace("\u200c", "")
        .replace("\u200b", "")
        .replace("\ufeff", "")
        .replace("\u200e", "")

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val destLength = dest?.let {
            replaceInvisibleChars(it.toString()).length
        } ?: 0
        // Room left after replacing dest[dstart, dend). For example, maxLength 10 and 8 counted
        // chars with 2 replaced gives 10 - (8 - 2) = 4.
        val keepLength = maxLength - (destLength - (dend - dstart))
        var tmpEnd = end
        val srcChar = source?.run {
            if (isNotEmpty()) {
                source[start]
            } else {
                null
            }
        }
        // When dest counts as empty (keepLength equals maxLength) and the source range ends past
        // maxLength, tmpEnd becomes the stripped source length instead of end.
        if (source != null && source.isNotEmpty() && keepLength == maxLength && tmpEnd > maxLength) {
            val tmpSrc = replaceInvisibleChars(source.toString())
            tmpEnd = tmpSrc.length
            LogUtils.d(
                TAG,
                "keep=$keepLength,start=$start,end=$end, tmpEnd=$tmpEnd"
            )
        }
        // Input whose first char EditorUtils treats as invisible is accepted whole, before any
        // length check.
        if (srcChar != null && EditorUtils.isInvisibleChar(srcChar)) {
            LogUtils.d(TAG, "is invisible char, keep original")
            return null
        }
        return if (source == null) {
            null
        } else if (keepLength <= 0) {
            LogUtils.d(TAG, "LocalLengthFilter: ReachTextLimit 1.")
            RichUiHelper.showToast(context, stringId)
            ""
        } else if (keepLength >= tmpEnd - start) {
            null // keep original
        } else {
            // we need to keep original character in the case of avoiding surrogates are separated.
            // thus, compute the actual subIndex including of character space.
            var subIndex = keepLength + start
            // If the cut lands just after a high surrogate, step back one so the pair stays
            // together. For example, start 0, keep 3 and a high surrogate at index 2 give subIndex
            // 2.
            if (Character.isHighSurrogate(source[subIndex - 1])) // subIndex backward one character
                subIndex -= 1

            // Not even one whole character fits, so the input is dropped.
            if (subIndex == start) {
                LogUtils.d(TAG, "LocalLengthFilter: ReachTextLimit 2.")
                RichUiHelper.showToast(context, stringId)
                return ""
            }
            LogUtils.d(TAG, "LocalLengthFilter: ReachTextLimit 3.")
            RichUiHelper.showToast(context, stringId)
            source.subSequence(start, subIndex)
        }
    }

    companion object {
        const val TAG = "LocalLengthFilter"
    }
}
