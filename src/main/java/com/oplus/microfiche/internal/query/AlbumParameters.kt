/*
 * Builds the MediaStore query pieces (URI, projection, selection, arguments, sort order) for
 * listing albums, choosing among them by how many media types the SelectionSpec holds and whether
 * the device runs below Android Q. Selection and arguments must be used as a pair, because
 * getSelectionArgs fills the ? placeholders of getSelection in order. Below Q, grouping by bucket
 * comes from a GROUP BY added to the selection together with a COUNT column; from Q on, the
 * selection adds no grouping.
 */
package com.oplus.microfiche.internal.query

import android.net.Uri
import android.provider.MediaStore

import com.oplus.microfiche.entity.SelectionSpec
import com.oplus.microfiche.filter.MimeTypeFilter
import com.oplus.microfiche.internal.util.beforeAndroidQ
import com.oplus.microfiche.internal.util.mimeTypeFilter

internal object AlbumParameters {
    private const val BUCKET_ORDER_BY = "date_added DESC"

    /**
     * Files table URI, used unless exactly one IMAGE or one VIDEO type is asked for; the
     * media_type clause in the selection then filters the rows.
     */
    private val EXTERNAL_STORAGE_URI: Uri = MediaStore.Files.getContentUri("external")

    /**
     * COUNT(*) only yields a per-album count together with the GROUP BY that the pre-Q selections
     * append.
     */
    @Suppress("DEPRECATION")
    private val PROJECTION = arrayOf(
        MediaStore.Files.FileColumns._ID,
        Columns.BUCKET_ID,
        Columns.BUCKET_DISPLAY_NAME,
        MediaStore.Files.FileColumns.MIME_TYPE,
        "COUNT(*) AS ${Columns.COLUMN_COUNT}"
    )

    private val PROJECTION_v29 = arrayOf(
        MediaStore.Files.FileColumns._ID,
        Columns.BUCKET_ID,
        Columns.BUCKET_DISPLAY_NAME,
        MediaStore.Files.FileColumns.MIME_TYPE,
    )

    private val SELECTION_ALL_ARGS = arrayOf(
        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString(),
    )

    /**
     * Only the API level decides the projection; selectionSpec is not read.
     */
    fun getProjection(selectionSpec: SelectionSpec = SelectionSpec.DEFAULT): Array<String> {
        return if (beforeAndroidQ()) PROJECTION else PROJECTION_v29
    }

    fun getSelection(selectionSpec: SelectionSpec = SelectionSpec.DEFAULT): String {
        val mediaTypes = selectionSpec.mediaTypes
        // With one media type the selection has no media_type clause, leaving the kind to the
        // table chosen by getUri; zero or two types fall to the branch that tests for both image
        // and video.
        return if (mediaTypes.size == 1) {
            when {
                beforeAndroidQ() -> {
                    getSelectionForSingleMediaType(selectionSpec.mimeTypeFilter)
                }
                else -> {
                    getSelectionForSingleMediaType29(selectionSpec.mimeTypeFilter)
                }
            }
        } else {
            when {
                beforeAndroidQ() -> getSelectionAll(selectionSpec.mimeTypeFilter)
                else -> getSelectionAll29(selectionSpec.mimeTypeFilter)
            }
        }
    }

    /**
     * 查询时忽略size为0的数据
     * Android Q以前在selection末尾利用外层括号拼接GROUP BY
     */
    private fun getSelectionAll(mimeTypeFilter: MimeTypeFilter?) =
        "(${MediaStore.Files.FileColumns.MEDIA_TYPE}=? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=?) AND ${MediaStore.MediaColumns.SIZE}>0" +
                mimeTypeFilter.getMimeTypeQueryStatement().orEmpty() + ") GROUP BY (${Columns.BUCKET_ID}"

    private fun getSelectionAll29(mimeTypeFilter: MimeTypeFilter?) =
        "(${MediaStore.Files.FileColumns.MEDIA_TYPE}=? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=?) AND ${MediaStore.MediaColumns.SIZE}>0" +
                mimeTypeFilter.getMimeTypeQueryStatement().orEmpty()

    /**
     * Example with no filter: _size>0) GROUP BY (bucket_id, whose stray parentheses only pair up
     * with the outer brackets put around the selection, as for getSelectionAll.
     */
    private fun getSelectionForSingleMediaType(mimeTypeFilter: MimeTypeFilter?) =
        "${MediaStore.MediaColumns.SIZE}>0" +
                mimeTypeFilter.getMimeTypeQueryStatement().orEmpty() + ") GROUP BY (${Columns.BUCKET_ID}"

    private fun getSelectionForSingleMediaType29(mimeTypeFilter: MimeTypeFilter?) =
        "${MediaStore.MediaColumns.SIZE}>0" + mimeTypeFilter.getMimeTypeQueryStatement()
            .orEmpty()

    /**
     * Argument order mirrors getSelection: image and video type codes first when both kinds are
     * queried, then one value per mime filter entry; a missing filter adds nothing.
     */
    fun getSelectionArgs(selectionSpec: SelectionSpec = SelectionSpec.DEFAULT): Array<String> {
        val mediaTypes = selectionSpec.mediaTypes
        return if (mediaTypes.size == 1) {
            emptyArray<String>() + run {
                selectionSpec.mimeTypeFilter?.filterSet.orEmpty()
            }
        } else {
            SELECTION_ALL_ARGS + run {
                // mime type filter的参数追加在媒体类型参数之后
                selectionSpec.mimeTypeFilter?.filterSet.orEmpty()
            }
        }
    }

    fun getSortOrder(selectionSpec: SelectionSpec = SelectionSpec.DEFAULT): String {
        return BUCKET_ORDER_BY
    }

    /**
     * Exactly one IMAGE picks the images table and exactly one VIDEO the video table; an empty or
     * mixed list uses the Files table.
     */
    fun getUri(selectionSpec: SelectionSpec = SelectionSpec.DEFAULT): Uri {
        val mediaTypes = selectionSpec.mediaTypes
        return when {
            mediaTypes.isImage() -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            mediaTypes.isVideo() -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else -> EXTERNAL_STORAGE_URI
        }
    }

    object Columns {
        const val COLUMN_COUNT: String = "count"
        const val BUCKET_ID: String = "bucket_id"
        const val BUCKET_DISPLAY_NAME: String = "bucket_display_name"
    }
}
