package com.oplus.community.threads.details.entity

/**
 * Data class representing information for a comment head line.
 * This model holds the type of the comment head line for further processing or display.
 *
 * @property type The type of the comment head line.
 */
data class CommentsHeadLineInfo(
    var type: String? = null
)
