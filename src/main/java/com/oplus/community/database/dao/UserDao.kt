/*
 * Declares the Room reads and writes for the `users` table. `updateUserInfo` combines a lookup
 * with either a full replace or a partial update, all in one transaction.
 */
package com.oplus.community.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.oplus.community.common.entity.UserInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    @Query("select * from users WHERE id = :userId")
    suspend fun getUserInfo(userId: Long): UserInfo?

    @Query("select * from users order by id DESC LIMIT 1")
    fun getUserInfoFlow(): Flow<UserInfo?>

    /**
     * With no WHERE or ORDER BY, the query doesn't fix which row is returned when the table holds
     * several.
     */
    @Query("select * from users ")
    suspend fun getUserInfo(): UserInfo?

    @Query("DELETE FROM users")
    suspend fun removeAllUsers()

    /**
     * On a conflict, the existing row is deleted and the new record is inserted in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUserInfo(userInfo: UserInfo)

    /**
     * Writes only the columns that `UserInfo.Primary` carries, to the row whose primary key
     * matches. If no row matches, nothing changes.
     */
    @Update(entity = UserInfo::class)
    suspend fun updateUserPrimaryInfo(userInfo: UserInfo.Primary)

    // Saves the whole record when extras are wanted or the user isn't stored yet; otherwise only the primary fields are updated.
    @Transaction
    suspend fun updateUserInfo(userInfo: UserInfo, withExtras: Boolean = false) {
        if (withExtras || getUserInfo(userInfo.id) == null) {
            saveUserInfo(userInfo)
        } else updateUserPrimaryInfo(UserInfo.Primary.from(userInfo))
    }

    @Delete
    suspend fun deleteUserInfo(userInfo: UserInfo)
}
