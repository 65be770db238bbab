/*
 * Collects styles for a span from its class attribute and then its inline style attribute, using
 * TagParserUtils.
 */
package com.oplus.prism.internal.parser

import com.oplus.prism.internal.style.Style
import com.oplus.prism.internal.util.getAttr
import com.oplus.prism.internal.util.TagParserUtils
import org.jsoup.nodes.Element

/**
 * span 标签解析器
 */
internal object SpanTagParser : TagParser {

    override fun parserStyle(element: Element, styles: List<Style>): Array<Style>? {
        val clazz = element.getAttr("class")
        val styleInfo = element.getAttr("style")
        // Returns null instead of an empty array when neither attribute yields a style.
        return (clazz?.let(TagParserUtils::parseStyleByClassAttr).orEmpty()
                + styleInfo?.let(TagParserUtils::parseStyleByStyleAttr).orEmpty())
            .takeIf(List<Style>::isNotEmpty)?.toTypedArray()
    }
}
