/*
 * Character style for strikethrough: true creates a StrikethroughSpan and any other value creates
 * none, while the analytics text says select for true and cancel for false.
 */
package com.oplus.richtext.editor.styles

import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.core.spans.StrikethroughSpan

class ArticleStrikethroughStyle : ArticleCharacterStyle<Boolean, StrikethroughSpan>() {

    override fun newSpan(value: Any): IStyleSpan? {
        return if (value is Boolean && value) StrikethroughSpan() else null
    }

    override fun analyticsValueFor(value: Boolean?): String? {
        return value?.let { isStart ->
            "${if (isStart) "select" else "cancel"} style as Strikethrough}"
        }
    }
}
