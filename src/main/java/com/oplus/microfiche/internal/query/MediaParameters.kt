/*
 * Builds the MediaStore query pieces for listing the media inside one album, or in every album
 * when AlbumItem.isAll is set. Selection and arguments are chosen by the same two tests, one media
 * type versus several and all albums versus one bucket. They must be used together, because the
 * arguments fill the ? placeholders in order. Projection and URI follow the media types only, and
 * the sort order is fixed to newest first.
 */
package com.oplus.microfiche.internal.query

import android.net.Uri
import android.provider.MediaStore

import com.oplus.microfiche.entity.SelectionSpec
import com.oplus.microfiche.filter.MimeTypeFilter
import com.oplus.microfiche.internal.entity.AlbumItem
import com.oplus.microfiche.internal.util.beforeAndroidQ
import com.oplus.microfiche.internal.util.mimeTypeFilter

internal object MediaParameters {
    private const val MEDIA_ORDER_BY = "date_added DESC"

    private val EXTERNAL_STORAGE_URI: Uri = MediaStore.Files.getContentUri("external")

    @Suppress("DEPRECATION")
    private val PROJECTION_IMAGE = arrayOf(
        MediaStore.MediaColumns._ID,
        AlbumParameters.Columns.BUCKET_ID,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.MediaColumns.SIZE,
        MediaStore.Images.ImageColumns.DATA,
    )

    /**
     * Holds the duration column in place of the file path column that the image projection
     * carries.
     */
    @Suppress("DEPRECATION")
    private val PROJECTION_VIDEO = arrayOf(
        MediaStore.MediaColumns._ID,
        AlbumParameters.Columns.BUCKET_ID,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.MediaColumns.SIZE,
        Columns.VIDEO_DURATION
    )

    private val SELECTION_ALL_ARGS = arrayOf(
        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString(),
    )

    /**
     * Only a list of exactly one VIDEO selects the video projection; any other list, including an
     * empty or mixed one, gets the image projection. album is not read.
     */
    fun getProjection(
        selectionSpec: SelectionSpec = SelectionSpec.DEFAULT,
        album: AlbumItem
    ): Array<String> {
        val mediaTypes = selectionSpec.mediaTypes
        return when {
            mediaTypes.isVideo() -> PROJECTION_VIDEO
            else -> PROJECTION_IMAGE
        }
    }

    fun getSelection(
        selectionSpec: SelectionSpec = SelectionSpec.DEFAULT,
        album: AlbumItem
    ): String {
        val mediaTypes = selectionSpec.mediaTypes
        return if (mediaTypes.size == 1) {
            if (album.isAll) {
                getSelectionForSingleMediaType(
                    selectionSpec.mimeTypeFilter
                )
            } else {
                getSelectionAlbumForSingleMediaType(
                    selectionSpec.mimeTypeFilter
                )
            }
        } else {
            if (album.isAll) {
                getSelectionAll(selectionSpec.mimeTypeFilter)
            } else {
                getSelectionAlbum(selectionSpec.mimeTypeFilter)
            }
        }
    }

    /**
     * Example with no filter: (media_type=? OR media_type=?) AND  bucket_id=? AND _size>0, which
     * takes the three values from getSelectionAlbumArgs plus any filter values.
     */
    private fun getSelectionAlbum(mimeTypeFilter: MimeTypeFilter?): String {
        return "(${MediaStore.Files.FileColumns.MEDIA_TYPE}=? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=?) AND " +
                " ${AlbumParameters.Columns.BUCKET_ID}=? AND ${MediaStore.MediaColumns.SIZE}>0" +
                mimeTypeFilter.getMimeTypeQueryStatement().orEmpty()
    }

    private fun getSelectionAlbumArgs(albumId: String): Array<String> {
        return arrayOf(
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString(),
            albumId
        )
    }

    private fun getSelectionAlbumArgsForSingleMediaType(albumId: String): Array<String> {
        return arrayOf(albumId)
    }

    /**
     * Has no media_type test, so the media kind is left to the table URI; the bucket placeholder
     * comes before any filter placeholders.
     */
    private fun getSelectionAlbumForSingleMediaType(mimeTypeFilter: MimeTypeFilter?): String {
        return "${AlbumParameters.Columns.BUCKET_ID}=? AND ${MediaStore.MediaColumns.SIZE}>0" +
                mimeTypeFilter.getMimeTypeQueryStatement().orEmpty()
    }

    private fun getSelectionAll(mimeTypeFilter: MimeTypeFilter?) =
        "(${MediaStore.Files.FileColumns.MEDIA_TYPE}=? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=?) AND ${MediaStore.MediaColumns.SIZE}>0" +
                mimeTypeFilter.getMimeTypeQueryStatement().orEmpty()

    private fun getSelectionArgsForSingleMediaType(): Array<String> {
        return emptyArray()
    }

    private fun getSelectionForSingleMediaType(mimeTypeFilter: MimeTypeFilter?) =
        "${MediaStore.MediaColumns.SIZE}>0" + mimeTypeFilter.getMimeTypeQueryStatement().orEmpty()

    /**
     * Example for one bucket, two media types and a filter with two entries: image code, video
     * code, bucketId, then the two filter values, five in all, matching the five placeholders in
     * getSelectionAlbum.
     */
    fun getSelectionArgs(
        selectionSpec: SelectionSpec = SelectionSpec.DEFAULT,
        album: AlbumItem
    ): Array<String> {
        val mediaTypes = selectionSpec.mediaTypes
        return if (mediaTypes.size == 1) {
            (if (album.isAll) getSelectionArgsForSingleMediaType()
            else getSelectionAlbumArgsForSingleMediaType(album.bucketId)) + run {
                // mime type filter的参数追加在最后
                selectionSpec.mimeTypeFilter?.filterSet.orEmpty()
            }
        } else {
            (if (album.isAll) SELECTION_ALL_ARGS else {
                getSelectionAlbumArgs(album.bucketId)
            }) + run {
                selectionSpec.mimeTypeFilter?.filterSet.orEmpty()
            }
        }
    }

    fun getSortOrder(
        selectionSpec: SelectionSpec = SelectionSpec.DEFAULT,
        album: AlbumItem
    ): String {
        return MEDIA_ORDER_BY
    }

    /**
     * Same table choice as AlbumParameters.getUri: one IMAGE or one VIDEO picks its own table,
     * anything else the Files table; album is not read.
     */
    fun getUri(
        selectionSpec: SelectionSpec = SelectionSpec.DEFAULT,
        album: AlbumItem
    ): Uri {
        val mediaTypes = selectionSpec.mediaTypes
        return when {
            mediaTypes.isImage() -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            mediaTypes.isVideo() -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else -> EXTERNAL_STORAGE_URI
        }
    }

    object Columns {
        /**
         * Set once when Columns is first used: the video-specific duration column below Android Q,
         * the general media column from Q on.
         */
        val VIDEO_DURATION = if (beforeAndroidQ()) {
            @Suppress("DEPRECATION")
            MediaStore.Video.VideoColumns.DURATION
        } else {
            MediaStore.MediaColumns.DURATION
        }
    }
}
