/*
 * Builds a rich item for an image element from its attributes. A self sticker becomes an inline
 * sticker text item. Anything else becomes an image item whose numeric and boolean attributes are
 * parsed leniently, with unparsable values passed on as null.
 */
package com.oplus.prism.internal.parser

import com.oplus.prism.internal.style.Style
import com.oplus.prism.internal.util.getAttr
import com.oplus.prism.rich.RichItem
import org.jsoup.nodes.Element

/**
 * 图片标签解析器
 */
internal object ImageTagParser : TagParser {

    private const val ATTR_ATTACH_ID = "attach-id"
    private const val ATTR_SRC = "src"
    private const val ATTR_DATA_REDUCE = "data-reduce"
    private const val ATTR_SOURCE_WIDTH = "source-width"
    private const val ATTR_SOURCE_HEIGHT = "source-height"
    private const val ATTR_WIDTH = "width"
    private const val ATTR_HEIGHT = "height"
    private const val ATTR_DATA_NAME = "data-name"

    override fun parserNode(element: Element, styles: List<Style>): RichItem {
        val idValue = element.getAttr(ATTR_ATTACH_ID)
        val type = element.getAttr("data-type")
        val value = element.getAttr("data-value")
        val dataReduce = element.getAttr(ATTR_DATA_REDUCE)
        val src = element.getAttr(ATTR_SRC)
        val widthValue = element.getAttr(ATTR_WIDTH)
        val heightValue = element.getAttr(ATTR_HEIGHT)
        val sourceWidthValue = element.getAttr(ATTR_SOURCE_WIDTH)
        val sourceHeightValue = element.getAttr(ATTR_SOURCE_HEIGHT)
        val dataName = element.getAttr(ATTR_DATA_NAME)

        // The sticker branch needs both data-type sticker_self and a non-empty src. The id falls
        // back to 0 when data-value is missing or not a number, and the name falls back to that id
        // as text.
        return if (type == "sticker_self" && src?.isNotEmpty() == true) {
            val id = value?.toLongOrNull() ?: 0L
            RichItem.Text.Sticker.newInstance(id, src, dataName ?: id.toString(), styles)
        } else {
            // A value such as width="100px" fails toIntOrNull and becomes null. data-reduce is
            // true only for "true", in any letter case.
            RichItem.Image.newInstance(
                idValue?.toLongOrNull(),
                type,
                value,
                dataReduce?.toBoolean(),
                src,
                widthValue?.toIntOrNull(),
                heightValue?.toIntOrNull(),
                sourceWidthValue?.toIntOrNull(),
                sourceHeightValue?.toIntOrNull(),
                styles
            )
        }
    }
}
