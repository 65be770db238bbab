package com.oplus.microfiche.internal.entity

/**
 * This struct makes all the indexes of useful columns of [AlbumItem] to be fetched from
 * [android.database.Cursor]. It is used to speed up the process of parsing the raw data of
 * [AlbumItem] coming from [android.database.Cursor].
 *
 * @see[MediaColumnsIndex]
 */
data class AlbumColumnsIndex(
    val id: Int,
    val bucketId: Int,
    val mimeType: Int,
    val displayName: Int,
    val count: Int,
)
