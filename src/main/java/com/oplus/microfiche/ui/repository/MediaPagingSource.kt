/*
 * Paging source keyed by Int page numbers yielding MediaItem entries; getRefreshKey picks which
 * page to reload around the user's position.
 */
package com.oplus.microfiche.ui.repository

import android.content.ContentResolver

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.oplus.microfiche.entity.SelectionSpec
import com.oplus.microfiche.internal.entity.MediaItem

/**
 * Paging source for media items; loading is not implemented yet
 */
class MediaPagingSource(
    private val contentResolver: ContentResolver,
    private val selectionSpec: SelectionSpec,
) : PagingSource<Int, MediaItem>() {

    /**
     * From the page closest to the anchor: prevKey 2 gives 3; with no prevKey and nextKey 1 gives
     * 0; no anchor gives null.
     */
    override fun getRefreshKey(state: PagingState<Int, MediaItem>): Int? {
        return state.anchorPosition?.let {
            val page = state.closestPageToPosition(it)
            val previousPage = page?.prevKey
            if (previousPage != null) {
                previousPage + 1
            } else {
                page?.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaItem> {
        return try {
            val pageNumber = params.key
            TODO()
        } catch (e: Exception) {
            // Any Exception raised while loading is returned as an error result instead of being
            // thrown.
            LoadResult.Error(e)
        }
    }
}
