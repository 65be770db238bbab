/*
 * Implements the thread-details repository on top of a service proxy from OrbitServer, turning
 * each server envelope into Result.Success or Result.Error. Many calls go through resultWrap,
 * which checks for code 200, unwraps data, logs failures other than ServerException and calls
 * handle() on an UnauthorizedException before returning it as an error. Several methods repeat the
 * same steps inline instead. getArticleInfo parses raw JSON itself so it can map code 401 and
 * attach extra error data. The three user queries at the end skip wrapping entirely, so their
 * exceptions reach the caller.
 */
package com.oplus.community.threads.details.repository

import com.oplus.community.common.entity.CommonListData
import com.oplus.community.common.entity.ResultOption
import com.oplus.community.common.entity.SlimUserInfo
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.net.entity.Response
import com.oplus.community.common.net.entity.generateSpecialError
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.net.error.UnauthorizedException
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.handle
import com.oplus.community.common.utils.updatePage
import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.gateway.OrbitServer
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.threads.details.entity.ArticleAdvertising
import com.oplus.community.threads.details.entity.CampaignDTO
import com.oplus.community.threads.details.entity.CommentEditParams
import com.oplus.community.threads.details.entity.convertCommentEditBody
import com.oplus.community.threads.details.entity.CommentListParams
import com.oplus.community.threads.details.entity.CommentParams
import com.oplus.community.threads.details.entity.convertCommentBody

import org.json.JSONObject

/**
 * Holds no state besides the proxy, so calls do not depend on each other or on call order.
 */
class DefaultThreadsDetailsRepository : ThreadsDetailsRepository {
    /**
     * Access network services.
     */
    private val threadsDetailsService: ThreadsDetailsServiceProxy = OrbitServer.use(ThreadsDetailsService::class.java)

