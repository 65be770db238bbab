/*
 * Helpers for the media picker. They turn ContentResolver queries into Flows that re-emit when the
 * observed uri changes, run those queries into lists on a dispatcher, and read cursors as
 * sequences. They also feed motion-photo video into a MotionPhotoPlayer, apply selection limits,
 * build mime filter SQL symbols and group albums by bucket. The observeQuery Flow emits Query
 * objects and performs no query itself; mapToList runs each one through toList. Each collector of
 * that cold Flow registers its own ContentObserver and unregisters it when collection ends.
 */
package com.oplus.microfiche.internal.util

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.system.Os

import androidx.annotation.CheckResult
import androidx.annotation.RequiresApi

import com.oplus.community.model.entity.util.generateFileUriForMedias
import com.oplus.community.motion.view.player.MotionPhotoPlayer
import com.oplus.community.motion.view.util.getTranscodeVideoFD
import com.oplus.gallery.olive_decoder_android.AndroidOliveDecode
import com.oplus.microfiche.Microfiche
import com.oplus.microfiche.R
import com.oplus.microfiche.entity.SelectionSpec
import com.oplus.microfiche.filter.Filter
import com.oplus.microfiche.filter.FilterStore
import com.oplus.microfiche.filter.MimeTypeFilter
import com.oplus.microfiche.internal.entity.AlbumItem
import com.oplus.microfiche.internal.entity.MediaItem
import com.oplus.microfiche.internal.entity.MutableAlbumItem
import com.oplus.microfiche.ui.selection.MediaSelectionTracker

import java.io.File
import java.io.FileInputStream

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Packs selection, arguments, sort order and paging into a query Bundle, then delegates to the
 * Bundle overload.
 */
@CheckResult
internal fun ContentResolver.observeQuery(
    uri: Uri,
    projection: Array<String>? = null,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    sortOrder: String? = null,
    pageOffset: Int? = null,
    pageLimit: Int? = null,
    notifyForDescendants: Boolean = false,
): Flow<Query> {
    return observeQuery(
        uri = uri,
        projection = projection,
        queryArgs = createContentResolverQueryBundle(selection, selectionArgs, sortOrder, pageOffset, pageLimit),
        notifyForDescendants = notifyForDescendants
    )
}

@CheckResult
internal fun ContentResolver.observeQuery(
    uri: Uri,
    projection: Array<String >? = null,
    queryArgs: Bundle?,
    notifyForDescendants: Boolean = false,
): Flow<Query> {
    // A single Query instance is built per call and emitted again on every change, so each
    // emission makes the collector re-run the same query.
    val query = ContentResolverBundleQuery(this, uri, projection, queryArgs)
    return flow {
        // Immediately emit the initial query
        emit(query)

        // Wrap around a ContentObserver, so we can send the query again when there's an update emitted.
        val channel = Channel<ContentResolverBundleQuery>(Channel.CONFLATED)
        // The conflated channel keeps only the latest pending value, so a burst of onChange calls
        // during a slow collector leads to one re-emission; trySend never blocks the main-thread
        // Handler.
        val observer = object : ContentObserver(mainThread) {
            override fun onChange(selfChange: Boolean) {
                channel.trySend(query)
            }
        }
        this@observeQuery.registerContentObserver(uri, notifyForDescendants, observer)

        // The channel is never closed, so this loop ends only when the collector is cancelled; the
        // finally block then unregisters the observer.
        try {
            for (value in channel) {
                emit(value)
            }
        } finally {
            this@observeQuery.unregisterContentObserver(observer)
        }
    }
}

/**
 * The decoder and file descriptor are opened on Dispatchers.IO; when getTranscodeVideoFD yields
 * null, the player's data source is left unchanged.
 */
internal suspend fun MotionPhotoPlayer.setDataSource(context: Context, uri: Uri) {
    withContext(Dispatchers.IO) {
        val decode = AndroidOliveDecode.create(context, uri)
        decode.getTranscodeVideoFD(context) {
            context.contentResolver.openInputStream(uri)
        }?.let {
            setDataSource(it)
            // The player keeps its own copy of the descriptor.
            Os.close(it)
        }
    }
}

