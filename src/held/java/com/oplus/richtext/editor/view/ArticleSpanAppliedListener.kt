package com.oplus.richtext.editor.view

/**
 * Span is added or deleted
 */
interface ArticleSpanAppliedListener {
    /**
     * Called with the editor whose spans were added or removed.
     */
    fun onApplySpan(editText: ArticleRichEditText)
}
