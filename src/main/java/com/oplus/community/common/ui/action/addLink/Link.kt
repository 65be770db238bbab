/*
 * Pairs a link's text with its target; showText gives the title as the text that InsertData
 * displays.
 */
package com.oplus.community.common.ui.action.addLink

import com.oplus.community.common.entity.InsertData

/**
 * A link the user adds to a text: the words shown and the address they open.
 */
data class Link(val title: String, val url: String) : InsertData {
    override fun showText() = title
}
