/*
 * Leaf tree node for one rich item. It ignores added children, and wraps text in <p> unless
 * fillInLi is true.
 */
package com.oplus.prism.rich

internal class RichItemNode(val richItem: RichItem) : RichTreeNode {

    override fun addChild(node: RichItemNode) {
        // not support adding children because this is a leaf
    }

    override val children: List<RichTreeNode>
        get() = emptyList()

    fun isInList(): Boolean {
        return !richItem.liAttrs.isNullOrEmpty()
    }

    override fun toHtml(fillInLi: Boolean): String {
        val richItem = richItem
        return if (richItem is RichItem.Text && !fillInLi) {
            "<p>${richItem.toHtml()}</p>"
        } else {
            richItem.toHtml()
        }
    }
}
