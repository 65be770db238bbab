package com.oplus.community.common

object Events {
    /**
     * Event key that other code listens for by this exact string.
     */
    const val ALL_MESSAGE_READ = "all_message_read" // Event sent when all messages are marked as read
}
