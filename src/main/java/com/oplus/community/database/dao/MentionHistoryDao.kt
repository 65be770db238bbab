/*
 * Room interface keeping a bounded history of mentioned users, read newest-first by ordinal;
 * callers compute the next ordinal, then insert with replace and trim to a limit in one
 * transaction.
 */
package com.oplus.community.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.oplus.community.common.entity.SlimUserInfo

@Dao
interface MentionHistoryDao {

    @Transaction
    @Query("SELECT * FROM mention_history ORDER BY ordinal DESC")
    suspend fun getAllHistory(): List<SlimUserInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: SlimUserInfo)

    @Update
    suspend fun update(info: SlimUserInfo)

    /**
     * Keeps the count rows with the highest ordinal and deletes the rest; count 0 empties the
     * table.
     */
    @Query("DELETE FROM mention_history WHERE user_id NOT IN (SELECT user_id FROM mention_history ORDER BY ordinal DESC LIMIT :count)")
    suspend fun shrinkTo(count: Int)

    @Query("DELETE FROM mention_history")
    suspend fun removeAllHistory()

    // Highest stored ordinal, bumped by one unless that entry already belongs to the given user
    @Transaction
    suspend fun getNextOrdinal(info: SlimUserInfo): Long {
        // Example: stored A=5, B=3; for A this gives max(5, 4)=5, for B max(6, 3)=6.
        val nextOrdinal: Long? = getAllHistory().maxOfOrNull {
            if (it.id == info.id) it.ordinal else it.ordinal + 1
        }
        // An empty history starts at 0.
        return nextOrdinal ?: 0
    }

    @Transaction
    suspend fun insert(info: SlimUserInfo, limit: Int) {
        insert(info)
        // Trimming runs after the replace, so the new row counts toward the limit.
        shrinkTo(limit)
    }
}
