/*
 * Declares a key provider for the recyclerview selection library whose keys are media items,
 * scoped so lookups cover only items bound to views.
 */
package com.oplus.microfiche.ui.selection

import androidx.recyclerview.selection.ItemKeyProvider

import com.oplus.microfiche.internal.entity.MediaItem

class MediaItemKeyProvider : ItemKeyProvider<MediaItem>(SCOPE_CACHED) {

    override fun getKey(position: Int): MediaItem? {
        TODO("Not yet implemented")
    }

    override fun getPosition(key: MediaItem): Int {
        TODO("Not yet implemented")
    }
}
