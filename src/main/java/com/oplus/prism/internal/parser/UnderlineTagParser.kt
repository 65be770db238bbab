/*
 * Turns an underline tag into the underline character style and creates no rich item for it.
 */
package com.oplus.prism.internal.parser

import com.oplus.prism.internal.style.CharacterStyle
import com.oplus.prism.internal.style.Style
import com.oplus.prism.rich.RichItem
import org.jsoup.nodes.Element

internal object UnderlineTagParser : TagParser {
    override fun parserNode(element: Element, styles: List<Style>): RichItem? {
        return super.parserNode(element, styles)
    }

    override fun parserStyle(element: Element, styles: List<Style>): Array<out Style> {
        // The same style is returned whatever the element's attributes or inherited styles are.
        return arrayOf(CharacterStyle.Underline)
    }
}
