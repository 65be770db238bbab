/*
 * Rejects items of any mime type whose size falls outside the inclusive range from minSize to
 * maxSize.
 */
package com.oplus.microfiche.filter

import com.oplus.microfiche.internal.entity.MediaItem

class FileSizeFilter(
    private val maxSize: Long,
    private val minSize: Long = 0
) : Filter() {

    /**
     * Null constraint types make this filter apply to every item.
     */
    override fun constraintTypes(): Set<String>? = null

    override fun filter(mediaItem: MediaItem): Explain? {
        if (mediaItem.size > maxSize) {
            return Explain("", "TODO:")
        }
        if (mediaItem.size < minSize) {
            return Explain("", "TODO:")
        }
        return null
    }

}
