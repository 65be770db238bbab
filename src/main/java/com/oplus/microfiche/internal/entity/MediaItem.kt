/*
 * Models one media-store row as a parcelable value. The companion resolves column indexes once per
 * cursor with cacheColumnsIndex. parseCursor then turns each row into a MediaItem through private
 * readers that log failures and fall back to empty strings or -1. The mime type drives the default
 * content URI, mediaType and the is* flags, and duration is read only for video rows. The
 * motion-photo check is computed lazily, once per instance.
 */
package com.oplus.microfiche.internal.entity

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore

import com.oplus.community.common.BaseApp
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.util.isSafeMotionPhoto
import com.oplus.gallery.olive_decoder_android.AndroidOliveDecode
import com.oplus.microfiche.Microfiche
import com.oplus.microfiche.internal.query.MediaParameters
import com.oplus.microfiche.internal.util.beforeAndroidQ

import kotlin.jvm.JvmField

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

/**
 * A media item (image or video) read from the media store.
 */
@Parcelize
data class MediaItem internal constructor(
    @JvmField val id: Long,
    @JvmField val bucketId: String,
    @JvmField val displayName: String?,
    @JvmField val mimeType: String?,
    @JvmField val size: Long,
    @JvmField val duration: Long,

    /**
     * Absolute file path.
     */
    @JvmField val path: String,

    @JvmField val uri: Uri = if (isVideo(mimeType)) {
        /**
         * The mime type picks the collection: a video type appends id to the video URI, while
         * anything else, including a null type, goes to the images URI. For example, id 42 with
         * video/mp4 becomes the video external URI ending in /42.
         */
        ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
    } else {
        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
    }
) : Parcelable {

    // Computed at most once per instance, on first access, and runBlocking blocks the calling
    // thread until the decoder check returns. As a body property it is not parceled and not part
    // of equals or copy.
    private val mIsMotionPhoto: Boolean by lazy {
        runBlocking {
            AndroidOliveDecode.create(BaseApp.instance.realApplication, path).isSafeMotionPhoto()
        }
    }

    // Declared outside the constructor, so it is not parceled or compared, and it starts null on
    // each copy or unparceled instance.
    internal var mLoadedVideoDuration: Long? = null

    val mediaType: Microfiche.MediaType
        get() = if (isVideo(mimeType)) Microfiche.MediaType.VIDEO
        else Microfiche.MediaType.IMAGE

    val isVideo: Boolean
        get() = isVideo(mimeType)

    val isImage: Boolean
        get() = isImage(mimeType)

    val isGifImage: Boolean
        get() = isGifImage(mimeType)

    // Runs the first lazy evaluation on the IO dispatcher so the blocking decode stays off the
    // caller's thread; later calls return the cached value.
    suspend fun isMotionPhoto(): Boolean = withContext(Dispatchers.IO) { mIsMotionPhoto }

    companion object {
        private const val TAG = "MediaItem"

        /**
         * This is a prefix test, so any video subtype counts; a null mime type yields false, as in
         * isImage.
         */
        fun isVideo(mimeType: String?) = mimeType?.startsWith("video") ?: false

        fun isImage(mimeType: String?) = mimeType?.startsWith("image") ?: false

        /**
         * Only an exact match returns true, so any other spelling of the gif type does not.
         */
        fun isGifImage(mimeType: String?) = mimeType == "image/gif"

        /**
         * Cache media's [MediaColumnsIndex] according to [cursor]
         */
        fun cacheColumnsIndex(cursor: Cursor): MediaColumnsIndex {
            // Resolving the indexes once lets each row read skip the name lookup; a column absent
            // from the cursor gets -1.
            return MediaColumnsIndex(
                id = cursor.getColumnIndex(MediaStore.MediaColumns._ID),
                bucketId = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID),
                displayName = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME),
                mimeType = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE),
                size = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE),
                duration = cursor.getColumnIndex(MediaParameters.Columns.VIDEO_DURATION),
                path = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            )
        }

        fun parseCursor(cursor: Cursor, index: MediaColumnsIndex): MediaItem {
            // The mime type is read first because it decides whether duration is read and, through
            // the constructor default, which content URI is built.
            val mimeType = cursor.mimeType(index)
            return MediaItem(
                id = cursor.id(index),
                bucketId = cursor.bucketId(index),
                displayName = cursor.displayName(index),
                mimeType = mimeType,
                size = cursor.size(index),
                duration = if (isVideo(mimeType)) cursor.duration(index) else -1L,
                path = cursor.path(index)
            )
        }

        /**
         * Read path from cursor by given [MediaColumnsIndex]
         */
        private fun Cursor.path(index: MediaColumnsIndex): String {
            return try {
                // The !! turns a null column value into an exception, so a null value and a read
                // failure both become an empty string.
                getString(index.path)!!
            } catch (e: Exception) {
                LogUtils.e(TAG, "Read media path error", e)
                ""
            }
        }

        /**
         * Read id from cursor by given [MediaColumnsIndex]
         */
        private fun Cursor.id(index: MediaColumnsIndex): Long {
            return try {
                getLong(index.id)
            } catch (e: Exception) {
                LogUtils.e(TAG, "Read media id error", e)
                -1L
            }
        }

        /**
         * Read media's bucket id from cursor by given the [MediaColumnsIndex]
         */
        private fun Cursor.bucketId(index: MediaColumnsIndex): String {
            return try {
                getString(index.bucketId)!!
            } catch (e: Exception) {
                LogUtils.e(TAG, "Read media bucketId error", e)
                ""
            }
        }

        /**
         * Read duration from cursor by given the [MediaColumnsIndex]
         */
        private fun Cursor.duration(index: MediaColumnsIndex): Long {
            // When beforeAndroidQ() is true, the duration is -1 without touching the cursor, the
            // same value parseCursor uses for non-video rows.
            if (beforeAndroidQ()) return -1L

            return try {
                getLong(index.duration)
            } catch (e: Exception) {
                LogUtils.e(TAG, "Read video duration from cursor error")
                -1L
            }
        }

        /**
         * Read display name from cursor by the [MediaColumnsIndex]
         */
        private fun Cursor.displayName(index: MediaColumnsIndex): String {
            return try {
                getString(index.displayName)!!
            } catch (e: Exception) {
                LogUtils.e(TAG, "Read media id error", e)
                ""
            }
        }

        /**
         * Read size from cursor by given the [MediaColumnsIndex]
         */
        private fun Cursor.size(index: MediaColumnsIndex): Long {
            return try {
                getLong(index.size)
            } catch (e: Exception) {
                LogUtils.e(TAG, "Read media size error", e)
                -1L
            }
        }

        /**
         * Read mime-type from cursor by given the [MediaColumnsIndex]
         */
        private fun Cursor.mimeType(index: MediaColumnsIndex): String {
            return try {
                // With the empty fallback, isVideo and isImage are both false, so the item gets
                // the images URI and mediaType IMAGE.
                getString(index.mimeType)!!
            } catch (e: Exception) {
                LogUtils.e(TAG, "Read media mime-type error", e)
                ""
            }
        }
    }

}
