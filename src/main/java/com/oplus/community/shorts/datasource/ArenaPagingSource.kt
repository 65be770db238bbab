/*
 * Loads short-form pages from one content pool through ArenaRepository for the Paging library,
 * keyed by video id. A key with included set loads just that video's detail as a one-item page,
 * and points both its neighbor keys at the same video with included cleared. Those keys then load
 * lists in their direction from the edge video of the page. A null key, a thrown exception or a
 * non-success Result all come back as LoadResult.Error.
 */
package com.oplus.community.shorts.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.oplus.community.common.result.Result
import com.oplus.community.shorts.model.ShortformPage

class ArenaPagingSource(
    private val contentPoolId: Long,
    private val repository: ArenaRepository
) : PagingSource<ArenaPagingSource.ArenaPagingKey, ShortformPage>() {

    /**
     * Identifies the anchor video, which way to page from it, and whether to load that video
     * itself (true) or a list in the given direction (false).
     */
    data class ArenaPagingKey(
        val videoId: Long,
        val direction: ArenaRepository.Direction = ArenaRepository.Direction.FORWARD,
        val included: Boolean = true
    )

    /**
     * Refresh restarts at the item nearest the anchor with the default FORWARD and included=true,
     * so it reloads that single video first.
     */
    override fun getRefreshKey(state: PagingState<ArenaPagingKey, ShortformPage>): ArenaPagingKey? {
        return state.anchorPosition?.let {
            state.closestItemToPosition(it)
        }?.videoInfo?.let {
            ArenaPagingKey(it.id)
        }
    }

    private suspend fun getPageListExclusive(
        pagingKey: ArenaPagingKey,
        pageSize: Int
    ): LoadResult<ArenaPagingKey, ShortformPage> {
        val result = repository.getShortformPageList(contentPoolId, pagingKey.videoId, pagingKey.direction, pageSize)
        if (result is Result.Success) {
            val list = result.data
            // For a list with video ids 7, 8, 9 the keys are (7, BACKWARDS, false) and (9,
            // FORWARD, false); an empty list gives null keys, which stops paging that way.
            val prevKey = list.firstOrNull()?.videoInfo?.let {
                ArenaPagingKey(it.id, ArenaRepository.Direction.BACKWARDS, false)
            }
            val nextKey = list.lastOrNull()?.videoInfo?.let {
                ArenaPagingKey(it.id, ArenaRepository.Direction.FORWARD, false)
            }
            return LoadResult.Page(list, prevKey, nextKey)
        }
        // A result that is neither Success nor Error becomes NoSuchElementException; load turns
        // either throw into LoadResult.Error.
        val exception = (result as? Result.Error)?.exception ?: throw NoSuchElementException("Not success.")
        throw exception
    }

    private suspend fun getPageListIncluded(pagingKey: ArenaPagingKey): LoadResult<ArenaPagingKey, ShortformPage> {
        val result = repository.getShortformPageDetail(contentPoolId, pagingKey.videoId)
        if (result is Result.Success) {
            val page = result.data
            // Both neighbor keys reuse the anchor's id, so each side is fetched relative to the
            // video just shown.
            val prevKey = ArenaPagingKey(pagingKey.videoId, ArenaRepository.Direction.BACKWARDS, false)
            val nextKey = ArenaPagingKey(pagingKey.videoId, ArenaRepository.Direction.FORWARD, false)
            return LoadResult.Page(listOf(page), prevKey, nextKey)
        }
        val exception = (result as? Result.Error)?.exception ?: throw NoSuchElementException("Not success.")
        throw exception
    }

    /**
     * Allows a key equal to one already used without Paging rejecting it, since keys are built
     * from video ids rather than positions.
     */
    override val keyReuseSupported: Boolean
        get() = true

    override suspend fun load(params: LoadParams<ArenaPagingKey>): LoadResult<ArenaPagingKey, ShortformPage> {
        // Without a key there is no anchor video, so no default start is tried.
        val pagingKey = params.key ?: return LoadResult.Error(NullPointerException("The paging key is null."))
        return try {
            if (pagingKey.included) {
                getPageListIncluded(pagingKey)
            } else {
                getPageListExclusive(pagingKey, params.loadSize)
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    companion object {
        private const val TAG = "ArenaPagingSource"
    }
}
