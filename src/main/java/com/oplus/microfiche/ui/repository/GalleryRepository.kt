/*
 * Turns content-resolver queries into Flows of album or media lists. Both functions take every
 * query piece (uri, projection, selection, arguments, sort order) from a parameters object, pass
 * them to observeQuery, and convert results with mapToList. mapToList gets one lambda that caches
 * column indices from the cursor and one that parses a row using those cached indices.
 * getAlbumFlow also reshapes the album list by platform version; getMediaFlow passes optional
 * paging bounds through.
 */
package com.oplus.microfiche.ui.repository

import android.content.ContentResolver

import com.oplus.microfiche.entity.SelectionSpec
import com.oplus.microfiche.internal.entity.AlbumItem
import com.oplus.microfiche.internal.entity.MediaItem
import com.oplus.microfiche.internal.query.AlbumParameters
import com.oplus.microfiche.internal.query.MediaParameters
import com.oplus.microfiche.internal.util.beforeAndroidQ
import com.oplus.microfiche.internal.util.createAllAlbumItem
import com.oplus.microfiche.internal.util.mapToList
import com.oplus.microfiche.internal.util.observeQuery
import com.oplus.microfiche.internal.util.smartGrouping

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The repository responsible for providing the data content in the gallery
 */
object GalleryRepository {

    /**
     * Retrieves albums based on the user selection conditions
     */
    fun getAlbumFlow(
        contentResolver: ContentResolver,
        selectionSpec: SelectionSpec,
    ): Flow<List<AlbumItem>> {
        // Each AlbumParameters builder takes only the selection spec, while the media builders
        // below also take the album.
        val params = AlbumParameters
        return contentResolver.observeQuery(
            uri = params.getUri(selectionSpec),
            projection = params.getProjection(selectionSpec),
            selection = params.getSelection(selectionSpec),
            selectionArgs = params.getSelectionArgs(selectionSpec),
            sortOrder = params.getSortOrder(selectionSpec),
        ).mapToList(
            cacheColumns = { cursor -> AlbumItem.cacheColumnsIndex(cursor) },
            mapper = { cursor, index -> AlbumItem.parseCursor(cursor, index) },
        ).map { albums ->
            // Before Android Q a synthesized "all" album is put in front of the albums;
            // otherwise the albums are grouped
            if (beforeAndroidQ()) {
                // A synthesized album built from the parsed albums goes first, so albums [A, B]
                // become [all, A, B].
                listOf(createAllAlbumItem(albums)) + albums
            } else {
                albums.smartGrouping(showAll = true)
            }
        }
    }

    /**
     * Retrieves a list of media items based on specified pagination parameters
     */
    fun getMediaFlow(
        contentResolver: ContentResolver,
        selectionSpec: SelectionSpec,
        album: AlbumItem,
        pageOffset: Int? = null,
        pageLimit: Int? = null,
    ): Flow<List<MediaItem>> {
        val params = MediaParameters
        // PreviewViewModel passes neither pageOffset nor pageLimit, so both stay null there.
        return contentResolver.observeQuery(
            uri = params.getUri(selectionSpec, album),
            projection = params.getProjection(selectionSpec, album),
            selection = params.getSelection(selectionSpec, album),
            selectionArgs = params.getSelectionArgs(selectionSpec, album),
            sortOrder = params.getSortOrder(selectionSpec, album),
            pageOffset = pageOffset,
            pageLimit = pageLimit,
        ).mapToList(
            cacheColumns = { cursor -> MediaItem.cacheColumnsIndex(cursor) },
            mapper = { cursor, index -> MediaItem.parseCursor(cursor, index) },
        )
    }
}
