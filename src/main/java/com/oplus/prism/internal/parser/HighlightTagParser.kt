package com.oplus.prism.internal.parser

import com.oplus.prism.internal.style.CharacterStyle
import com.oplus.prism.internal.style.Style
import org.jsoup.nodes.Element

/**
 * 高亮标签解析器
 */
internal object HighlightTagParser : TagParser {
    /**
     * 构造高亮标签的选择样式，用于设置文本框结点的高亮样式。
     */
    override fun parserStyle(element: Element, styles: List<Style>): Array<Style> =
        arrayOf(CharacterStyle.Highlight)
}
