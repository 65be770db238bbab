package com.oplus.community.common.ui

/**
 * Object to hold event bus keys used within the application.
 */
object BusEvents {
    /**
     * Key for the event triggered when an image is deleted.
     */
    const val DELETE_IMAGE = "delete_image"
}
