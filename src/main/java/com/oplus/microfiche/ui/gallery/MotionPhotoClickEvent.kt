/*
 * Pairs a clicked motion-photo item with the holder showing it.
 */
package com.oplus.microfiche.ui.gallery

import com.oplus.microfiche.internal.entity.MediaItem

data class MotionPhotoClickEvent(
    val media: MediaItem,
    val viewHolder: MediaViewHolder,
)
