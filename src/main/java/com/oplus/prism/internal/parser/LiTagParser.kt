/*
 * parserStyle numbers each li within the nearest enclosing list container and registers it there.
 * parserNode inserts an empty text placeholder when an item has no text and no media child.
 */
package com.oplus.prism.internal.parser

import com.oplus.prism.internal.style.GroupStyle
import com.oplus.prism.internal.style.Style
import com.oplus.prism.internal.util.getAttr
import com.oplus.prism.internal.util.hasMediaChild
import com.oplus.prism.rich.RichItem
import org.jsoup.nodes.Element

/**
 * 列表项标签解析器
 */
internal object LiTagParser : TagParser {

    private const val KEY_ATTR_DATA_INDEX = "data-index"

    override fun parserStyle(element: Element, styles: List<Style>): Array<Style> {
        val index = element.getAttr(KEY_ATTR_DATA_INDEX)?.toIntOrNull()
        val parent = getClosestParent(styles)
        // A numeric data-index wins. Otherwise the number is the container's item count plus its
        // start (an Ol's start, else 1); for example, an Ol starting at 3 with 2 items gives 5.
        // Without a container the number is 0.
        val li = GroupStyle.Li(
            parent = parent,
            number = index
                ?: (parent?.let { it.itemCount + getStart(it) })
                ?: 0
        )
        // The item is added after numbering, so the next sibling sees a count one higher.
        parent?.addItem(li)

        return arrayOf(li)
    }

    override fun parserNode(element: Element, styles: List<Style>): RichItem? {
        val elementText = element.wholeText()
        return if (elementText.isEmpty() && !element.hasMediaChild()) {
            // 空行，默认添加空白文本占位换行
            RichItem.Text.newInstance("", styles)
        } else null
    }

    private fun getClosestParent(styles: List<Style>): GroupStyle.Container<*>? =
        styles.filterIsInstance<GroupStyle.Container<*>>().lastOrNull()

    private fun GroupStyle.getIndexIn(container: GroupStyle.Container<*>): Int? =
        container.items.indexOf(this).takeIf { it != -1 }

    private fun getStart(container: GroupStyle.Container<*>): Int =
        if (container is GroupStyle.Ol) container.start else 1

    private fun getListLevel(styles: List<Style>): Int {
        return styles.filterIsInstance<GroupStyle.Container<*>>().size
    }
}
