package com.oplus.microfiche.filter

import com.oplus.microfiche.internal.entity.MediaItem

/**
 * Each filter returns an Explain to reject an item, or null to accept it.
 */
abstract class Filter {
    /**
     * Returning null makes the filter apply to every mime type.
     */
    abstract fun constraintTypes(): Set<String>?

    // A filter without constraint types applies to every media item; a type such as "video/*"
    // matches every video mime type.
    internal fun needFiltering(mediaItem: MediaItem) =
        constraintTypes()?.any { type ->
            type == mediaItem.mimeType || type.endsWith("/*") && mediaItem.mimeType?.startsWith(type.dropLast(1)) == true
        } ?: true

    abstract fun filter(mediaItem: MediaItem): Explain?

    data class Explain(val rule: String? = null, val cause: String)

}
