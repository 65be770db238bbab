/*
 * Implements the shared community actions as suspend calls against one service handle from the
 * gateway: reporting, following, liking articles and comments, verifying, featuring, hiding and
 * pinning comments, removing articles, fetching report types and blocking content. Every method
 * except removeArticle sends its request through asRequest, which turns the response into
 * Result.Success or Result.Error. Calls that carry a typed body (Report, BlockBody) go through
 * commonService.service, while the others pass named parameters through a builder lambda. The only
 * state is the service handle created at construction, and the class is injected as a singleton.
 */
package com.oplus.community.data.repository

import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.BlockBody
import com.oplus.community.common.entity.Report
import com.oplus.community.common.entity.ReportType
import com.oplus.community.common.net.entity.Response
import com.oplus.community.common.net.error.CommunityNetException
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.net.error.UnauthorizedException
import com.oplus.community.common.repository.CommonRepository
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.handle
import com.oplus.community.data.retrofit.CommonService
import com.oplus.community.data.retrofit.use
import com.oplus.community.gateway.OrbitServer
import com.oplus.community.logger.LogUtils
import com.oplus.community.resources.R

import java.net.UnknownHostException

import javax.inject.Inject
import javax.inject.Singleton

/**
 * A implementation of [CommonRepository].
 *
 */
@Singleton
class DefaultCommonRepository @Inject constructor() : CommonRepository {

    /**
     * Created once, when the singleton is constructed, and shared by every method; comment and
     * article calls use it directly, while body-carrying calls use its service.
     */
    private val commonService = OrbitServer.use(CommonService::class.java)

