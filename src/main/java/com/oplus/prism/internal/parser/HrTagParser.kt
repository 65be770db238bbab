/*
 * Maps each element it handles to a horizontal line item, built from the inherited styles alone.
 */
package com.oplus.prism.internal.parser

import com.oplus.prism.internal.style.Style
import com.oplus.prism.rich.RichItem
import org.jsoup.nodes.Element

/**
 * 水平分割线标签解析器
 */
internal object HrTagParser : TagParser {
    override fun parserNode(element: Element, styles: List<Style>): RichItem =
        RichItem.HorizontalLine.newInstance(styles)
}
