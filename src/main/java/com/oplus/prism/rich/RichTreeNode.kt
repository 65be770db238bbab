/*
 * Defines the common contract for rich-text tree nodes: each holds children, accepts RichItemNode
 * items and renders to HTML. The default methods build a list group node for a given level and
 * join the children's HTML in order.
 */
package com.oplus.prism.rich

import com.oplus.prism.internal.style.GroupStyle
import com.oplus.prism.internal.util.nonNullNumber

internal sealed interface RichTreeNode {
    val children: List<RichTreeNode>

    fun addChild(node: RichItemNode)

    /**
     * 根据列表规则，创建节点
     * @param groupLevel 若当前列表的最高为 2，那么 groupLevel = 2
     */
    fun createGroupNodeAndAdd(
        groupLevel: Int,
        node: RichItemNode
    ): RichGroupNode {
        val liAttrs = node.richItem.liAttrs
        // The li attribute whose level equals groupLevel decides the container. If there is none,
        // or it has no parent list, the container is a plain Li at level 1. Otherwise it is an Ol
        // that starts from the li's number, or a Ul, and either one is tagged with groupLevel.
        val liAttrOfThisLevel = liAttrs?.firstOrNull { it.level == groupLevel }
        return if (liAttrOfThisLevel == null || liAttrOfThisLevel.parent == null) {
            // li标签的parent的parent 标签语义要求必须是 ul 或者 ol, 其中，dismantleInner 会直接层父级的li标签进行设置(只是会拦截不合符语义的html标签， 但与同是某层级的li属性是独立的。)
            // 新建一节点，dismantleInner后的数据至少有一个li标签
            val container = GroupStyle.Li(null, 1)
            RichGroupNode(container).apply {
                addChild(node)
            }
        } else if (liAttrOfThisLevel.ordered) {
            val container = GroupStyle.Ol(liAttrOfThisLevel.nonNullNumber)
            container.level = groupLevel
            RichGroupNode(container).apply {
                addChild(node)
            }
        } else {
            val container = GroupStyle.Ul()
            container.level = groupLevel
            RichGroupNode(container).apply {
                addChild(node)
            }
        }
    }

    fun getChildrenHtml(fillInBlock: Boolean): String {
        // Child HTML is concatenated in list order, and fillInBlock is passed unchanged to each
        // child.
        return children.map { it.toHtml(fillInBlock) }.reduce { acc, s -> acc + s }
    }

    /**
     * 通过遍历所有可见的文本节点，拼接出最终的html文本
     * @param fillInLi 对于某些有padding=0的场景，content中li是空内容，没有紧随其后的文本
     */
    fun toHtml(fillInLi:Boolean = false): String
}
