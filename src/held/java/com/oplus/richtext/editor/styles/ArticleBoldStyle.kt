/*
 * Turns a Boolean bold choice into an analytics label and a bold span; false or non-Boolean values
 * produce no span.
 */
package com.oplus.richtext.editor.styles

import com.oplus.richtext.core.spans.BoldStyleSpan
import com.oplus.richtext.core.spans.IStyleSpan

class ArticleBoldStyle : ArticleCharacterStyle<Boolean, BoldStyleSpan>() {

    override fun analyticsValueFor(value: Boolean?): String? {
        // Null gives no label; true gives "select style as Bold", false "cancel style as Bold".
        return value?.run { (if (this) "select" else "cancel") + " style as Bold" }
    }

    override fun newSpan(value: Any): IStyleSpan? {
        if (value is Boolean) {
            if (value) {
                return BoldStyleSpan()
            }
        }
        return null
    }

}
