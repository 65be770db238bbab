/*
 * Handles unordered list tags. It produces no rich item and supplies one Ul group style, whose
 * level reflects how deeply the list sits among the styles already in effect.
 */
package com.oplus.prism.internal.parser

import com.oplus.prism.internal.style.GroupStyle
import com.oplus.prism.internal.style.Style
import com.oplus.prism.rich.RichItem
import org.jsoup.nodes.Element

internal object UlTagParser : TagParser {
    override fun parserNode(element: Element, styles: List<Style>): RichItem? {
        return super.parserNode(element, styles)
    }

    override fun parserStyle(element: Element, styles: List<Style>): Array<out Style> {
        return arrayOf(
            GroupStyle.Ul().apply {
                // For example, with one Container already in styles, the level is 2.
                level = getListLevel(styles)
            }
        )
    }


    // Nesting depth: one more than the number of enclosing list containers.
    private fun getListLevel(styles: List<Style>): Int {
        return styles.filterIsInstance<GroupStyle.Container<*>>().size + 1
    }
}
