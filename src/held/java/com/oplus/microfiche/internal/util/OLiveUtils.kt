/*
 * Reads a gallery content provider to learn whether the device supports olive and to supply
 * live-photo media items. Support comes from the supportQuery path's isSupport column, queried on
 * the IO dispatcher. The photo flow first reads albums from the base URI with the album columns,
 * then queries the albumDetail path using the first album's ID. Both provider queries go through
 * queryMediaItems, with a MediaQuery and cursor-mapping functions.
 */
package com.oplus.microfiche.internal.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.oplus.microfiche.internal.entity.Album
import com.oplus.microfiche.internal.entity.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext

internal object OLiveUtils {
    private val baseUri: Uri = Uri.parse("content://com.open.gallery.smart.provider")

    private val albumColumns: Array<String?> = arrayOf(
        "albumID",
        "albumName",
        "albumCapacity"
    )

    private suspend fun getLivePhotosInAlbum(
        resolver: ContentResolver,
        album: Album?
    ): List<MediaItem> {
        // With no album, such as when the album query returns none, no detail query is made and
        // the list is empty.
        if (album == null) return emptyList()
        // The album ID is passed as the selection argument for the "keyword" selection.
        return queryMediaItems(
            query = MediaQuery(resolver, buildAlbumDetailUri(), null, "keyword", arrayOf(album.albumId), null),
            mapColumns = MediaItem.Companion::columnsFromCursor,
            mapEntity = MediaItem.Companion::mediaItemFromCursor
        )
    }

    private fun buildAlbumDetailUri(): Uri {
        return baseUri.buildUpon().appendPath("albumDetail").build()
    }

    private fun buildSupportQueryUri(): Uri {
        return baseUri.buildUpon().appendPath("supportQuery").build()
    }

    private suspend fun queryHasGalleryPermission(resolver: ContentResolver): Boolean = withContext(Dispatchers.IO) {
        resolver.query(buildSupportQueryUri(), null, "isSupport", null, null)?.use { cursor ->
            val colIndex = cursor.getColumnIndex("isSupport")
            // True only if the cursor has a first row whose isSupport value is 1; an empty cursor
            // gives false.
            return@withContext cursor.moveToFirst() && cursor.getInt(colIndex) == 1
        }
        // Reached when the resolver returns a null cursor.
        return@withContext false
    }

    /**
     * Query whether device support olive
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun isDeviceSupportOlive(context: Context): Boolean {
        // Any exception thrown by the provider query is reported as unsupported rather than passed
        // to the caller.
        return try {
            queryHasGalleryPermission(context.contentResolver)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Each collection runs the album query and then the detail query again, and emits one list of
     * media items.
     */
    fun getLivePhotoFlow(contentResolver: ContentResolver): Flow<List<MediaItem>> =
        flow {
            emit(
                queryMediaItems(
                    query = MediaQuery(contentResolver, baseUri, albumColumns, null, null, null),
                    mapColumns = { cursor -> Album.columnsFromCursor(cursor) },
                    mapEntity = { cursor, columns -> Album.albumFromCursor(cursor, columns) }
                )
            )
        }.transform { albums ->
            // Live photos are looked up in the first album only.
            getLivePhotosInAlbum(contentResolver, albums.firstOrNull())?.let { emit(it) }
        }
}
