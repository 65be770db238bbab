/*
 * Rejects any video item whose duration is longer than the limit it was built with.
 */
package com.oplus.microfiche.filter

import com.oplus.microfiche.internal.entity.MediaItem

class DurationFilter(private val maxDuration: Long) : Filter() {

    override fun constraintTypes() = setOf(
        "video/*"
    )

    override fun filter(mediaItem: MediaItem): Explain? {
        // A duration equal to the limit still passes.
        if (mediaItem.duration > maxDuration) {
            return Explain("", "TODO:")
        }
        return null
    }
}
