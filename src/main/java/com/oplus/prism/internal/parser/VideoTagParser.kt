/*
 * Turns a video tag into a video rich item built from its data-type and data-value attributes plus
 * the styles in effect. It adds no styles.
 */
package com.oplus.prism.internal.parser

import com.oplus.prism.internal.style.Style
import com.oplus.prism.internal.util.getAttr
import com.oplus.prism.rich.RichItem
import org.jsoup.nodes.Element

internal object VideoTagParser : TagParser {
    override fun parserNode(element: Element, styles: List<Style>): RichItem {
        val dataType = element.getAttr(TagParser.KEY_ATTR_DATA_TYPE)
        val dataValue = element.getAttr(TagParser.KEY_ATTR_DATA_VALUE)
        // Every video element yields a video item, with the attribute values passed on exactly as
        // getAttr returns them.
        return RichItem.Video.newInstance(dataType, dataValue, styles)
    }

    override fun parserStyle(element: Element, styles: List<Style>): Array<out Style>? {
        return super.parserStyle(element, styles)
    }
}
