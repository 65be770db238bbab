/*
 * Defines how jsoup elements are parsed: one method may turn an element into a rich item, the
 * other into styles, and both default to null. The companion picks the parser for an element's tag
 * and forwards the call to it.
 */
package com.oplus.prism.internal.parser

import com.oplus.prism.internal.style.Style
import com.oplus.prism.rich.RichItem
import org.jsoup.nodes.Element

internal interface TagParser {

    fun parserNode(element: Element, styles: List<Style>): RichItem? {
        return null
    }

    fun parserStyle(element: Element, styles: List<Style>): Array<out Style>? {
        return null
    }

    companion object {

        const val KEY_ATTR_DATA_TYPE = "data-type"
        const val KEY_ATTR_DATA_VALUE = "data-value"
        const val KEY_ATTR_CLASS = "class"
        const val KEY_ATTR_STYLE = "style"

        fun parserNode(element: Element, styles: List<Style>): RichItem? {
            // Tags with no registered parser go to UnknownTagParser, so such elements yield null
            // instead of failing.
            return (TagParserFactory.getParserForElement(element) ?: UnknownTagParser).parserNode(
                element, styles
            )
        }

        fun parserStyle(element: Element, styles: List<Style>): Array<out Style>? {
            return (TagParserFactory.getParserForElement(element) ?: UnknownTagParser).parserStyle(
                element,
                styles
            )
        }
    }
}
