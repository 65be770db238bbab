/*
 * Declares the data contract for a thread's detail screen: loading the thread, bookmarking it, and
 * paging, posting, editing and deleting its comments and replies. It also covers searching and
 * fetching users, voting, reporting reading progress, and loading ad and campaign state. Every
 * method suspends, so callers run them from a coroutine. Most results come wrapped in Result, but
 * the user lookups return bare nullable data and several Result returns are themselves nullable,
 * so callers need two different null checks.
 */
package com.oplus.community.threads.details.repository

import com.oplus.community.common.entity.CommonListData
import com.oplus.community.common.entity.ResultOption
import com.oplus.community.common.entity.SlimUserInfo
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.result.Result
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.threads.details.entity.ArticleAdvertising
import com.oplus.community.threads.details.entity.CampaignDTO
import com.oplus.community.threads.details.entity.CommentEditParams
import com.oplus.community.threads.details.entity.CommentListParams
import com.oplus.community.threads.details.entity.CommentParams

interface ThreadsDetailsRepository {
    /**
     * One call serves both directions, with willIn choosing between adding the thread tid to the
     * bookmarks and taking it out; a null can come back as well as a failed Result.
     */
    suspend fun setInBookmark(tid: Long, willIn: Boolean): Result<Boolean>?

    suspend fun getArticleInfo(articleId: Long): Result<CircleArticle>

    suspend fun getComment(
        commentId: Long,
        threadId: Long,
    ): Result<CommentDTO>

    suspend fun getCommentWithReplies(
        commentId: Long,
        replyId: Long,
        limit: Int,
    ): Result<CommentDTO>

    /**
     * The hot, latest and earliest lists take the same CommentListParams and differ only in which
     * listing is requested.
     */
    suspend fun getCommentListForHot(params: CommentListParams): Result<CommonListData<CommentDTO>>

    suspend fun getCommentListForLatest(params: CommentListParams): Result<CommonListData<CommentDTO>>

    suspend fun getCommentListForEarliest(params: CommentListParams): Result<CommonListData<CommentDTO>>

    suspend fun removeCommentAndReply(
        articleId: Long,
        replyId: Long,
    ): Result<Boolean>?

    suspend fun commentOnArticle(params: CommentParams): Result<Long?>

    suspend fun editCommentOnArticle(params: CommentEditParams): Result<Long?>

    suspend fun getReplyList(
        commentId: Long,
        page: Int,
        limit: Int,
    ): Result<CommonListData<CommentDTO>>

    /**
     * Only a keyword is taken here, with no page or limit, and the result is not wrapped in
     * Result.
     */
    suspend fun queryUsers(keyword: String): CommonListData<SlimUserInfo>?

    suspend fun getFollowings(
        userId: Long,
        pageNumber: Int,
        pageSize: Int = 20,
    ): CommonListData<UserInfo>?

    suspend fun executeVote(
        id: Long,
        tid: Long,
    ): Result<List<ResultOption>>

    suspend fun viewArticle(articleId: Long): Result<Boolean>?

    suspend fun reportStartReading(articleId: Long): Result<Boolean>

    suspend fun reportFinishReading(articleId: Long): Result<Boolean>?

    suspend fun checkHasBrowsingTask(articleId: Long): Result<Boolean>

    /**
     * A successful Result may still carry null, so success alone does not guarantee an
     * ArticleAdvertising.
     */
    suspend fun loadArticleAdvertising(): Result<ArticleAdvertising?>

    suspend fun getCampaignStatusForArticle(
        tid: Long,
        campaignType: Int,
    ): Result<CampaignDTO?>

    /**
     * Returns a plain nullable list, and the ids have to become one string for the service's uids
     * query.
     */
    suspend fun batchQueryUsersById(ids: List<Long>): List<SlimUserInfo>?
}