    /**
     * Runs [block] and turns its response into a [Result]; a non-200 code becomes a [ServerException],
     * and any failure is logged and wrapped in [Result.Error].
     */
    private inline fun <S, T> S.asRequest(block: S.() -> Response<T>): Result<T> {
        // The whole body sits in one try, so the ServerException thrown below for a non-200 code
        // lands in the same catch as transport failures; a 200 response with null data fails at
        // the !! and also ends up as a Result.Error.
        return try {
            // Because asRequest is inline, this block may call the service's suspend functions
            // from inside the calling suspend method.
            val response = block()
            if (response.code != 200) {
                LogUtils.e(
                    "ResponseConverter",
                    "Request error, code: " + response.code + " message: " + response.errMsg
                )
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            Result.Success(response.data!!)
        } catch (e: Exception) {
            // ServerException is skipped here because its code and message were already logged
            // above, so the failure is not logged twice.
            if (e !is ServerException) {
                LogUtils.e("CallServer", null, e)
            }
            // Unauthorized failures get their handle() side effect but are still returned as an
            // ordinary error and not retried.
            if (e is UnauthorizedException) {
                e.handle()
            }
            // An unreachable host is replaced by a CommunityNetException carrying the app's
            // localized connection-failure text instead of the raw exception.
            if (e is UnknownHostException) {
                Result.Error(
                    CommunityNetException(
                        BaseApp.instance.getNormalString(R.string.error_network_connection_failed)
                    )
                )
            } else {
                Result.Error(e)
            }
        }
    }

    override suspend fun submitReport(
        contentType: Int,
        targetId: Long,
        reasonId: Long,
        description: String?
    ): Result<Boolean> {
        return commonService.service.asRequest {
            // The four arguments are packed into a single Report body rather than sent as named
            // parameters.
            submitReport(Report(contentType, targetId, reasonId, description))
        }
    }

    override suspend fun followSb(userId: Long): Result<Boolean> {
        return commonService.asRequest {
            followSb {
                // For example, followSb(42) sends uid=42; unfollowSb uses the same key.
                param("uid", userId)
            }
        }
    }

    override suspend fun unfollowSb(userId: Long): Result<Boolean> {
        return commonService.asRequest {
            unfollowSb {
                param("uid", userId)
            }
        }
    }

    /**
     * Unlike the other calls here, this one does not go through asRequest, so an exception thrown
     * by the request reaches the caller instead of becoming a Result.Error.
     */
    override suspend fun removeArticle(
        circleId: Long,
        articleId: Long
    ): Boolean {
        // Returns the raw data, so a non-200 response can still yield a server-supplied value; no
        // data counts as not removed.
        return commonService.removeArticle() {
            param("id", articleId)
        }.data == true
    }

    override suspend fun likeArticle(articleId: Long): Result<Boolean> {
        return commonService.asRequest {
            likeArticle() {
                param("id", articleId)
            }
        }
    }

    override suspend fun unlikeArticle(articleId: Long): Result<Boolean> {
        return commonService.asRequest {
            unlikeArticle() {
                param("id", articleId)
            }
        }
    }

    override suspend fun likeComment(id: Long, tid: Long): Result<Boolean> {
        return commonService.asRequest {
            likeComment() {
                param("id", id)
                param("tid", tid)
            }
        }
    }

    override suspend fun unlikeComment(id: Long, tid: Long): Result<Boolean> {
        return commonService.asRequest {
            unlikeComment() {
                param("id", id)
                param("tid", tid)
            }
        }
    }

    override suspend fun verifyForComment(articleId: Long, commentId: Long): Result<Boolean> {
        return commonService.asRequest {
            verifyForComment {
                // articleId goes out as tid and commentId as id, so verifyForComment(5, 9) sends
                // tid=5 and id=9; the other comment calls use the same mapping.
                param("tid", articleId)
                param("id", commentId)
            }
        }
    }

    override suspend fun removeVerifyForComment(articleId: Long, commentId: Long): Result<Boolean> {
        return commonService.asRequest {
            removeVerifyForComment() {
                param("tid", articleId)
                param("id", commentId)
            }
        }
    }

    override suspend fun featureForComment(
        articleId: Long,
        commentId: Long,
        parentCid: Long?,
        contentType: Int
    ): Result<Boolean> {
        return commonService.asRequest {
            featureForComment {
                param("tid", articleId)
                param("id", commentId)
                param("parentCid", parentCid)
                // The contentType argument is sent under the key commentType, and parentCid is
                // passed on as given, including when it is null.
                param("commentType", contentType)
            }
        }
    }

    override suspend fun removeFeatureForComment(
        articleId: Long,
        commentId: Long,
        parentCid: Long?,
        contentType: Int
    ): Result<Boolean> {
        return commonService.asRequest {
            removeFeatureForComment() {
                param("tid", articleId)
                param("id", commentId)
                param("parentCid", parentCid)
                param("commentType", contentType)
            }
        }
    }

    override suspend fun hideComment(threadId: Long, commentId: Long): Result<Boolean> {
        return commonService.asRequest {
            hideComment() {
                param("tid", threadId)
                param("id", commentId)
            }
        }
    }

    override suspend fun stickyComment(
        articleId: Long,
        commentId: Long
    ): Result<Boolean> {
        return commonService.asRequest {
            // The repository's sticky methods map to the service's stickComment and
            // unStickComment; the parameters are listed as id then tid, but the key-to-value
            // mapping matches the other comment calls.
            stickComment {
                param("id", commentId)
                param("tid", articleId)
            }
        }
    }

    override suspend fun unStickyComment(
        articleId: Long,
        commentId: Long
    ): Result<Boolean> {
        return commonService.asRequest {
            unStickComment {
                param("id", commentId)
                param("tid", articleId)
            }
        }
    }

    override suspend fun getReportTypes(): Result<List<ReportType>> {
        // Takes no arguments; on success the list of report types is the data of the Result.
        return commonService.service.asRequest { getReportTypes() }
    }

    override suspend fun blockContent(blockBody: BlockBody): Result<Boolean> {
        // The caller's BlockBody is sent unchanged as the request body.
        return commonService.service.asRequest { blockContent(blockBody) }
    }
}
