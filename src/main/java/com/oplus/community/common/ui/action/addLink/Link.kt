package com.oplus.community.common.ui.action.addLink

/**
 * A link the user adds to a text: the words shown and the address they open.
 */
data class Link(val title: String, val url: String)
