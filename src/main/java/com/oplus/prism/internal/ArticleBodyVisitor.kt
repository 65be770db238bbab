/*
 * Builds the rich item list for Prism during a Jsoup depth-first walk. Elements push their styles
 * with their depth onto a stack, and head pops entries whose depth is no shallower than the node
 * being visited. Text nodes and text items go into one pending TextRichItemBuilder. That builder
 * is flushed into the result when a non-text item arrives, when a block element starts or ends
 * outside join mode, and in getResult. List container styles mark group start and end on the
 * pending builder as styles are pushed, popped or flushed.
 */
package com.oplus.prism.internal

import android.content.Context
import android.text.style.ClickableSpan
import com.oplus.prism.internal.parser.TagParser
import com.oplus.prism.internal.style.CharacterStyle
import com.oplus.prism.internal.style.FilterCharacterStyleState
import com.oplus.prism.internal.style.GroupStyle
import com.oplus.prism.internal.style.Style
import com.oplus.prism.rich.RichItem
import com.oplus.prism.rich.TextRichItemBuilder
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeVisitor
import java.util.Stack

internal class ArticleBodyVisitor(
    private val context: Context,
    private val isJoinText: Boolean,
    private val filterStyleState: FilterCharacterStyleState?,
    private val spanAction: ((Context, ClickableSpan) -> Unit)? = null
) : NodeVisitor {
    /**
     * Null when no text is pending. It is created lazily and cleared by pushTextRichItem.
     */
    private var textRichItemBuilder: TextRichItemBuilder? = null
    /**
     * Each entry pairs an element's depth with the styles that element added. After dropStylesOf
     * runs, the stack holds only styles of the current node's ancestors.
     */
    private val styleStack = Stack<Pair<Int, Array<out Style>>>()

    private val richList = mutableListOf<RichItem>()

    override fun head(node: Node, depth: Int) {
        // This runs before anything else, so styles of already closed siblings do not leak into
        // this node. Popping also closes their list groups on the pending builder.
        dropStylesOf(depth)
        when (node) {
            is Element -> {
                // 直接青强制换行块级标签
                splitBlockTag(node)
                val headStyles = TagParser.parserStyle(node, regroupStyles(styleStack))
                if (headStyles != null) {
                    // 有样式的文本范围
                    styleStack.push(depth to headStyles)
                    handleListGroup(headStyles.toList(), true)
                }
                // The styles are regrouped again, so the styles this node just pushed are
                // included.
                val richItem = TagParser.parserNode(node, regroupStyles(styleStack))

                if (richItem != null) {
                    // Text items merge into the pending builder. Any other item first flushes the
                    // pending text, which keeps the document order.
                    if (richItem is RichItem.Text) {
                        // 文本类的节点直接加入到TextRichItem中
                        buildTextRichItem(richItem)
                    } else {
                        pushTextRichItem()
                        addRichItem(richItem)
                    }
                }
            }

            is TextNode -> {
                // 实际文本
                buildTextRichItem(node, regroupStyles(styleStack))
            }
            else -> {}
        }
    }

    override fun tail(node: Node, depth: Int) {
        when (node) {
            is Element -> {
                // 直接青强制换行块级标签
                splitBlockTag(node, hasSelfRealAlignmentForDivAndP(node))
            }
        }
    }

    // div和p标签自带真实居中或者靠右
    private fun hasSelfRealAlignmentForDivAndP(node: Element): Boolean {
        return node.tagName() == "div" || node.tagName() == "p"
    }

    /**
     * This does nothing when no text is pending. Groups are closed in reverse order, innermost
     * first, before the item is added.
     */
    private fun pushTextRichItem() {
        textRichItemBuilder?.let { textRich ->
            textRich.applyParagraphStyles(
                regroupStyles(styleStack)
            )
            handleListGroup(regroupStyles(styleStack).reversed(), false)
            addRichItem(textRich.build())
            textRichItemBuilder = null
        }
    }

    /**
     * Character styles are filtered by the filter state. The last GroupStyle.Li in the regrouped
     * list is passed with the text.
     */
    private fun buildTextRichItem(textNode: TextNode, styles: List<Style>) {
        (textRichItemBuilder ?: createTextRichItemBuilder()).append(
            textNode.wholeText,
            filterCharacterStyles(styles),
            styles.filterIsInstance<GroupStyle.Li>().lastOrNull()
        )
    }

    private fun buildTextRichItem(textItem: RichItem.Text) {
        (textRichItemBuilder ?: createTextRichItemBuilder()).append(textItem)
    }

    private fun addRichItem(richItem: RichItem) {
        richList.add(richItem);
    }

    /**
     * The new builder is assigned before handleListGroup runs, because that call only marks group
     * starts on the current builder.
     */
    private fun createTextRichItemBuilder(): TextRichItemBuilder {
        return TextRichItemBuilder(context, spanAction).also {
            textRichItemBuilder = it
            handleListGroup(regroupStyles(styleStack), true)
        }
    }

    private fun dropStylesOf(depth: Int) {
        // Pops every entry at this depth or deeper. For example, a sibling at depth 2 pops the
        // styles that the previous depth-2 element pushed.
        while (!styleStack.isEmpty() && styleStack.peek().first >= depth) {
            handleListGroup(styleStack.pop().second.toList(), false)
        }
    }

    /**
     * AppleStyleState, a null state and any other state keep all character styles. NoStyleState
     * gives null, and AppleHighlightState keeps only the listed types.
     */
    private fun filterCharacterStyles(styles: List<Style>): List<CharacterStyle>? {
        return if (filterStyleState == FilterCharacterStyleState.AppleStyleState) {
            styles.filterIsInstance<CharacterStyle>()
        } else if (filterStyleState == FilterCharacterStyleState.NoStyleState) {
            null
        } else if (filterStyleState == FilterCharacterStyleState.AppleHighlightState) {
            getCharacterStyles(styles, filterStyleState)
        } else {
            styles.filterIsInstance<CharacterStyle>()
        }
    }

    private fun getCharacterStyles(
        styles: List<Style>,
        filterState: FilterCharacterStyleState?
    ): List<CharacterStyle> {
        // Keeps each character style whose type matches an entry of filterTypeList after toInt. A
        // null state or list gives an empty result.
        val style = styles.filterIsInstance<CharacterStyle>()
        val needStyle = mutableListOf<CharacterStyle>()
        for (i in style) {
            var type = filterState?.filterTypeList?.firstOrNull { type ->
                i.isSameType(type.toInt())
            }
            type?.run {
                needStyle.add(i)
            }
        }
        return needStyle
    }

    private fun handleListGroup(styles: List<Style>, isStart: Boolean) {
        // Only the first container style is used. Nothing happens when no builder is pending.
        val container = styles.filterIsInstance<GroupStyle.Container<*>>().firstOrNull()

        if (container != null) {
            if (isStart) {
                textRichItemBuilder?.setGroupStyleStart(container)
            } else {
                textRichItemBuilder?.setGroupStyleEnd(container)
            }
        }
    }

    private fun splitBlockTag(element: Element, hasSelfRealAlignmentForDivAndP: Boolean = false) {
        // Inline elements are ignored. In join mode the text stays in one builder and only takes
        // paragraph styles; otherwise the pending text is flushed into its own item.
        if (element.isBlock) {
            if (isJoinText) {
                //拼接文章的情况 (适用所有换行)
                textRichItemBuilder?.applyParagraphStyles(
                    regroupStyles(styleStack),
                    hasSelfRealAlignmentForDivAndP
                )
            } else {
                pushTextRichItem()
            }
        }
    }

    /**
     * Stack iteration runs from bottom to top, so outer styles come first. A later style is
     * skipped when an earlier one is an instance of its class and it is not multiple. For example,
     * nested non-multiple bold styles keep the outer one.
     */
    private fun regroupStyles(styleStack: Stack<Pair<Int, Array<out Style>>>): List<Style> {
        return styleStack.map { it.second }
            .flatMap { it.toList() }
            .fold(mutableListOf()) { acc, style ->
                // 查找是否已有同类型的样式，非multiple的重复样式跳过，保留先出现的
                val isTypeRepeat = acc.any { style::class.java.isInstance(it) }
                if (isTypeRepeat && !style.multiple) {
                    acc
                } else {
                    acc.add(style)
                    acc
                }
            }
    }

    /**
     * Flushes the last pending text, then gives every text item the span action. The same internal
     * list is returned.
     */
    fun getResult(): List<RichItem> {
        pushTextRichItem();
        val list = richList.filterIsInstance<RichItem.Text>();
        list.forEach { textItem ->
            textItem.spanAction = spanAction
        }
        return richList;
    }
}
