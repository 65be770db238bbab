package com.oplus.community.common.ui.inputmethod

/**
 * A scrolling page whose bottom view must stay above the keyboard while it slides in.
 */
interface ScrollableContent {
    /** Position of the view to keep visible, or null when there is none. */
    val bottomViewPosition: Int?

    fun scrollToBottom()

    /** Top and bottom of the view at [position] on screen, or null when it is not laid out. */
    fun getViewBottomPadding(position: Int): Pair<Int, Int>?
}
