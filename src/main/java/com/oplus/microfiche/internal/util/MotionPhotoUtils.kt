/*
 * Reads motion photo data from a gallery content provider, reached through one authority with a
 * separate path for each query. Device support needs two checks: a system feature flag, then a
 * provider query for a support flag that is read on the IO dispatcher. The photo flow watches the
 * virtual albums list, filtered to one album type. On each change it takes the first album and
 * queries that album's detail path. It emits the resulting MediaItem list, or an empty list when
 * there is no album.
 */
package com.oplus.microfiche.internal.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.oplus.microfiche.internal.entity.MediaItem
import com.oplus.microfiche.internal.entity.VirtualAlbum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal object MotionPhotoUtils {
    private const val FEATURE_MOTION_PHOTO_NAME = "oplus.software.gallery.olive"
    private const val AUTHORITY = "com.open.gallery.smart.provider"
    private val AUTHORITY_URI: Uri = Uri.parse("content://$AUTHORITY")
    private val MOTION_PHOTO_ALBUM_PROJECTION = arrayOf(
        "albumID",
        "albumName",
        "albumCapacity"
    )

    private fun getMotionPhotoAlbumContentUri(): Uri {
        return AUTHORITY_URI.buildUpon().appendPath("virtualAlbums").build()
    }

    private fun getMotionPhotoAlbumDetailContentUri(): Uri {
        return AUTHORITY_URI.buildUpon().appendPath("albumDetail").build()
    }

    internal suspend fun getMotionPhotosInAlbum(contentResolver: ContentResolver, album: VirtualAlbum?): List<MediaItem> {
        // A null album returns an empty list without querying the provider, as happens when the
        // album flow emits no rows.
        if (album == null) return emptyList()
        // The album id is the only selection argument. Column indices are cached once per cursor
        // before each row is parsed, and a null result from toList becomes an empty list.
        return ContentResolverQuery(
            contentResolver, getMotionPhotoAlbumDetailContentUri(), null, "keyword", arrayOf(album.id), null
        ).toList(
            cacheColumns = { cursor -> MediaItem.cacheColumnsIndex(cursor) },
            mapper = { cursor, columns -> MediaItem.parseCursor(cursor, columns) }
        ).orEmpty()
    }

    internal fun getPermissionCheckContentUri(): Uri {
        return AUTHORITY_URI.buildUpon().appendPath("supportQuery").build()
    }

    internal suspend fun queryHasGalleryPermission(contentResolver: ContentResolver): Boolean {
        // ContentResolver.query blocks, so the lookup runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            val uri = getPermissionCheckContentUri()

            var result = false
            // The result stays false when the cursor is null or has no rows. Only the first row is
            // read, and only the value 1 counts as support.
            contentResolver.query(uri, null, "isSupport", null, null)?.use {
                val columnIndex = it.getColumnIndex("isSupport")
                if (it.moveToFirst()) {
                    result = it.getInt(columnIndex) == 1
                }
            }
            result
        }
    }

    /**
     * Get Motion photo flow.
     * The internal implementation queries the motion photo album first, and then queries
     * its items. Once data updates, a new list will be emitted.
     *
     * @param contentResolver the content resolver.
     * @return a Flow<List<MediaItem>>.
     */
    fun getMotionPhotoFlow(contentResolver: ContentResolver): Flow<List<MediaItem>> {
        // Because notifyForDescendants is true, changes under the album URI also re-run the query.
        // Each cursor is then mapped to a VirtualAlbum list.
        val albumFlow =
            contentResolver.observeQuery(
                getMotionPhotoAlbumContentUri(), MOTION_PHOTO_ALBUM_PROJECTION,
                "keyword", arrayOf("?albumTypes=1024"), null,
                notifyForDescendants = true
            ).mapToList(
                cacheColumns = { cursor -> VirtualAlbum.cacheColumnsIndex(cursor) },
                mapper = { cursor, columns -> VirtualAlbum.parseCursor(cursor, columns) }
            )

        return flow {
            albumFlow.collect {
                // Only the first album is used. An empty album list gives null here, so the
                // emitted list is empty.
                val first = it.firstOrNull()

                getMotionPhotosInAlbum(contentResolver, first)?.let { itemList ->
                    emit(itemList)
                }
            }
        }
    }

    /**
     * Check if this device supports Motion photo.
     *
     * @param context a context
     * @return true when this device supports Motion photo,otherwise false.
     */
    fun isDeviceSupportMotionPhoto(context: Context): Boolean {
        val packageManager = context.packageManager ?: return false
        val support = packageManager.hasSystemFeature(FEATURE_MOTION_PHOTO_NAME)
        // When the feature is absent, the method returns early and the provider query is skipped.
        if (!support) return false

        // runBlocking holds the calling thread until the IO query finishes. Any exception, such as
        // a missing provider, yields false.
        return runBlocking {
            try {
                queryHasGalleryPermission(context.contentResolver)
            }catch (e: Exception){
                false
            }
        }
    }
}
