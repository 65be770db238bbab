/*
 * Underline style whose newSpan makes an UnderlineSpan only for true, so false or non-Boolean
 * values produce no span; analytics text records select or cancel.
 */
package com.oplus.richtext.editor.styles

import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.core.spans.UnderlineSpan

class ArticleUnderlineStyle : ArticleCharacterStyle<Boolean, UnderlineSpan>() {

    override fun newSpan(value: Any): IStyleSpan? {
        if (value is Boolean) {
            val valid = value
            if (valid) {
                return UnderlineSpan()
            }
        }
        return null
    }

    override fun analyticsValueFor(value: Boolean?): String? {
        return if (value == null) null else (if (value) "select" else "cancel") + " style as Underline}"
    }

}
