/*
 * Helpers for converting between rich items and HTML, covering list-level lookups, jsoup node
 * checks and null-tolerant list attributes.
 */
package com.oplus.prism.internal.util

import com.oplus.prism.internal.style.GroupStyle
import com.oplus.prism.rich.RichGroupNode
import com.oplus.prism.rich.RichItem
import com.oplus.prism.rich.RichItemNode

import org.jsoup.nodes.Element
import org.jsoup.nodes.Node

/**
 * A rich item's level is that of its last-listed Li, or 1 when it has none.
 */
internal val RichItem.listLevel: Int
    get() = liAttrs?.lastOrNull()?.level ?: 1

/**
 * A container node counts as level 1 and an Li node as level 2, whatever the nesting depth; a null
 * node or a null group also gives 1.
 */
internal val RichGroupNode?.listLevel: Int
    get() = when (this?.richGroup) {
        is GroupStyle.Container<*> -> 1
        is GroupStyle.Li -> 2
        null -> 1
    }

internal val RichItemNode.listLevel: Int
    get() = richItem.listLevel

internal fun Node.isLeafNode() = childNodeSize() == 0

/**
 * Both an empty attribute and the literal text null, in any letter case, become null.
 */
internal fun Node.getAttr(attributeKey: String): String? {
    val value = attr(attributeKey)
    return if (value.isEmpty() || value.equals("null", true)) {
        null
    } else value
}

internal val GroupStyle.Li?.nonNullNumber: Int
    get() = this?.number ?: 1

internal val GroupStyle.Container<*>?.ordered: Boolean
    get() = this is GroupStyle.Ol



/**
 * Depth-first search over element children that stops at the first img, video or hr tag at any
 * depth.
 */
internal fun Element.hasMediaChild(): Boolean {
    val children = children()
    if (children == null || children.isEmpty()) {
        return false
    }
    for (node in children) {
        val hasMediaChild = when (node.tagName()) {
            "img", "video", "hr" -> true
            else -> node.hasMediaChild()
        }
        if (hasMediaChild) {
            return true
        }
    }
    return false
}
