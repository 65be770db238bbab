/*
 * Turns div and p elements into a style array: a layout style with alignment read from the class
 * and style attributes, followed by any styles TagParserUtils parses from those same two
 * attributes.
 */
package com.oplus.prism.internal.parser

import com.oplus.prism.internal.style.LayoutStyle
import com.oplus.prism.internal.style.Style
import com.oplus.prism.internal.util.getAttr
import com.oplus.prism.internal.util.TagParserUtils
import org.jsoup.nodes.Element

/**
 * 块级标签解析器，将div、p标签解析为布局样式。
 */
internal object BlockTagParser : TagParser {

    /**
     * The order is layout style first, then class styles, then inline-style styles. An element
     * that yields none of them returns null rather than an empty array.
     */
    override fun parserStyle(element: Element, styles: List<Style>): Array<Style>? {
        val clazz = element.getAttr("class")
        val styleInfo = element.getAttr("style")
        return (parserLayoutStyle(element)?.run { listOf(this) }.orEmpty()
                + clazz?.let(TagParserUtils::parseStyleByClassAttr).orEmpty()
                + styleInfo?.let(TagParserUtils::parseStyleByStyleAttr).orEmpty())
            .takeIf(List<Style>::isNotEmpty)?.toTypedArray()
    }

    private fun parserLayoutStyle(element: Element): LayoutStyle? {
        val clazz = element.getAttr("class")
        val styleInfo = element.getAttr("style")
        val alignment = TagParserUtils.parseAlignmentByAttrs(clazz, styleInfo)
        return when (element.tagName()) {
            "div" -> LayoutStyle.Division(alignment)
            "p" -> LayoutStyle.Paragraph(alignment)
            else -> null
        }
    }
}
