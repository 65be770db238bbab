package com.oplus.microfiche.internal.entity

/**
 * This struct makes all the indexes of useful columns of [MediaItem] to be fetched from
 * [android.database.Cursor]. It is used to speed up the process of parsing the raw data of
 * [MediaItem] coming from [android.database.Cursor].
 *
 */
data class MediaColumnsIndex(
    val id: Int,
    val bucketId: Int,
    val displayName: Int,
    val mimeType: Int,
    val size: Int,
    val duration: Int,
    val path: Int,
)
