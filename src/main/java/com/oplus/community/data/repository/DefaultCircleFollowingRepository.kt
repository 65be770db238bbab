/*
 * Implements the circle-following contract by passing each call straight to the injected
 * CircleFollowingDao, with no caching, checks or thread switching of its own. Because every method
 * is suspending and only delegates, it inherits the DAO's dispatcher and error behavior. A missing
 * record comes back from the lookup as null.
 */
package com.oplus.community.data.repository

import com.oplus.community.database.dao.CircleFollowingDao
import com.oplus.community.database.model.CircleFollowingBean
import javax.inject.Inject

class DefaultCircleFollowingRepository @Inject constructor(
    private val circleFollowingDao: CircleFollowingDao
) : CircleFollowingRepository {

    override suspend fun getCircleFollowingDataByCircleId(circleId: Long): CircleFollowingBean? {
        return circleFollowingDao.getCircleFollowingDataByCircleId(circleId)
    }

    override suspend fun insertCircleFollowingData(circleFollowingBean: CircleFollowingBean) {
        circleFollowingDao.insertCircleFollowingData(circleFollowingBean)

    }

    override suspend fun updateCircleFollowingData(circleFollowingBean: CircleFollowingBean) {

        circleFollowingDao.updateCircleFollowingData(circleFollowingBean)
    }

    override suspend fun deleteCircleFollowingData(circleFollowingBean: CircleFollowingBean) {
        circleFollowingDao.deleteCircleFollowingData(circleFollowingBean)

    }

    override suspend fun deleteAllCircleFollowingData() {
        circleFollowingDao.deleteAllCircleFollowingData()
    }

    /**
     * Deletes by circle id alone, unlike deleteCircleFollowingData, which takes the whole bean.
     */
    override suspend fun deleteCircleFollowingDataByCircleId(circleId: Long) {

        circleFollowingDao.deleteCircleFollowingDataByCircleId(circleId)
    }

}