/**
 * The decoder is created from the item's path, while the stream lambda falls back to the content
 * uri when no file exists at that path.
 */
internal suspend fun MotionPhotoPlayer.setDataSource(context: Context, photo: MediaItem) {
    withContext(Dispatchers.IO) {
        val decode = AndroidOliveDecode.create(context, photo.path)
        decode.getTranscodeVideoFD(context) {
            // Prefer the file on disk, fall back to the content uri
            val file = File(photo.path)
            if (!file.exists()) {
                context.contentResolver.openInputStream(photo.uri)
            } else {
                FileInputStream(file)
            }
        }?.let {
            setDataSource(it)
            // The player keeps its own copy of the descriptor.
            Os.close(it)
        }
    }
}

/**
 * generateSequence stops at the first null, so a mapper returning null for a row also ends the
 * sequence early; the sequence advances the cursor and can be iterated once.
 */
internal fun <T> Cursor.asSequence(mapper: (Cursor) -> T): Sequence<T> {
    return generateSequence { if (moveToNext()) mapper(this) else null }
}

/**
 * Every element is the same Cursor object moved forward, so each row must be read before taking
 * the next element.
 */
internal fun Cursor.asSequence(): Sequence<Cursor> {
    return generateSequence { if (moveToNext()) this else null }
}

/**
 * ContentObserver callbacks built with this Handler run on the main thread.
 */
private val mainThread = Handler(Looper.getMainLooper())

/**
 * A null result from toList, when execute returns no cursor, is skipped, so no list is emitted for
 * that change.
 */
@CheckResult
internal fun <S, T> Flow<Query>.mapToList(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    cacheColumns: (Cursor) -> S,
    mapper: (Cursor, S) -> T,
): Flow<List<T>> {
    return flow {
        this@mapToList.collect {
            it.toList(dispatcher, cacheColumns, mapper)?.let { list -> emit(list) }
        }
    }
}

internal suspend fun <S, T> Query.toList(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    cacheColumns: (Cursor) -> S,
    mapper: (Cursor, S) -> T,
): List<T>? {
    // cacheColumns runs once per cursor, before any row is read, and its result is passed to the
    // mapper for every row; the list is pre-sized with cursor.count and the cursor is closed by
    // use.
    return withContext(dispatcher) {
        execute()?.use { cursor ->
            val attrs = cacheColumns(cursor)
            ArrayList<T>(cursor.count).apply {
                while (cursor.moveToNext()) {
                    val item = mapper(cursor, attrs)
                    add(item)
                }
            }
        }
    }
}

/**
 * Checks run in order and the first failing one rejects. Example: with mediaTypeExclusive, one
 * image already selected and a video tapped, the call returns false before any count limit is
 * checked.
 */
internal fun MediaSelectionTracker<MediaItem>.canSelectMedia(
    selectionSpec: SelectionSpec,
    mediaItem: MediaItem?
): Boolean {
    if (mediaItem == null) {
        return false
    }
    if (selectionSpec.mediaTypeExclusive &&
        count { it.mediaType != mediaItem.mediaType } > 0
    ) {
        return false
    }
    if (count() >= selectionSpec.maxMediaCount) {
        // maximum amount of selected photos and videos is reached
        return false
    }
    if (mediaItem.isImage &&
        count { it.isImage } >= selectionSpec.maxImageCount
    ) {
        // maximum amount of selected photos is reached
        return false
    }
    if (mediaItem.isVideo &&
        count { it.isVideo } >= selectionSpec.maxVideoCount
    ) {
        // maximum amount of selected videos is reached
        return false
    }
    return true
}

/**
 * Any exception from the StorageManager lookup is turned into null.
 */
@Suppress("NOTHING_TO_INLINE")
@RequiresApi(Build.VERSION_CODES.Q)
internal inline fun Context.getStorageVolume(uri: Uri): StorageVolume? {
    return try {
        getSystemService(StorageManager::class.java).getStorageVolume(uri)
    } catch (e: Exception) {
        null
    }
}
internal val MimeTypeFilter.matchSymbol: String get() {
    // ALLOW means include: each type is matched with "=" and joined by OR; otherwise "!=" joined
    // by AND excludes all listed types.
    return if (mode == MimeTypeFilter.ALLOW) {
        "="
    } else {
        "!="
    }
}

