/*
 * Declares the Retrofit HTTP endpoints behind the thread-detail feature;
 * ThreadsDetailsServiceProxy obtains an implementation from the service creator and forwards calls
 * to it. GET methods send their arguments as query parameters, and Retrofit drops a null value
 * such as the default dummy. POST methods send either a typed body or a HashMap built by the
 * proxy. Results come back inside the shared Response wrapper, except getArticleInfoStr, which
 * returns the raw body text. Every path starts with a slash and so resolves from the host root,
 * except user/queryUserInfo, which Retrofit resolves against the base URL's path.
 */
package com.oplus.community.threads.details.repository

import com.oplus.community.common.entity.CommonListData
import com.oplus.community.common.entity.PostContentResult
import com.oplus.community.common.entity.ResultOption
import com.oplus.community.common.entity.SlimUserInfo
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.net.entity.Response
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.threads.details.entity.ArticleAdvertising
import com.oplus.community.threads.details.entity.CampaignDTO
import com.oplus.community.threads.details.entity.CommentBody
import com.oplus.community.threads.details.entity.CommentEditBody

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ThreadsDetailsService {
    /**
     * Body fields are free-form map entries, so nothing here checks which keys the server expects;
     * the whole Response may also be null.
     */
    @POST("/user/api/thread/v1/collection/add")
    suspend fun addIntoBookmark(
        @Body body: HashMap<String, Any>,
    ): Response<Boolean>?

    @POST("/task/api/task/v1/appPush/task/check")
    suspend fun checkHasBrowsingTask(
        @Body body: HashMap<String, Any>,
    ): Response<Boolean>?

    @GET("/ugc/api/ad/v1/get")
    suspend fun getAdvertisingInfo(): Response<ArticleAdvertising>

    @POST("/user/api/thread/v1/collection/remove")
    suspend fun removeOutBookmark(
        @Body body: HashMap<String, Any>,
    ): Response<Boolean>?

    // Same endpoint as getArticleInfo, returning the raw response body
    @GET("/ugc/api/thread/v6/get")
    suspend fun getArticleInfoStr(
        @Query("id") id: Long,
        @Query("dummy") dummy: String? = null,
    ): String?

    @GET("/ugc/api/thread/v6/get")
    suspend fun getArticleInfo(
        @Query("id") id: Long,
        @Query("dummy") dummy: String? = null,
    ): Response<CircleArticle>?

    @GET("/ugc/api/comment/v7/get")
    suspend fun getComment(
        @Query("id") commentId: Long,
        @Query("tid") articleId: Long,
    ): Response<CommentDTO>

    /**
     * The names cross over here: commentId goes out as parentCid and replyId goes out as id.
     */
    @GET("/ugc/api/comment/v7/getWithPage")
    suspend fun getCommentWithReplies(
        @Query("parentCid") commentId: Long,
        @Query("id") replyId: Long,
        @Query("limit") limit: Int,
    ): Response<CommentDTO>

    /**
     * The hot list comes from the mostLiked endpoint. This method and the latest and earliest
     * variants below share the tid, page and limit parameters and differ only in path.
     */
    @GET("/ugc/api/comment/v7/query/mostLiked")
    suspend fun getCommentListForHot(
        @Query("tid") tid: Long,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<CommonListData<CommentDTO>>

    @GET("/ugc/api/comment/v7/query/latest")
    suspend fun getCommentListForLatest(
        @Query("tid") tid: Long,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<CommonListData<CommentDTO>>

    @GET("/ugc/api/comment/v7/query/earliest")
    suspend fun getCommentListForEarliest(
        @Query("tid") tid: Long,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<CommonListData<CommentDTO>>

    @POST("/ugc/api/comment/v1/delete")
    suspend fun removeCommentAndReply(
        @Body body: HashMap<String, Any>,
    ): Response<Boolean>

    /**
     * Replies with a non-null Long inside the Response, while the repository exposes Long? for the
     * same call.
     */
    @POST("/ugc/api/comment/v4/create")
    suspend fun commentOnArticle(
        @Body body: CommentBody,
    ): Response<Long>

    @POST("/ugc/api/comment/v4/update")
    suspend fun editCommentOnArticle(
        @Body body: CommentEditBody,
    ): Response<Long>

    @GET("/ugc/api/comment/v7/query/reply")
    suspend fun getReplyList(
        @Query("parentCid") commentId: Long,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<CommonListData<CommentDTO>>

    /**
     * Paged here, though the repository's queryUsers takes only a keyword, so whatever implements
     * that method must choose page and limit.
     */
    @GET("/user/api/user/v1/page")
    suspend fun queryUsers(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<CommonListData<SlimUserInfo>>

    /**
     * All ids travel as one string in a single uids parameter, URL-encoded by Retrofit, rather
     * than as repeated query keys.
     */
    @GET("/user/api/user/v1/gets")
    suspend fun batchQueryUsersById(
        @Query("uids") users: String,
    ): Response<List<SlimUserInfo>>

    @GET("/user/api/following/v1/list")
    suspend fun getFollowings(
        @Query("uid") userId: Long,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<CommonListData<UserInfo>>

    /**
     * editComment and editReply use unversioned paths and reply with PostContentResult, unlike the
     * versioned comment update above, which replies with an id.
     */
    @POST("/comment/update")
    suspend fun editComment(
        @Body body: HashMap<String, Any>,
    ): Response<PostContentResult>

    @POST("/reply/update")
    suspend fun editReply(
        @Body body: HashMap<String, Any>,
    ): Response<PostContentResult>

    @POST("/ugc/api/thread/v6/poll/vote")
    suspend fun executeVote(
        @Body body: HashMap<String, Any>,
    ): Response<List<ResultOption>>

    /**
     * categoryId is a String here, unlike the Long ids used elsewhere, and the whole Response may
     * be null.
     */
    @GET("/circle/api/thread/v1/category")
    suspend fun getArticlesInKindOfCircles(
        @Query("categoryId") id: String,
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<CommonListData<CircleArticle>>?

    @POST("/ugc/api/thread/v1/view/stat")
    suspend fun viewArticle(
        @Body body: HashMap<String, Any>,
    ): Response<Boolean>

    /**
     * Paging for this list goes in the posted map, not in query parameters.
     */
    @POST("/article/queryLatestArticleList")
    suspend fun getCircleArticleList(
        @Body body: HashMap<String, Any>,
    ): Response<CommonListData<CircleArticle>>?

    @POST("user/queryUserInfo")
    suspend fun getUserInfo(
        @Body body: HashMap<String, Any>,
    ): Response<UserInfo>?

    @POST("/task/api/task/v1/appPush/task/start")
    suspend fun reportStartReading(
        @Body body: HashMap<String, Any>,
    ): Response<Boolean>?

    @POST("/task/api/task/v1/appPush/task/finish")
    suspend fun reportFinishReading(
        @Body body: HashMap<String, Any>,
    ): Response<Boolean>?

    @GET("/operating-platform/campaign/api/get-status")
    suspend fun getCampaignStatusForArticle(
        @Query("tid") tid: Long,
        @Query("campaignType") campaignType: Int,
    ): Response<CampaignDTO>
}
