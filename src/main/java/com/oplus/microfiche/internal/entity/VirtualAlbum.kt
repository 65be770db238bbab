/*
 * Turns the current row of a database cursor into a VirtualAlbum. cacheColumnsIndex resolves the
 * album id, name and capacity columns to positions once, and parseCursor then reads each row
 * through those cached positions. So cacheColumnsIndex must run on the cursor before parseCursor,
 * and the cursor must already sit on a row. Each field reader catches any exception, logs it and
 * falls back to a default value, so an unreadable row still yields an object.
 */
package com.oplus.microfiche.internal.entity

import android.database.Cursor
import com.oplus.community.logger.LogUtils

/**
 * 虚拟相册信息
 *
 * @property id 虚拟相册ID
 * @property name 虚拟相册名称
 * @property count 虚拟相册中的内容数量
 *
 */
data class VirtualAlbum(
    val id: String,
    val name: String,
    val count: Int,
) {

    /**
     * Column names the cursor is expected to expose; cacheColumnsIndex looks up positions for
     * ALBUM_ID, ALBUM_NAME and ALBUM_CAPACITY.
     */
    internal object Columns {
        const val ALBUM_ID: String = "albumID"
        const val ALBUM_NAME: String = "albumName"
        const val ALBUM_CAPACITY: String = "albumCapacity"

        const val COVER_ID: String = "coverID"
        const val COVER_DATA: String = "coverData"

        const val ALBUM_TAG: String = "albumTag"
        const val CATEGORY_ID: String = "categoryID"

        const val CATEGORY_NAME: String = "categoryName"
    }

    companion object {

        private const val TAG = "VirtualAlbum"

        private fun getId(cursor: Cursor, columnsIndex: VirtualAlbumColumnsIndex): String {
            return try {
                // A null column value trips the !! and ends in the catch, so the id becomes an
                // empty string.
                cursor.getString(columnsIndex.id)!!
            } catch (e: Exception) {
                LogUtils.e(TAG, "Read virtual album id error", e)
                ""
            }
        }

        private fun getName(cursor: Cursor, columnsIndex: VirtualAlbumColumnsIndex): String {
            return try {
                cursor.getString(columnsIndex.name)!!
            } catch (e: Exception) {
                LogUtils.e(TAG, "Read virtual album name error", e)
                ""
            }
        }

        private fun getCount(cursor: Cursor, columnsIndex: VirtualAlbumColumnsIndex): Int {
            return try {
                // A failed read yields -1 rather than 0.
                cursor.getInt(columnsIndex.count)
            } catch (e: Exception) {
                LogUtils.e(TAG, "Read virtual album items count error", e)
                -1
            }
        }

        /**
         * 缓存游标内数据的列索引，避免频繁通过列名检索列索引
         */
        fun cacheColumnsIndex(cursor: Cursor): VirtualAlbumColumnsIndex {
            // getColumnIndex returns -1 for a name the cursor lacks, and that -1 is stored
            // unchecked here.
            return VirtualAlbumColumnsIndex(
                id = cursor.getColumnIndex(Columns.ALBUM_ID),
                name = cursor.getColumnIndex(Columns.ALBUM_NAME),
                count = cursor.getColumnIndex(Columns.ALBUM_CAPACITY)
            )
        }

        /**
         * 解析游标内的数据，构造虚拟相册信息
         */
        fun parseCursor(cursor: Cursor, columnsIndex: VirtualAlbumColumnsIndex): VirtualAlbum {
            return VirtualAlbum(
                id = getId(cursor, columnsIndex),
                name = getName(cursor, columnsIndex),
                count = getCount(cursor, columnsIndex)
            )
        }
    }
}
