/*
 * Fetches recommend pages from the server and turns every outcome into a Result. A body code other
 * than 200 becomes a ServerException. Caught failures are logged, unauthorized errors are passed
 * to handle(), and unknown-host errors are replaced with a localized network message. Both methods
 * share this handling and differ only in whether the paging cursor fields are sent.
 */
package com.oplus.community.threads.recommends.repository

import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.error.CommunityNetException
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.net.error.UnauthorizedException
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.handle
import com.oplus.community.gateway.OrbitServer
import com.oplus.community.logger.LogUtils
import com.oplus.community.resources.R
import com.oplus.community.threads.recommends.entity.RecommendInfoDTO
import com.oplus.community.threads.recommends.entity.RecommendListParams
import java.net.UnknownHostException

class DefaultRecommendListRepository : RecommendListRepository {
    /**
     * The proxy is built once per repository and reused by both calls.
     */
    private val recommendListService =
        OrbitServer.use(RecommendListService::class.java)

    /**
     * First page: only spu and limit are sent, so currentId and direction keep their null
     * defaults.
     */
    override suspend fun getRecommendList(params: RecommendListParams): Result<List<RecommendInfoDTO>> {
        try {
            val response = recommendListService.service.getRecommendList(
                params.spu, params.limit
            )
            // A completed request is not enough on its own. The body code must be 200, otherwise a
            // ServerException is thrown and caught below as Result.Error.
            if (response.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            // If data is null, the !! throws, and the catch below returns that exception as
            // Result.Error.
            return Result.Success(response.data!!)
        } catch (e: Exception) {
            // A ServerException was already logged with its code and message above, so only other
            // failures are logged here, with their stack.
            if (e !is ServerException) {
                // 非服务错误错误需要打印日志，异常包含堆栈信息
                LogUtils.e("CallServer", null, e)
            }
            if (e is UnauthorizedException) {
                e.handle()
            }
            // An unknown host means there is no connection, so the raw exception is swapped for a
            // readable message.
            if (e is UnknownHostException) {
                // 消息转换，提供良好的提示
                val exception = CommunityNetException(
                    BaseApp.instance.getNormalString(R.string.error_network_connection_failed)
                )
                return Result.Error(exception)
            }
            return Result.Error(e)
        }
    }

    /**
     * Next page: currentId and direction from params are also sent. Error handling matches
     * getRecommendList.
     */
    override suspend fun getRecommendListForNext(params: RecommendListParams): Result<List<RecommendInfoDTO>> {
        try {
            val response = recommendListService.service.getRecommendList(
                params.spu, params.limit, params.currentId, params.direction
            )
            if (response.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            return Result.Success(response.data!!)
        } catch (e: Exception) {
            if (e !is ServerException) {
                // 非服务错误错误需要打印日志，异常包含堆栈信息
                LogUtils.e("CallServer", null, e)
            }
            if (e is UnauthorizedException) {
                e.handle()
            }
            if (e is UnknownHostException) {
                // 消息转换，提供良好的提示
                val exception = CommunityNetException(
                    BaseApp.instance.getNormalString(R.string.error_network_connection_failed)
                )
                return Result.Error(exception)
            }
            return Result.Error(e)
        }
    }
}
