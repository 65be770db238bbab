/*
 * Room data-access object for circle_following_info: a row is read or cleared by circle id, and
 * whole CircleFollowingBean rows are inserted, updated or deleted; every call suspends.
 */
package com.oplus.community.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.oplus.community.database.model.CircleFollowingBean

@Dao
abstract class CircleFollowingDao {

    /**
     * Null when no row has that circle id.
     */
    @Query("select * from circle_following_info where circle_id =:circleId")
    abstract suspend fun getCircleFollowingDataByCircleId(circleId: Long): CircleFollowingBean?

    @Query("delete from circle_following_info where circle_id =:circleId")
    abstract suspend fun deleteCircleFollowingDataByCircleId(circleId: Long)
    /**
     * REPLACE overwrites a row with the same primary key instead of failing, so calling this again
     * for a stored bean acts as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCircleFollowingData(circleFollowingBean: CircleFollowingBean)

    @Update
    abstract suspend fun updateCircleFollowingData(circleFollowingBean: CircleFollowingBean)

    @Delete
    abstract suspend fun deleteCircleFollowingData(circleFollowingBean: CircleFollowingBean)

    @Query("delete from circle_following_info")
    abstract suspend fun deleteAllCircleFollowingData()
}
