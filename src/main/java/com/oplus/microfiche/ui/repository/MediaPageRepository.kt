/*
 * Declares a paging entry point taking a resolver, selection spec, album and page number, typed to
 * return a SearchResult with that page's medias and next page number.
 */
package com.oplus.microfiche.ui.repository

import android.content.ContentResolver

import com.oplus.microfiche.entity.SelectionSpec
import com.oplus.microfiche.internal.entity.AlbumItem

/**
 * Provides calls to implementing paging data.
 * To be Supplemented
 */
internal object MediaPageRepository {

    @Suppress("UNUSED_PARAMETER")
    fun searchMedias(
        contentResolver: ContentResolver,
        selectionSpec: SelectionSpec,
        album: AlbumItem,
        nextPageNumber: Int,
    ): SearchResult {
        TODO()
    }
}
