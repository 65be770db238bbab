/*
 * Holds album fields that can be reassigned in place, with toAlbumItem copying the current values
 * into an AlbumItem.
 */
package com.oplus.microfiche.internal.entity

import android.net.Uri

/**
 * A mutable [AlbumItem]
 */
internal data class MutableAlbumItem(
    var id: String,
    var coverUri: Uri,
    var albumName: String?,
    var count: Long
) {

    fun toAlbumItem() = AlbumItem(id, coverUri, albumName, count)
}
