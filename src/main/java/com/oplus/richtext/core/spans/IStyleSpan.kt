/*
 * Base contract for rich-text spans: cloning, a value that defaults to true, and
 * exclusive-inclusive attachment to a text range.
 */
package com.oplus.richtext.core.spans

import android.text.Editable
import android.text.Spannable

interface IStyleSpan : Cloneable {

    fun cloneSpan(): Any

    fun getValue(): Any = true

    fun attachTo(builder: Editable, start: Int, end: Int) {
        builder.setSpan(this, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }
}
