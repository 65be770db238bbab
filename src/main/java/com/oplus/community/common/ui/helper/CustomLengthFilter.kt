/*
 * Limits text to contentLimitCounts characters as an InputFilter, returning null to accept input,
 * "" to reject it, or a truncated piece of it. Optional hooks change the rules.
 * replaceSpecialCharForLimit measures text with special chars replaced, and isSpecialChar lets a
 * leading special char through unchanged. getSpecialCharLimitParams supplies a current and maximum
 * count used to refuse sticker parameters, and handleContentForExceedLimit may supply custom
 * truncated text. Each rejection or truncation shows a toast.
 */
package com.oplus.community.common.ui.helper

import android.content.Context
import android.text.InputFilter
import android.text.Spanned

import com.oplus.community.common.ui.convertToStickerImageParamsList
import com.oplus.community.common.utils.toast
import com.oplus.community.logger.LogUtils

/**
 * An [InputFilter] that limits the content length and shows tips when the limit is exceeded.
 */
class CustomLengthFilter(
    private val context: Context,
    private val contentLimitCounts: Int,
    private val exceedLimitTips: String,
    private val exceedLimitTipsForSpecialChar: String? = null,
    private val replaceSpecialCharForLimit: ((input: CharSequence) -> String?)? = null,
    private val isSpecialChar: ((char: Char) -> Boolean)? = null,
    private val getSpecialCharLimitParams: (() -> Pair<Int, Int>?)? = null,
    private val handleContentForExceedLimit : ((source: CharSequence?, start: Int, tempEnd: Int) -> CharSequence?)? = null
) : InputFilter {

    companion object {
        const val TAG = "CustomLengthFilter"
    }

    /**
     * Room left equals the limit minus the existing length without the replaced range. For
     * example, with limit 10, a dest of length 8 and dstart 3, dend 5, the result is 10 - (8 - 2)
     * = 4. When the hook returns text, its length stands in for the dest length.
     */
    private fun getKeepCount(dest: Spanned?, dEnd: Int, dStart: Int): Int {
        var destLength = dest?.length ?: 0
        if (!dest.isNullOrEmpty()) {
            replaceSpecialCharForLimit?.invoke(dest)?.let {
                destLength = it.length
            }
        }
        return contentLimitCounts - (destLength - (dEnd - dStart))
    }

    private fun isKeepOriginalForStartChar(
        source: CharSequence?,
        start: Int,
        end: Int,
        keepCount: Int
    ): Pair<Boolean, Int> {
        if (!source.isNullOrEmpty()) {
            val c = source[start]
            var tempEnd = end
            // Only when keepCount equals the limit and end exceeds it is tempEnd replaced by the
            // length of the transformed source; tempEnd is later compared against start.
            if (keepCount == contentLimitCounts && tempEnd > contentLimitCounts) {
                // measure the source with its special chars replaced
                replaceSpecialCharForLimit?.invoke(source)?.let {
                    tempEnd = it.length
                }
            }
            //添加的第一个字符如果是不可见字符则原样添加
            if (isSpecialChar?.invoke(c) == true) {
                LogUtils.d(TAG, "is invisible char, keep original")
                return true to tempEnd
            }
            return false to tempEnd
        }
        return false to end
    }

    private fun hasInterceptSpecialChar(
        newData: CharSequence?,
        dest: Spanned?
    ): Boolean {
        val specialCharList = newData?.convertToStickerImageParamsList()
        var ret = false
        // Refuses the input when the current count is at or above the maximum, the input contains
        // sticker parameters and dest is not empty; the special-char tip is toasted only if one
        // was given.
        getSpecialCharLimitParams?.invoke()?.let { (currentContentSize, contentMaxSize) ->
            if (currentContentSize >= contentMaxSize && !specialCharList.isNullOrEmpty() && !dest.isNullOrEmpty()) {
                ret = true
                exceedLimitTipsForSpecialChar?.let {
                    context.toast(it)
                }
            }
        }
        return ret
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val keepCount = getKeepCount(dest, dend, dstart)
        val isKeepForStartChar =
            isKeepOriginalForStartChar(source, start, end, keepCount)
        if (isKeepForStartChar.first) {
            return if (hasInterceptSpecialChar(source, dest)) {
                ""
            } else {
                null
            }
        }

        val tempEnd = isKeepForStartChar.second
        if (source == null) return null

        // No room left, so the whole insertion is rejected.
        if (keepCount <= 0) {
            LogUtils.d(TAG, "LocalLengthFilter: ReachTextLimit 1.")
            context.toast(exceedLimitTips)
            return ""
        } else if (keepCount >= tempEnd - start) {
            return if (hasInterceptSpecialChar(source, dest)) {
                ""
            } else {
                null // keep original, no exceed limit
            }
        } else {
            // keep is the exclusive end of the kept text. If its last char is a high surrogate,
            // keep moves back one so a surrogate pair is not split. For example, start 0,
            // keepCount 3 and source[2] a high surrogate gives keep 2. Backing up to start rejects
            // everything.
            var keep = keepCount + start
            if (Character.isHighSurrogate(source[keep - 1])) {
                if (--keep == start) {
                    LogUtils.d(TAG, "LocalLengthFilter: ReachTextLimit 2.")
                    context.toast(exceedLimitTips)
                    return ""
                }
            }
            LogUtils.d(TAG, "LocalLengthFilter: ReachTextLimit 3.")
            context.toast(exceedLimitTips)
            // Hook output is used only when non-null and non-empty; otherwise the plain truncated
            // subsequence is returned.
            handleContentForExceedLimit?.invoke(source, start, keep)?.let { content ->
                if (content.isNotEmpty()) {
                    return content
                }
            }
            return source.subSequence(start, keep)
        }
    }

}
