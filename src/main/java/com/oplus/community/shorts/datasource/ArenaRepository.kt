/*
 * Declares the data calls for short-form screens: one video's page detail, a directional list
 * around a video, like, bookmark and follow toggles, favorite status and a guide visibility flow.
 * Each suspend call wraps its outcome in Result, which ArenaPagingSource unwraps.
 */
package com.oplus.community.shorts.datasource

import com.oplus.community.common.result.Result
import com.oplus.community.shorts.model.FavoriteState
import com.oplus.community.shorts.model.ShortformPage
import kotlinx.coroutines.flow.Flow

interface ArenaRepository {
    /**
     * ArenaPagingSource uses BACKWARDS for keys before a page's first item and FORWARD after its
     * last.
     */
    enum class Direction(val value: String) {
        FORWARD("next"), BACKWARDS("prev")
    }

    suspend fun getShortformPageDetail(contentPoolId: Long, videoId: Long): Result<ShortformPage>
    /**
     * limit falls back to 10 when omitted; ArenaPagingSource always passes the Paging load size.
     */
    suspend fun getShortformPageList(
        contentPoolId: Long,
        videoId: Long,
        direction: Direction,
        limit: Int = 10
    ): Result<List<ShortformPage>>

    suspend fun likeOrUnlikeArticle(articleId: Long, isLike: Boolean): Result<Boolean>
    suspend fun setInBookmark(articleId: Long, willIn: Boolean): Result<Boolean>
    suspend fun getFavoriteStatus(threadId: Long): Result<FavoriteState>
    suspend fun followSb(userId: Long): Result<Boolean>

    suspend fun unfollowSb(userId: Long): Result<Boolean>

    fun getShowGuideFlow(): Flow<Boolean>
}
