package com.oplus.prism.internal.parser

import com.oplus.prism.internal.style.CharacterStyle
import com.oplus.prism.internal.style.Style
import org.jsoup.nodes.Element

/**
 * 斜体标签解析器
 */
internal object ItalicTagParser : TagParser {

    /**
     * 构造斜体标签的选择样式，用于设置文本框结点的斜体样式。
     */
    override fun parserStyle(element: Element, styles: List<Style>): Array<Style> =
        arrayOf(CharacterStyle.Italic)
}
