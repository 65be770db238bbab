/*
 * Suspending contract for reading, inserting, updating and deleting circle-following records, so
 * every call must run inside a coroutine.
 */
package com.oplus.community.data.repository

import com.oplus.community.database.model.CircleFollowingBean

interface CircleFollowingRepository {
    suspend fun deleteAllCircleFollowingData()

    suspend fun deleteCircleFollowingData(circleFollowingBean: CircleFollowingBean)

    suspend fun deleteCircleFollowingDataByCircleId(circleId: Long)

    /**
     * The nullable return lets callers handle a circle that has no stored record.
     */
    suspend fun getCircleFollowingDataByCircleId(circleId: Long): CircleFollowingBean?

    suspend fun insertCircleFollowingData(circleFollowingBean: CircleFollowingBean)

    suspend fun updateCircleFollowingData(circleFollowingBean: CircleFollowingBean)
}
