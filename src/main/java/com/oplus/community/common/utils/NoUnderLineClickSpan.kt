/*
 * Base span that skips ClickableSpan's link colouring; subclasses supply only onClick.
 */
package com.oplus.community.common.utils

import android.text.TextPaint
import android.text.style.ClickableSpan

/** A clickable span drawn in the text's own colour, without the underline. */
abstract class NoUnderLineClickSpan : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
