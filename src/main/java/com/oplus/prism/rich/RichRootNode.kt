/*
 * Root of the rich-text tree. Items outside a list become direct children, and list items are
 * collected into group nodes. The whole tree renders inside one outer div.
 */
package com.oplus.prism.rich

/**
 * 对于PrismText的childrenList而言,有底层特性决定:
 *  根节点即为最外层的div块包裹
 */
internal class RichRootNode : RichTreeNode {

    private val _children = mutableListOf<RichTreeNode>()
    override val children: List<RichTreeNode>
        get() = _children

    private fun findOrCreateGroupNodeAndAdd(
        node: RichItemNode,
        onNewGroup: (RichGroupNode) -> Unit
    ): RichGroupNode {
        val lastOrNull = children.lastOrNull()
        // Only the last child is checked. A list item joins an existing group only if it directly
        // follows that group and the group accepts it through isInclude; otherwise a new level-1
        // group is created and appended.
        return if (lastOrNull is RichGroupNode && lastOrNull.isInclude(node)) {
            lastOrNull.addChild(node)
            lastOrNull
        } else {
            //top level 列表
            val group = createGroupNodeAndAdd(1, node)
            onNewGroup(group)
            group
        }
    }

    override fun addChild(node: RichItemNode) {
        if (!node.isInList()) {
            _children.add(node)
        }else{
            findOrCreateGroupNodeAndAdd(node){
                _children.add(it)
            }
        }
    }

    override fun toHtml(fillInLi: Boolean): String {
        // An empty root renders as an empty string rather than as an empty div.
        if (children.isEmpty()) {
            return ""
        }
        return "<div>" + getChildrenHtml(fillInLi) + "</div>"
    }
}
