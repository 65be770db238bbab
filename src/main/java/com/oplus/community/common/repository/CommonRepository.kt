/*
 * Declares the suspend contract for community actions on reports, articles, comments and users.
 * Every method except removeArticle wraps its outcome in Result, so callers must handle the
 * Success, Error, Loading and NETWORK cases.
 */
package com.oplus.community.common.repository

import com.oplus.community.common.entity.BlockBody
import com.oplus.community.common.entity.ReportType
import com.oplus.community.common.result.Result

interface CommonRepository {
    suspend fun getReportTypes(): Result<List<ReportType>>
    /**
     * The description may be null, so a report can carry only the reason picked from
     * getReportTypes.
     */
    suspend fun submitReport(
        contentType: Int, targetId: Long, reasonId: Long, description: String?
    ): Result<Boolean>

    suspend fun likeArticle(articleId: Long): Result<Boolean>
    suspend fun unlikeArticle(articleId: Long): Result<Boolean>

    suspend fun blockContent(blockBody: BlockBody): Result<Boolean>

    suspend fun stickyComment(
        articleId: Long, commentId: Long
    ): Result<Boolean>

    suspend fun unStickyComment(
        articleId: Long, commentId: Long
    ): Result<Boolean>

    suspend fun hideComment(threadId: Long, commentId: Long): Result<Boolean>

    suspend fun verifyForComment(
        articleId: Long, commentId: Long
    ): Result<Boolean>

    suspend fun removeVerifyForComment(
        articleId: Long, commentId: Long
    ): Result<Boolean>

    /**
     * parentCid is nullable, and removeFeatureForComment takes the same four arguments, so both
     * calls should get matching values.
     */
    suspend fun featureForComment(
        articleId: Long, commentId: Long, parentCid: Long?, contentType: Int
    ): Result<Boolean>

    suspend fun removeFeatureForComment(
        articleId: Long, commentId: Long, parentCid: Long?, contentType: Int
    ): Result<Boolean>

    suspend fun likeComment(id: Long, tid: Long): Result<Boolean>
    suspend fun unlikeComment(id: Long, tid: Long): Result<Boolean>

    suspend fun followSb(userId: Long): Result<Boolean>
    suspend fun unfollowSb(userId: Long): Result<Boolean>

    /**
     * Returns a bare Boolean rather than Result, so a failed call can't be told apart from a false
     * answer.
     */
    suspend fun removeArticle(circleId: Long, articleId: Long): Boolean
}