/**
 * Pairs with matchSymbol: "=" terms are joined by OR and "!=" terms by AND.
 */
internal val MimeTypeFilter.linkSymbol: String get() {
    return if (mode == MimeTypeFilter.ALLOW) {
        "OR"
    } else {
        "AND"
    }
}

/**
 * Returns null when no key is set, and also whenever FilterStore returns null for the key.
 */
internal val SelectionSpec.selectFilters: Set<Filter>? get() {
    return selectFiltersKey?.let { FilterStore.getSelectFilters(it) }
}

internal val SelectionSpec.mimeTypeFilter: MimeTypeFilter? get() {
    return mimeTypeFilterKey?.let { FilterStore.getMimeTypeFilter(it) }
}

/**
 * The GIF check comes first, so a GIF gets the GIF layout even if other flags are set.
 */
internal val MediaItem.viewType get(): Int {
    return when {
        isGifImage -> R.layout.list_item_gif
        isVideo -> R.layout.list_item_video
        else -> R.layout.list_item_image
    }
}

/**
 * When media types are exclusive but mediaType is null, the overall maxMediaCount limit applies.
 */
internal fun SelectionSpec.getMaxSelectableCount(mediaType: Microfiche.MediaType?): Int {
    return if (mediaTypeExclusive) {
        when (mediaType) {
            Microfiche.MediaType.IMAGE -> maxImageCount
            Microfiche.MediaType.VIDEO -> maxVideoCount
            else -> maxMediaCount
        }
    } else {
        maxMediaCount
    }
}

/**
 * Negative durations are shown as zero.
 */
internal fun MediaItem.humanReadableDuration(): String {
    return humanReadableDuration(duration.coerceAtLeast(0L))
}

internal suspend fun MediaItem.loadHumanReadableDuration(context: Context): String {
    // A cached mLoadedVideoDuration skips the retriever entirely; only a successfully parsed
    // duration is cached.
    val value = mLoadedVideoDuration ?: withContext(Dispatchers.IO) {
        val retriever = MediaMetadataRetriever()
        try {
            // When generateFileUriForMedias accepts the path, the retriever reads the file path;
            // otherwise it reads the content uri.
            if (generateFileUriForMedias(path) != null) {
                retriever.setDataSource(path)
            } else {
                retriever.setDataSource(context, uri)
            }
            val duration = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
            )?.toLongOrNull()?.apply {
                mLoadedVideoDuration = this
            }
            duration
        } catch (e: Exception) {
            -1L
        } finally {
            // Released on success and failure alike; a failing release cannot replace the result.
            runCatching { retriever.release() }
        }
    }
    // A missing duration (null) or a failed read (-1) both end up shown as zero.
    return humanReadableDuration(value?.coerceAtLeast(0L) ?: 0L)
}

internal suspend fun List<AlbumItem>.smartGrouping(showAll: Boolean = true): List<AlbumItem> {
    return withContext(Dispatchers.IO) {
        // The first item of each bucket becomes the accumulator with its count reset to 0, and
        // every item then adds 1. For example, three items with bucketId 5 give one album whose
        // count is 3, whose cover and name come from the first item.
        val albumMap = groupingBy { it.bucketId }
            .aggregate { _, accumulator: MutableAlbumItem?, element: AlbumItem, _ ->
                (accumulator ?: element.toMutableItem().apply { count = 0 }).apply {
                    count += 1
                }
            }
        val result = ArrayList<AlbumItem>(albumMap.size)
        albumMap.values.forEach {
            result.add(it.toAlbumItem())
        }
        if (showAll) {
            // The "all" entry is built from the grouped albums and placed first.
            listOf(createAllAlbumItem(result)) + result
        } else result
    }
}

internal fun AlbumItem.toMutableItem(): MutableAlbumItem {
    return MutableAlbumItem(bucketId, coverUri, _albumName, count)
}

/**
 * A null album is treated the same as the "all" album.
 */
internal fun AlbumItem?.isAllOrNull(): Boolean {
    return this?.isAll ?: true
}
