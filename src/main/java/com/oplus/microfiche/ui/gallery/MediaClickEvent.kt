/*
 * Carries a tapped media item, its optional type and its view holder to observers.
 */
package com.oplus.microfiche.ui.gallery

import com.oplus.microfiche.Microfiche.MediaType
import com.oplus.microfiche.internal.entity.MediaItem

data class MediaClickEvent(
    val media: MediaItem,
    val mediaType: MediaType?,
    val viewHolder: MediaViewHolder
)
