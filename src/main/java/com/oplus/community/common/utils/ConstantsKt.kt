/*
 * Shared bundle keys, topic and mention marker characters, whitespace placeholder strings, an
 * emoticon token pattern and a rich-text trimming helper. deleteSpecialChar trims whitespace-like
 * characters from the start and then the end of a SpannableStringBuilder in place, so the spans on
 * the remaining text are kept.
 */
@file:JvmName("ConstantsKt")

package com.oplus.community.common.utils

import android.text.SpannableStringBuilder
import com.oplus.community.logger.LogUtils
import java.util.regex.Pattern

const val KEY_SITE_CHANGE_STATE = "key_site_change_state"
const val KEY_URL = "url"
const val KEY_TAB_NAME = "key_tab_name"
const val KEY_USER_ID = "key_user_id"
const val KEY_SITE_CHANGE_STATE_RELAUNCH = "reLaunch"
const val KEY_SITE_CHANGE_STATE_RECREATE = "reCreate"
const val KEY_THREAD_ID = "articleId"

const val CHAR_NEWLINE = "\n"
const val FLAG_TOPIC_FLAG = '#'
const val FLAG_AT_PEOPLE = '@'

const val PLACE_HOLDER_ONE = "\u200a"
const val PLACE_HOLDER_TWO = "\u00a0"
const val PLACE_HOLDER_THREE = " "
const val PLACE_HOLDER_FOUR = "　"

const val PLACE_HOLDER_SPECIAL = PLACE_HOLDER_ONE + PLACE_HOLDER_ONE
const val PLACE_HOLDER_LINE_BREAK = PLACE_HOLDER_ONE + CHAR_NEWLINE
const val PLACE_HOLDER_LINE_BREAK_LI = "\u2009$CHAR_NEWLINE"

val PLACE_HOLDER_SPECIAL_CHARS = arrayOf(
    '\u2009', '\u200A', '\n'
)


/**
 * Matches tokens such as {:5_abc12:}. Group 1 is always the digit 5, and group 2 is one or more
 * ASCII letters or digits.
 */
val emoticonPattern: Pattern = Pattern.compile("\\{:(5)_([0-9a-zA-Z]+):\\}")

private fun SpannableStringBuilder.deleteHeadSpecialChar() {
    while (true) {
        try {
            // Every candidate is checked with non-short-circuit or. On an empty builder none of
            // them match, so the loop exits without deleting anything.
            if (startsWith(" ", true) or
                startsWith("\u200a", true) or
                startsWith("\u00a0", true) or
                startsWith(" ", true) or
                startsWith("\u3000", true) or
                startsWith("\n", true)
            ) {
                delete(0, 1)
            } else {
                break
            }
        } catch (e: Exception) {
            LogUtils.e("deleteHeadSpecialChar", "error", e)
            break
        }
    }
}

private fun SpannableStringBuilder.deleteTailSpecialChar() {
    while (true) {
        try {
            if (endsWith(" ", true) or
                endsWith("\u200a", true) or
                endsWith("\u00a0", true) or
                endsWith(" ", true) or
                endsWith("\u3000", true) or
                endsWith("\n", true)
            ) {
                // Each pass removes only the last character, so a tail like "x\n\n" takes two
                // passes before "x" fails every check.
                delete(length - 1, length)
            } else {
                break
            }
        } catch (e: Exception) {
            LogUtils.e("deleteTailSpecialChar", "error", e)
            break
        }
    }
}

fun SpannableStringBuilder.deleteSpecialChar() {
    deleteHeadSpecialChar()
    deleteTailSpecialChar()
}
