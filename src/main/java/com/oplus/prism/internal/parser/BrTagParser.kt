/*
 * Maps each br element to a line-break text item that carries the inherited styles and ignores the
 * element's attributes.
 */
package com.oplus.prism.internal.parser

import com.oplus.prism.internal.style.Style
import com.oplus.prism.rich.RichItem
import org.jsoup.nodes.Element

/**
 * 换行标签解析器.
 */
internal object BrTagParser : TagParser {
    override fun parserNode(element: Element, styles: List<Style>): RichItem {
        return RichItem.Text.Br.newInstance(styles)
    }
}
