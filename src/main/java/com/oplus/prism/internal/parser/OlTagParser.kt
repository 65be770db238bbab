/*
 * Creates an ordered-list container style for ol elements, holding its start number and nesting
 * level.
 */
package com.oplus.prism.internal.parser

import com.oplus.prism.internal.style.GroupStyle
import com.oplus.prism.internal.style.Style
import com.oplus.prism.internal.util.getAttr
import org.jsoup.nodes.Element

/**
 * 有序列表标签解析器
 */
internal object OlTagParser : TagParser {

    private const val KEY_ATTR_START = "start"

    override fun parserStyle(element: Element, styles: List<Style>): Array<Style> {
        val start = element.getAttr(KEY_ATTR_START)?.toIntOrNull() ?: 1
        val ol = GroupStyle.Ol(start)
        ol.level = getListLevel(styles)
        return arrayOf(ol)
    }

    private fun getListLevel(styles: List<Style>): Int {
        // The level counts the enclosing containers plus one: a top-level ol gets 1, and an ol
        // inside one list gets 2.
        return styles.filterIsInstance<GroupStyle.Container<*>>().size + 1
    }
}
