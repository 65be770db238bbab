package com.oplus.community.threads.details.entity

/**
 * Interface for handling comment menu actions.
 */
interface ICommentMenuListener {
    /**
     * Handles the click event for the menu item.
     */
    fun clickMenu()
}
