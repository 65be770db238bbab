/*
 * Maps an element's tag name to the singleton parser that handles it. Any tag not listed returns
 * null, so callers can fall back to a default parser.
 */
package com.oplus.prism.internal.parser

import org.jsoup.nodes.Element

internal object TagParserFactory {

    fun getParserForElement(element: Element): TagParser? {
        // Matching uses the exact name jsoup reports; div and p share one parser, as do em and i.
        return when (element.tagName()) {
            "strong" -> StrongTagParser
            "highlight" -> HighlightTagParser
            "hiddenshed" -> HiddenShedTagParser
            "a" -> HyperlinkTagParser
            "br" -> BrTagParser
            "hr" -> HrTagParser
            "li" -> LiTagParser
            "ol" -> OlTagParser
            "ul" -> UlTagParser
            "div", "p" -> BlockTagParser
            "em", "i" -> ItalicTagParser
            "u" -> UnderlineTagParser

            "img" -> ImageTagParser
            "video" -> VideoTagParser

            "span" -> SpanTagParser
            else -> null
        }
    }
}
