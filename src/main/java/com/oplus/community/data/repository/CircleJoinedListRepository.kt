/*
 * Suspending contract for circle lists (joined, recommended and by category), for reordering
 * joined circles, and for requesting to join a circle. Each call wraps its outcome in Result
 * rather than returning bare data.
 */
package com.oplus.community.data.repository

import com.oplus.community.common.entity.CircleCategoryDTO
import com.oplus.community.common.entity.CircleInfoDTO
import com.oplus.community.common.entity.CircleParams
import com.oplus.community.common.result.Result

interface CircleJoinedListRepository {
    suspend fun getCircleJoinedList(circleParams: CircleParams): Result<List<CircleInfoDTO>>
    suspend fun getCircleCategoryList(type: Int): Result<List<CircleCategoryDTO>>
    suspend fun getCircleRecommendList(circleParams: CircleParams): Result<List<CircleInfoDTO>>
    /**
     * Takes the joined circles' ids in the order they should be kept.
     */
    suspend fun setCircleJoinedListSort(ids: List<Long>): Result<Boolean>
    suspend fun requestToJoinCircle(circleId: Long, reason: String?): Result<Boolean>
}
