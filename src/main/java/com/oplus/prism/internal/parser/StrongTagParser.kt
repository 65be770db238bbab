package com.oplus.prism.internal.parser

import com.oplus.prism.internal.style.CharacterStyle
import com.oplus.prism.internal.style.Style
import org.jsoup.nodes.Element

/**
 * 加粗标签解析器
 */
internal object StrongTagParser : TagParser {

    /**
     * 构造加粗标签的选择样式，用于设置文本框结点的加粗样式。
     */
    override fun parserStyle(element: Element, styles: List<Style>): Array<Style> =
        arrayOf(CharacterStyle.Bold)
}
