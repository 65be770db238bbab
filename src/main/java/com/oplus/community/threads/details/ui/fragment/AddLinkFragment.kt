package com.oplus.community.threads.details.ui.fragment

import android.text.InputFilter

/**
 * Rejects input that contains emoji (surrogate or other-symbol characters).
 */
var EMOJI_FILTER = InputFilter { source, start, end, _, _, _ ->
    for (index in start until end) {
        // A null source character rejects the whole input by returning an empty replacement.
        val type = Character.getType(source?.get(index) ?: return@InputFilter "")
        // Emoji are surrogate pairs or other-symbol characters; any such character drops the
        // entire inserted text, not just that character.
        if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
            return@InputFilter ""
        }
    }
    // Null keeps the input unchanged.
    return@InputFilter null
}
