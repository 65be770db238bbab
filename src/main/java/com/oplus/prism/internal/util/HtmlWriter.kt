/*
 * Serializes rich items to HTML by wrapping each one in a node under a single root.
 */
package com.oplus.prism.internal.util

import com.oplus.prism.rich.RichItem
import com.oplus.prism.rich.RichItemNode
import com.oplus.prism.rich.RichRootNode

internal object HtmlWriter {

    private const val TAG = "Prism/HtmlWriter"

    fun richItemsToHtml(richList: List<RichItem>): String {
        val root = RichRootNode()
        val nodeList = richList.map { richItem ->
            richItem.liAttrs?.forEach {
                it.tryFirstUse(richItem)
            }
            RichItemNode(richItem)
        }
        nodeList.forEach { node ->
            root.addChild(node)
        }
        return root.toHtml()
    }
}
