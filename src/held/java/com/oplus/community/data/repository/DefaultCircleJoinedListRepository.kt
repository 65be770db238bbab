/*
 * Loads a user's joined, recommended and category circle lists and sends join and sort requests
 * through one service proxy from OrbitServer, returning each outcome as a Result. The list calls
 * run inside asResult and change the returned DTOs in place before the caller sees them. The join
 * request checks the response code itself and turns every exception into Result.Error.
 */
package com.oplus.community.data.repository

import com.oplus.community.common.entity.CircleInfoDTO
import com.oplus.community.common.entity.CircleParams
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.net.error.UnauthorizedException
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.handle
import com.oplus.community.data.retrofit.CircleJoinedListService
import com.oplus.community.data.retrofit.CircleJoinedListServiceProxy
import com.oplus.community.data.retrofit.use
import com.oplus.community.gateway.OrbitServer
import com.oplus.community.logger.LogUtils
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

/**
 * Default CircleJoinedListRepository implementation.
 */
@ViewModelScoped
class DefaultCircleJoinedListRepository @Inject constructor(
) : CircleJoinedListRepository {
    /**
     * Created once per repository and shared by every call, either invoked with a lambda that
     * receives the service or used through its own request methods.
     */
    private val myCircleService: CircleJoinedListServiceProxy =
        OrbitServer.use(CircleJoinedListService::class.java)

    override suspend fun getCircleCategoryList(type: Int) = asResult {
        myCircleService { service ->
            service.getCircleCategoryList(type)
        }
    }

    override suspend fun getCircleJoinedList(circleParams: CircleParams): Result<List<CircleInfoDTO>> {
        return asResult {
            myCircleService { service ->
                service.getCircleJoinedList(circleParams.type).apply {
                    // A null data list leaves the response unchanged; with articleId 5, only the
                    // item with id 5 ends up checked and all others are unchecked.
                    this.data?.forEach { it ->
                        it.isChecked = it.id == circleParams.articleId
                        // Entries with id -1 are converted using the params' hint instead of being
                        // shown as an ordinary circle.
                        if (it.id == -1L) {
                            it.convertToProfileForCircle(circleParams.hint)
                        }
                    }
                }
            }
        }
    }

    override suspend fun getCircleRecommendList(circleParams: CircleParams): Result<List<CircleInfoDTO>> {
        return asResult {
            myCircleService { service ->
                service.getCircleRecommendList(circleParams.type).apply {
                    this.data?.forEach { it ->
                        it.setRecommendFlagForCircle()
                    }
                }
            }
        }
    }

    override suspend fun requestToJoinCircle(
        circleId: Long,
        reason: String?
    ): Result<Boolean> {
        // Unknown-host failures are returned as they are, without the connection-error message
        return try {
            val response = myCircleService.run {
                requestToJoinCircle {
                    param("id", circleId)
                    // A null reason leaves out applyReason entirely.
                    reason?.let {
                        param("applyReason", it)
                    }
                }
            }
            // Any code other than 200 is thrown so the catch below returns it as Result.Error.
            if (response.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            Result.Success(response.data!!)
        } catch (e: Exception) {
            // ServerException was already logged above, so it is not logged a second time here.
            if (e !is ServerException) {
                LogUtils.e("CallServer", null, e)
            }
            // An unauthorized failure is handled and then still returned as an error.
            if (e is UnauthorizedException) {
                e.handle()
            }
            Result.Error(e)
        }
    }

    override suspend fun setCircleJoinedListSort(ids: List<Long>): Result<Boolean> {
        return asResult {
            myCircleService {
                it.setCircleJoinedListSort(ids)
            }
        }
    }
}
