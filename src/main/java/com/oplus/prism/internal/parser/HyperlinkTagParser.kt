/*
 * Picks one character style for a link-like element by checking its attributes in a fixed
 * priority: data-type first, then a numeric data-user, then href. If none of these match it
 * returns null, so the element adds no style.
 */
package com.oplus.prism.internal.parser

import com.oplus.prism.internal.style.CharacterStyle
import com.oplus.prism.internal.style.Style
import org.jsoup.nodes.Element

/**
 * 链接解析器
 */
internal object HyperlinkTagParser : TagParser {

    private const val DATA_TYPE_LINK = "link"
    private const val DATA_TYPE_TOPIC = "topic"
    private const val DATA_TYPE_FILE = "file"
    private const val DATA_TYPE_AT_USER = "@"
    private const val ATTR_DATA_USER = "data-user"
    private const val ATTR_HREF = "href"

    override fun parserStyle(element: Element, styles: List<Style>): Array<Style>? {
        val type = element.attr("data-type")
        val value = element.attr("data-value")
        // Known data-type values return at once, so data-user and href are never consulted for
        // them.
        when (type) {
            DATA_TYPE_LINK -> return arrayOf(CharacterStyle.Hyperlink(value))
            DATA_TYPE_TOPIC -> return arrayOf(CharacterStyle.Topic(type))
            DATA_TYPE_FILE -> return arrayOf(CharacterStyle.File(type))
            // An @ type with a non-numeric data-value, such as "abc", still gives an AtUser, with
            // id -1.
            DATA_TYPE_AT_USER -> return arrayOf(CharacterStyle.AtUser(value.toLongOrNull() ?: -1L))
        }
        val atUserValue = element.attr(ATTR_DATA_USER)
        atUserValue.toLongOrNull()?.let {
            return arrayOf(CharacterStyle.AtUser(it))
        }
        if (element.hasAttr(ATTR_HREF)) {
            val href = element.attr(ATTR_HREF)
            return arrayOf(CharacterStyle.Hyperlink(href))
        }
        return null
    }
}
