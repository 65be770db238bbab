package com.oplus.richtext.editor.styles

import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.core.spans.ItalicStyleSpan

class ArticleItalicStyle : ArticleCharacterStyle<Boolean, ItalicStyleSpan>() {
    /**
     * Returns "select style as Italic" or "cancel style as Italic",
     * or null when value is null.
     */
    override fun analyticsValueFor(value: Boolean?): String? =
        value?.run { (if (this) "select" else "cancel") + " style as Italic" }

    override fun newSpan(value: Any): IStyleSpan? =
        (value as? Boolean)?.run { if (this) ItalicStyleSpan() else null }
}
