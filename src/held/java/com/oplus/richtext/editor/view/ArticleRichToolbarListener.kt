/*
 * Contract through which the rich-text toolbar reports user actions to its host: style clicks,
 * insert commands, content hiding and the overflow menu.
 */
package com.oplus.richtext.editor.view

import com.oplus.richtext.core.spans.IStyleSpan
import com.oplus.richtext.editor.styles.ArticleStyle

/**
 * tool bar listener
 */
interface ArticleRichToolbarListener {
    /**
     * On edit font pre.
     */
    fun onEditFontPre()

    /**
     * V ties the value to the style's type; the Boolean result is returned to the toolbar.
     */
    fun <V, C : IStyleSpan> onRichStyleClick(
        style: ArticleStyle<V, C>,
        value: V,
    ): Boolean

    fun onInsertDivider()

    fun onInsertSticker()

    fun onInsertTopic()

    fun onInsertUser()

    fun onInsertLink()

    fun onInsertMedia()

    fun onHiddenOrUnhiddenContent(): Boolean

    fun displayFeatureMore()
}
