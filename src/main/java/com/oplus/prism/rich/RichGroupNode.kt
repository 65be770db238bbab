/*
 * Builds a tree of ul, ol and li groups from item nodes added one at a time, and renders it back
 * to nested list HTML. Each item is routed by comparing its list level and its last li attribute
 * with this group. Items that belong under the last child group are forwarded to it. Same-level
 * list items are wrapped in li groups, and other items go into a new group one level deeper. Items
 * must arrive in document order, because routing looks only at the last child and ol numbers come
 * from counting existing li children.
 */
package com.oplus.prism.rich

import com.oplus.prism.internal.style.GroupStyle
import com.oplus.prism.internal.util.listLevel

internal class RichGroupNode(val richGroup: GroupStyle) : RichTreeNode {

    private val _children = mutableListOf<RichTreeNode>()

    /**
     * Wraps the item in a new li group but does not attach it; callers add it to _children. An ol
     * gives the next ordinal, a ul gives 1, and any other group kind gives an li with no parent
     * list.
     */
    private fun createLiGroupAndAdd(node: RichItemNode): RichGroupNode {
        val liNode = when (richGroup) {
            is GroupStyle.Ol -> RichGroupNode(GroupStyle.Li(richGroup, richGroup.getNextNumber()))
            is GroupStyle.Ul -> RichGroupNode(GroupStyle.Li(richGroup, 1))
            else -> {
                RichGroupNode(GroupStyle.Li(null, 1))
            }
        }
        liNode.addChild(node)
        return liNode
    }

    private fun findOrCreateLiGroupAndAdd(
        node: RichItemNode, onNewGroup: (RichGroupNode) -> Unit
    ): RichGroupNode {
        val lastGroupNode = children.lastOrNull() as? RichGroupNode
        val lastLiGroup = lastGroupNode?.takeIf { it.richGroup is GroupStyle.Li }
        // The trailing li is reused only when the item continues it: it is not first in its li and
        // carries the same li number. Otherwise a new li is built and handed to onNewGroup.
        if (
            lastLiGroup != null && !node.isFirstInLi() && node.getLiNumber() == lastLiGroup.getLiNumber()
        ) {
            lastLiGroup.addChild(node)
            return lastLiGroup
        }
        val liGroup = createLiGroupAndAdd(node)
        onNewGroup(liGroup)
        return liGroup
    }

    private fun getListLevel(): Int {
        return when (richGroup) {
            is GroupStyle.Ul -> richGroup.level
            is GroupStyle.Ol -> richGroup.level
            is GroupStyle.Li -> richGroup.level
            else -> 1
        }
    }

    private fun GroupStyle.Ol.getNextNumber(): Int {
        val start = this.start
        // Reads the enclosing node's children, not the Ol's. Start 5 with two li groups already
        // present gives 7, so this must run before the new li is added.
        val sameLevelLiGroups = children.filter { it is RichGroupNode && it.richGroup is GroupStyle.Li }
        return start + sameLevelLiGroups.size
    }

    override fun addChild(node: RichItemNode) {
        val lastNode = children.lastOrNull() as? RichGroupNode
        // Descendants of the last child are delegated first, so a nested list keeps growing in
        // place instead of starting a new sibling.
        if (lastNode?.isInclude(node) == true) {
            lastNode.addChild(node)
            return
        }
        when {
            node.listLevel == getListLevel() -> {
                // At this group's level, li items under a ul or ol go into li groups. Items inside
                // an li group, or items not in an li, are added directly.
                if (node.isInLi() && richGroup !is GroupStyle.Li) {
                    findOrCreateLiGroupAndAdd(node) { _children.add(it) }
                } else {
                    _children.add(node)
                }
            }

            // An li item at a different level is wrapped in a fresh li without trying to join the
            // previous one.
            node.isInLi() && richGroup !is GroupStyle.Li -> {
                val liGroupNode = createLiGroupAndAdd(node)
                _children.add(liGroupNode)
            }

            else -> {
                val newGroupNode = createGroupNodeAndAdd(groupLevel = getListLevel() + 1, node = node)
                _children.add(newGroupNode)
            }
        }
    }

    override val children: List<RichTreeNode>
        get() = _children

    /**
     * Determines whether the given node is a descendant within the hierarchy of the current node.
     * If it is a descendant, the current node should not add the new node directly.
     */
    internal fun isInclude(node: RichItemNode): Boolean {
        // Any deeper item belongs below this group.
        if (getListLevel() < node.richItem.listLevel) return true
        if (getListLevel() == node.richItem.listLevel) {
            val isListNode = richGroup is GroupStyle.Container<*>
            val isLiNode = richGroup is GroupStyle.Li
            val lastLi = node.richItem.liAttrs?.lastOrNull()
            if (
                isListNode &&
                lastLi != null &&
                lastLi.parent != null
            ) {
                // A ul or ol claims a same-level li item only when the list kinds match: ordered
                // for ol, unordered for ul.
                return if (richGroup is GroupStyle.Ul) !lastLi.ordered else lastLi.ordered
            } else if (isLiNode && lastLi?.tryFirstUse(node.richItem) == false) {
                return true
            }
        }
        return false
    }

    /**
     * A ul or ol passes false, so text children get their own <p>. An li passes true only when it
     * has exactly one child.
     */
    override fun toHtml(fillInLi: Boolean): String {
        return when (richGroup) {
            is GroupStyle.Ul -> {
                "<ul>${getChildrenHtml(false)}</ul>"
            }

            is GroupStyle.Ol -> {
                "<ol start=\"${richGroup.start}\">${getChildrenHtml(false)}</ol>"
            }

            is GroupStyle.Li -> {
                "<li>${getChildrenHtml(children.size == 1)}</li>"
            }

            else -> ""
        }
    }
}
