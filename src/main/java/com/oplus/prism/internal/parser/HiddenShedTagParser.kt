/*
 * Replaces the element with the shared hidden-content prompt item, ignoring its attributes,
 * content and inherited styles.
 */
package com.oplus.prism.internal.parser

import com.oplus.prism.internal.style.Style
import com.oplus.prism.rich.RichItem
import org.jsoup.nodes.Element

/**
 * 不可见内容提示解析器
 */
internal object HiddenShedTagParser : TagParser {
    override fun parserNode(element: Element, styles: List<Style>): RichItem {
        return RichItem.HiddenContentPrompt
    }
}
