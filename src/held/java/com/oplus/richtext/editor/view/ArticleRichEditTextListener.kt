/*
 * Callbacks for article editor selection changes and for re-applying paragraph styles after span
 * characters are deleted.
 */
package com.oplus.richtext.editor.view

import android.util.SparseBooleanArray

interface ArticleRichEditTextListener {
    fun onSelectionChanged(editText: ArticleRichEditText, selStart: Int, selEnd: Int)
    fun flushParagraphStyles(
        editText: ArticleRichEditText,
        deletedSpanCharArray: SparseBooleanArray
    )
}