    /**
     * Runs a request and maps the response to a [Result]: no response or a code other than 200
     * becomes a [ServerException]; unauthorized failures are handled and still returned as errors.
     */
    private inline fun <T> resultWrap(block: () -> Response<T>?): Result<T> {
        // The try also covers block(), so exceptions thrown while sending or parsing the request
        // become Result.Error instead of escaping the suspend call.
        return try {
            // A null response becomes a ServerException with code -1, so callers see the same
            // error type as for a server-side failure.
            val response = block() ?: throw ServerException(-1, "Server error")
            if (response.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            // A 200 response with null data makes the !! throw inside the try. That exception is
            // caught, logged and returned as Result.Error, so Success never holds null.
            Result.Success(response.data!!)
        } catch (e: Exception) {
            // A non-200 response was already logged before being thrown as ServerException, so
            // only other failures are logged here.
            if (e !is ServerException) {
                LogUtils.e("CallServer", null, e)
            }
            // handle() runs as a side effect, but the caller still gets Result.Error, so it must
            // handle the failure too.
            if (e is UnauthorizedException) {
                e.handle()
            }
            Result.Error(e)
        }
    }

    /**
     * Get article by id
     */
    override suspend fun getArticleInfo(articleId: Long): Result<CircleArticle> {
        return try {
            val service = threadsDetailsService.service
            // The service returns the body as a raw string, so code, data and msg are read by
            // hand. A missing key makes getInt or getString throw JSONException, which ends as
            // Result.Error.
            val jsonData = service.getArticleInfoStr(articleId)
            val bodyJson = JSONObject(jsonData)
            val code = bodyJson.getInt("code")
            // data is read as a string before code is checked so that, on failure, it can go to
            // generateSpecialError and travel with the ServerException.
            val data = bodyJson.getString("data")
            val message = bodyJson.getString("msg")
            if (code != 200) {
                // Only 401 becomes UnauthorizedException, which then reaches handle() in the catch
                // below. Every other non-200 code becomes a ServerException.
                if (code == 401) {
                    throw UnauthorizedException(message)
                } else {
                    throw ServerException(
                        code,
                        message,
                        generateSpecialError(data)
                    )
                }
            }
            // If deserialisation yields null, the !! below throws and the call returns
            // Result.Error.
            val result = GsonUtils.fromJson(data, CircleArticle::class.java)
            Result.Success(result!!)
        } catch (e: Exception) {
            if (e !is ServerException) {
                LogUtils.e("CallServer", null, e)
            }
            if (e is UnauthorizedException) {
                e.handle()
            }
            Result.Error(e)
        }
    }

    /**
     * Read start report
     */
    override suspend fun reportStartReading(articleId: Long): Result<Boolean> {
        return resultWrap {
            threadsDetailsService.reportStartReading {
                // Start, finish and task-check reports all send the same action value and
                // contentId. Only the proxy method called tells them apart.
                param("action", 2000)
                param("contentId", articleId)
            }
        }
    }

    /**
     * Read end report
     */
    override suspend fun reportFinishReading(articleId: Long): Result<Boolean> {
        return resultWrap {
            threadsDetailsService.reportFinishReading {
                param("action", 2000)
                param("contentId", articleId)
            }
        }
    }

    /**
     * Check if the user has a browsing task.
     */
    override suspend fun checkHasBrowsingTask(articleId: Long): Result<Boolean> {
        return resultWrap {
            threadsDetailsService.checkHasBrowsingTask {
                param("action", 2000)
                param("contentId", articleId)
            }
        }
    }

    /**
     * Get article advertising info
     */
    override suspend fun loadArticleAdvertising(): Result<ArticleAdvertising?> {
        return try {
            // Runs the same checks as resultWrap, but the response is used without a null check.
            val response = threadsDetailsService.getAdvertisingInfo()
            if (response.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            // Although the return type allows null, null data throws here and comes back as
            // Result.Error, never as Success(null).
            Result.Success(response.data!!)
        } catch (e: Exception) {
            if (e !is ServerException) {
                LogUtils.e("CallServer", null, e)
            }
            if (e is UnauthorizedException) {
                e.handle()
            }
            Result.Error(e)
        }
    }

    /**
     * Get activity information corresponding to the article according to tid.
     */
    override suspend fun getCampaignStatusForArticle(
        tid: Long,
        campaignType: Int
    ): Result<CampaignDTO?> {
        return resultWrap {
            threadsDetailsService.service.getCampaignStatusForArticle(tid, campaignType)
        }
    }

    /**
     * Post favorites or cancel favorites
     */
    override suspend fun setInBookmark(tid: Long, willIn: Boolean): Result<Boolean> {
        return try {
            // willIn picks the endpoint: true adds the bookmark, false removes it. Both send the
            // thread id under the key "id".
            val response = if (willIn) {
                threadsDetailsService.addIntoBookmark {
                    param("id", tid)
                }
            } else {
                threadsDetailsService.removeOutBookmark {
                    param("id", tid)
                }
            }
            // A null response fails at the !! with a NullPointerException, which is logged and
            // returned as Result.Error. resultWrap would give a ServerException with code -1 here.
            if (response!!.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            Result.Success(response.data!!)
        } catch (e: Exception) {
            if (e !is ServerException) {
                LogUtils.e("CallServer", null, e)
            }
            if (e is UnauthorizedException) {
                e.handle()
            }
            Result.Error(e)
        }
    }

    /**
     * Post a comment
     */
    override suspend fun commentOnArticle(params: CommentParams): Result<Long?> {
        return resultWrap {
            // convertCommentBody turns the params into the request body. On success the Result
            // carries the value of the response's data field.
            threadsDetailsService.service
                .commentOnArticle(params.convertCommentBody())
        }
    }

    override suspend fun editCommentOnArticle(params: CommentEditParams): Result<Long?> {
        return resultWrap {
            threadsDetailsService.service
                .editCommentOnArticle(params.convertCommentEditBody())
        }
    }

    /**
     * Load comment list for hot.
     */
    override suspend fun getCommentListForHot(
        params: CommentListParams
    ): Result<CommonListData<CommentDTO>> {
        // updatePage runs on the Result after wrapping, whether it is Success or Error, with the
        // request's own page and limit. For example, page 2 with limit 20 passes 2 and 20.
        return resultWrap {
            threadsDetailsService.service.getCommentListForHot(
                params.tid,
                params.page,
                params.limit
            )
        }.updatePage(params.page, params.limit)
    }

    /**
     * Load comment list for earliest.
     */
    override suspend fun getCommentListForEarliest(
        params: CommentListParams
    ): Result<CommonListData<CommentDTO>> {
        // Same flow as the hot list; only the service endpoint decides the sort order.
        return resultWrap {
            threadsDetailsService.service.getCommentListForEarliest(
                params.tid,
                params.page,
                params.limit
            )
        }.updatePage(params.page, params.limit)
    }

    /**
     * Load comment list for latest.
     */
    override suspend fun getCommentListForLatest(
        params: CommentListParams
    ): Result<CommonListData<CommentDTO>> {
        // Same flow as the hot list, using the latest-first endpoint.
        return resultWrap {
            threadsDetailsService.service.getCommentListForLatest(
                params.tid,
                params.page,
                params.limit
            )
        }.updatePage(params.page, params.limit)
    }

    /**
     * Load comment by commentId
     */
    override suspend fun getComment(
        commentId: Long,
        threadId: Long,
    ): Result<CommentDTO> {
        return try {
            // Both the comment id and the thread id are sent. Error handling matches resultWrap,
            // written out inline.
            val response = threadsDetailsService.service.getComment(
                commentId,
                threadId,
            )
            if (response.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            Result.Success(response.data!!)
        } catch (e: Exception) {
            if (e !is ServerException) {
                LogUtils.e("CallServer", null, e)
            }
            if (e is UnauthorizedException) {
                e.handle()
            }
            Result.Error(e)
        }
    }

    /**
     * Load a comment together with its replies.
     */
    override suspend fun getCommentWithReplies(
        commentId: Long,
        replyId: Long,
        limit: Int
    ): Result<CommentDTO> {
        return try {
            // replyId and limit go to the server unchanged.
            val response = threadsDetailsService.service.getCommentWithReplies(commentId, replyId, limit)
            if (response.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            Result.Success(response.data!!)
        } catch (e: Exception) {
            if (e !is ServerException) {
                LogUtils.e("CallServer", null, e)
            }
            if (e is UnauthorizedException) {
                e.handle()
            }
            Result.Error(e)
        }
    }

    /**
     * Load reply list.
     */
    override suspend fun getReplyList(
        commentId: Long,
        page: Int,
        limit: Int
    ): Result<CommonListData<CommentDTO>> {
        // The Result is built first so that updatePage applies to success and error alike,
        // matching the comment-list loads.
        val result: Result<CommonListData<CommentDTO>> = try {
            val response = threadsDetailsService.service.getReplyList(commentId, page, limit)
            if (response.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            Result.Success(response.data!!)
        } catch (e: Exception) {
            if (e !is ServerException) {
                LogUtils.e("CallServer", null, e)
            }
            if (e is UnauthorizedException) {
                e.handle()
            }
            Result.Error(e)
        }
        return result.updatePage(page, limit)
    }

    /**
     * remove comment and reply
     */
    override suspend fun removeCommentAndReply(
        articleId: Long,
        replyId: Long,
    ): Result<Boolean> {
        return resultWrap {
            threadsDetailsService.removeCommentAndReply {
                // The article id is sent under "tid" and the reply id under "id". The same call
                // covers top-level comments and replies.
                param("tid", articleId)
                param("id", replyId)
            }
        }
    }

    /**
     * vote
     */
    override suspend fun executeVote(id: Long, tid: Long): Result<List<ResultOption>> {
        return try {
            // The response is used without a null check. A non-200 code becomes a ServerException
            // carrying the server's message.
            val response = threadsDetailsService.executeVote {
                param("id", id)
                param("tid", tid)
            }
            if (response.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            Result.Success(response.data!!)
        } catch (e: Exception) {
            if (e !is ServerException) {
                LogUtils.e("CallServer", null, e)
            }
            if (e is UnauthorizedException) {
                e.handle()
            }
            Result.Error(e)
        }
    }

    /**
     * Only the article id is sent. The Boolean comes from the response data via resultWrap.
     */
    override suspend fun viewArticle(articleId: Long): Result<Boolean> {
        return resultWrap {
            threadsDetailsService.viewArticle {
                param("id", articleId)
            }
        }
    }

    /**
     * query following users
     */
    override suspend fun getFollowings(
        userId: Long,
        pageNumber: Int,
        pageSize: Int
    ): CommonListData<UserInfo>? {
        // There is no try and no code check: data is returned whatever the response code, and
        // network or parsing exceptions go to the caller.
        return threadsDetailsService.service.getFollowings(userId, pageNumber, pageSize).data
    }

    override suspend fun batchQueryUsersById(ids: List<Long>): List<SlimUserInfo>? {
        // Ids are sent as one comma-joined string. For example, [3, 5, 8] becomes "3,5,8". As with
        // getFollowings, the code is not checked and nothing is caught.
        return threadsDetailsService.service.batchQueryUsersById(ids.joinToString(",")).data
    }

    override suspend fun queryUsers(keyword: String): CommonListData<SlimUserInfo>? {
        // Page 1 and size 30 are fixed, so at most the first 30 matches for the keyword are
        // requested, and no later page can be loaded.
        return threadsDetailsService.service.queryUsers(keyword, 1, 30).data
    }
}
