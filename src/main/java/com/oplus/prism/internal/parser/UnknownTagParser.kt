/*
 * Fallback parser for tags the factory does not recognize; it creates no rich item.
 */
package com.oplus.prism.internal.parser

import android.util.Log
import com.oplus.prism.internal.style.Style
import com.oplus.prism.rich.RichItem
import org.jsoup.nodes.Element

internal object UnknownTagParser : TagParser {

    private const val TAG = "UnknownTagParser"

    override fun parserNode(element: Element, styles: List<Style>): RichItem? {
        return super.parserNode(element, styles)
    }

    override fun parserStyle(element: Element, styles: List<Style>): Array<out Style>? {
        // Logs the tag name and returns null, so the element adds no style of its own.
        Log.i(TAG, "Unknown tag: ${element.tagName()}")
        return null
    }
}
