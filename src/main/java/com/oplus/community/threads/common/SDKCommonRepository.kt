/*
 * Declares the suspend operations for blocking content, liking articles and comments, reporting,
 * following users, and comment moderation such as sticky, hide, feature and verify. Most methods
 * return Result<Boolean>. removeArticle returns a nullable Boolean instead, and getReportTypes
 * returns a Result holding a list.
 */
package com.oplus.community.threads.common

import com.oplus.community.common.entity.BlockBody
import com.oplus.community.common.entity.ReportType
import com.oplus.community.common.result.Result

interface SDKCommonRepository {

    suspend fun blockContent(blockBody: BlockBody): Result<Boolean>
    suspend fun likeArticle(articleId: Long): Result<Boolean>
    suspend fun unlikeArticle(articleId: Long): Result<Boolean>

    /**
     * Returns a plain Boolean? instead of a Result, so callers get no error payload from it.
     */
    suspend fun removeArticle(circleId: Long, articleId: Long): Boolean?
    suspend fun getReportTypes(): Result<List<ReportType>>

    /**
     * contentType is an Int code, and description may be null.
     */
    suspend fun submitReport(
        contentType: Int,
        targetId: Long,
        reasonId: Long,
        description: String?,
    ): Result<Boolean>

    suspend fun followSb(userId: Long): Result<Boolean>
    suspend fun unfollowSb(userId: Long): Result<Boolean>

    suspend fun stickyComment(articleId: Long, commentId: Long): Result<Boolean>
    suspend fun unStickyComment(articleId: Long, commentId: Long): Result<Boolean>
    suspend fun hideComment(threadId: Long, commentId: Long): Result<Boolean>
    /**
     * The comment id comes first and the thread id second.
     */
    suspend fun likeComment(id: Long, tid: Long): Result<Boolean>
    suspend fun unlikeComment(id: Long, tid: Long): Result<Boolean>

    /**
     * parentCid may be null; removeFeatureForComment takes the same parameters in the same order.
     */
    suspend fun featureForComment(
        articleId: Long,
        commentId: Long,
        parentCid: Long?,
        contentType: Int
    ): Result<Boolean>

    suspend fun removeFeatureForComment(
        articleId: Long,
        commentId: Long,
        parentCid: Long?,
        contentType: Int
    ): Result<Boolean>

    suspend fun verifyForComment(articleId: Long, commentId: Long): Result<Boolean>
    suspend fun removeVerifyForComment(articleId: Long, commentId: Long): Result<Boolean>

}
