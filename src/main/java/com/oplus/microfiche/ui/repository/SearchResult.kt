package com.oplus.microfiche.ui.repository

import com.oplus.microfiche.internal.entity.MediaItem

/**
 * The result when loading a list of media items
 */
internal data class SearchResult(
    val medias: List<MediaItem>,
    val nextPageNumber: Int,
)
