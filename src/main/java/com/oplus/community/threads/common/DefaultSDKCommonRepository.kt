/*
 * Implements SDKCommonRepository by sending requests through one service proxy from OrbitServer.
 * Nearly every method passes its request to callServer, which turns the response or any exception
 * into a Result. Most requests set their fields through a param lambda on the proxy. blockContent,
 * getReportTypes and submitReport instead call the proxy's underlying service with a body object.
 * removeArticle skips callServer and returns the response data directly.
 */
package com.oplus.community.threads.common

import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.BlockBody
import com.oplus.community.common.entity.Report
import com.oplus.community.common.entity.ReportType
import com.oplus.community.common.net.entity.Response
import com.oplus.community.common.net.error.CommunityNetException
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.net.error.UnauthorizedException
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.handle
import com.oplus.community.gateway.OrbitServer
import com.oplus.community.logger.LogUtils
import com.oplus.community.resources.R
import java.net.UnknownHostException

internal class DefaultSDKCommonRepository : SDKCommonRepository {

    /**
     * Created once per repository and shared by every method below.
     */
    private val commonService: SDKCommonServiceProxy =
        OrbitServer.use(SDKCommonService::class.java)

    /**
     * Runs a request and maps the response to a [Result]: any code other than 200 becomes a
     * [ServerException], an unknown host becomes a [CommunityNetException] with a localized message.
     */
    private inline fun <T> callServer(block: () -> Response<T>): Result<T> {
        // The ServerException thrown below is raised inside this try, so it reaches the same catch
        // and ends as Result.Error like any other failure.
        return try {
            val response = block()
            if (response.code != 200) {
                LogUtils.e(
                    "ResponseConverter",
                    "Request error, code: " + response.code + " message: " + response.errMsg
                )
                // A missing errMsg falls back to a fixed text: code 500 with a null errMsg becomes
                // ServerException(500, "Server error").
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            // A 200 response with null data throws here; the catch below turns that into
            // Result.Error.
            Result.Success(response.data!!)
        } catch (e: Exception) {
            // Server errors were already logged with their code and message above, so only other
            // exceptions are logged here.
            if (e !is ServerException) {
                LogUtils.e("CallServer", null, e)
            }
            // handle() runs as a side effect; the caller still gets Result.Error with the same
            // exception.
            if (e is UnauthorizedException) {
                e.handle()
            }
            // The original UnknownHostException is dropped, and the caller sees only the localized
            // connection-failure message.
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

    override suspend fun followSb(userId: Long): Result<Boolean> {
        return callServer {
            commonService.followSb { param("uid", userId) }
        }
    }

    override suspend fun unfollowSb(userId: Long): Result<Boolean> {
        return callServer { commonService.unfollowSb { param("uid", userId) } }
    }

    /**
     * The block body is sent as-is to the underlying service rather than through param.
     */
    override suspend fun blockContent(blockBody: BlockBody): Result<Boolean> = callServer {
        commonService.service.blockContent(blockBody)
    }

    /**
     * Not wrapped in callServer, so the response code is not checked and exceptions propagate to
     * the caller; null is returned when data is absent.
     */
    override suspend fun removeArticle(circleId: Long, articleId: Long): Boolean? =
        commonService.removeArticle { param("id", articleId) }.data

    override suspend fun likeArticle(articleId: Long): Result<Boolean> {
        return callServer {
            commonService.likeArticle {
                param("id", articleId)
            }
        }
    }

    override suspend fun unlikeArticle(articleId: Long): Result<Boolean> {
        return callServer {
            commonService.unlikeArticle({
                param("id", articleId)
            })
        }
    }

    override suspend fun stickyComment(articleId: Long, commentId: Long): Result<Boolean> {
        return callServer {
            // As in the other comment actions, "id" carries the comment id and "tid" the article
            // id.
            commonService.stickComment {
                param("id", commentId)
                param("tid", articleId)
            }
        }
    }

    override suspend fun unStickyComment(articleId: Long, commentId: Long): Result<Boolean> {
        return callServer {
            commonService.unStickComment({
                param("id", commentId)
                param("tid", articleId)
            })
        }
    }

    override suspend fun verifyForComment(articleId: Long, commentId: Long): Result<Boolean> {
        return callServer {
            commonService.verifyForComment {
                param(
                    "tid",
                    articleId
                )
                param("id", commentId)
            }
        }
    }

    override suspend fun removeVerifyForComment(
        articleId: Long,
        commentId: Long
    ): Result<Boolean> {
        return callServer {
            commonService.removeVerifyForComment {
                param(
                    "tid",
                    articleId
                )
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
        return callServer {
            commonService.featureForComment {
                param("tid", articleId)
                param("id", commentId)
                // parentCid may be null and is passed through unchanged, as is contentType.
                param("parentCid", parentCid)
                param("contentType", contentType)
            }
        }
    }

    override suspend fun removeFeatureForComment(
        articleId: Long,
        commentId: Long,
        parentCid: Long?,
        contentType: Int
    ): Result<Boolean> {
        return callServer {
            // Sends the same four fields as featureForComment so the server can find the same
            // comment to undo.
            commonService.removeFeatureForComment {
                param("tid", articleId)
                param("id", commentId)
                param("parentCid", parentCid)
                param("contentType", contentType)
            }
        }
    }

    override suspend fun getReportTypes(): Result<List<ReportType>> {
        // Returns the list unchanged, so the caller gets whatever reasons the server lists.
        return callServer { commonService.service.getReportTypes() }
    }

    override suspend fun submitReport(
        contentType: Int,
        targetId: Long,
        reasonId: Long,
        description: String?,
    ): Result<Boolean> {
        // Report is built positionally, so this argument order must match its constructor;
        // description may be null.
        val report = Report(
            contentType,
            targetId,
            reasonId,
            description
        )
        return callServer { commonService.service.submitReport(report) }
    }

    /**
     * Here id is the comment and tid the thread it belongs to.
     */
    override suspend fun likeComment(id: Long, tid: Long): Result<Boolean> =
        callServer {
            commonService.likeComment {
                param("id", id)
                param("tid", tid)
            }
        }

    override suspend fun unlikeComment(id: Long, tid: Long): Result<Boolean> =
        callServer {
            commonService.unlikeComment {
                param("id", id)
                param("tid", tid)
            }
        }

    /**
     * threadId goes in as "tid" and commentId as "id", matching the other comment requests.
     */
    override suspend fun hideComment(threadId: Long, commentId: Long): Result<Boolean> =
        callServer {
            commonService.hideComment {
                param("tid", threadId)
                param("id", commentId)
            }
        }
}
