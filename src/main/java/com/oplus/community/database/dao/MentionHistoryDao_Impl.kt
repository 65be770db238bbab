/*
 * Stores and reads mention-history entries, `SlimUserInfo` rows in the `mention_history` table,
 * through Room's connection-based API. Two statement adapters, built once in `init`, bind an
 * entity's fields to positional parameters: one for an insert-or-replace and one for an update
 * keyed by `user_id`. `getAllHistory` reverses that mapping and rebuilds a nullable
 * `UserDecoration` from three flattened columns. The limited `insert` and `getNextOrdinal` run the
 * interface's default bodies inside one transaction. `shrinkTo` trims the table to the rows with
 * the highest `ordinal`.
 */
package com.oplus.community.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.oplus.community.common.entity.SlimUserInfo
import com.oplus.community.common.entity.UserDecoration
import kotlin.reflect.KClass

class MentionHistoryDao_Impl(
    __db: RoomDatabase
) : MentionHistoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSlimUserInfo: EntityInsertAdapter<SlimUserInfo>

  private val __updateAdapterOfSlimUserInfo: EntityDeleteOrUpdateAdapter<SlimUserInfo>
  init {
    this.__db = __db
    // With OR REPLACE, a row that conflicts on a uniqueness constraint is replaced instead of the
    // insert failing.
    this.__insertAdapterOfSlimUserInfo = object : EntityInsertAdapter<SlimUserInfo>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `mention_history` (`user_id`,`name`,`avatar`,`identity_tag`,`timestamp`,`ordinal`,`decoration_splash`,`decoration_avatar_frame`,`decoration_user_background`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Parameters are 1-based and follow the column list of the query, so `ordinal` goes to 6 and
      // the three decoration fields go to 7, 8 and 9.
      protected override fun bind(statement: SQLiteStatement, entity: SlimUserInfo) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.nickname)
        statement.bindText(3, entity.avatar)
        val _tmpIdentityTag: String? = entity.identityTag
        if (_tmpIdentityTag == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpIdentityTag)
        }
        statement.bindLong(5, entity.updateTimestamp)
        statement.bindLong(6, entity.ordinal)
        // A null decoration writes NULL to all three decoration columns. A present one binds each
        // field on its own, so a decoration with only `avatarFrame` set writes NULL, text, NULL.
        val _tmpUserDecoration: UserDecoration? = entity.userDecoration
        if (_tmpUserDecoration != null) {
          val _tmpSplashImage: String? = _tmpUserDecoration.splashImage
          if (_tmpSplashImage == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpSplashImage)
          }
          val _tmpAvatarFrame: String? = _tmpUserDecoration.avatarFrame
          if (_tmpAvatarFrame == null) {
            statement.bindNull(8)
          } else {
            statement.bindText(8, _tmpAvatarFrame)
          }
          val _tmpUserBackground: String? = _tmpUserDecoration.userBackground
          if (_tmpUserBackground == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpUserBackground)
          }
        } else {
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
        }
      }
    }
    // With UPDATE OR ABORT, a constraint violation stops the statement and undoes its changes. The
    // row is found by the entity's own id, so an id that isn't in the table updates nothing.
    this.__updateAdapterOfSlimUserInfo = object : EntityDeleteOrUpdateAdapter<SlimUserInfo>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `mention_history` SET `user_id` = ?,`name` = ?,`avatar` = ?,`identity_tag` = ?,`timestamp` = ?,`ordinal` = ?,`decoration_splash` = ?,`decoration_avatar_frame` = ?,`decoration_user_background` = ? WHERE `user_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SlimUserInfo) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.nickname)
        statement.bindText(3, entity.avatar)
        val _tmpIdentityTag: String? = entity.identityTag
        if (_tmpIdentityTag == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpIdentityTag)
        }
        statement.bindLong(5, entity.updateTimestamp)
        statement.bindLong(6, entity.ordinal)
        val _tmpUserDecoration: UserDecoration? = entity.userDecoration
        if (_tmpUserDecoration != null) {
          val _tmpSplashImage: String? = _tmpUserDecoration.splashImage
          if (_tmpSplashImage == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpSplashImage)
          }
          val _tmpAvatarFrame: String? = _tmpUserDecoration.avatarFrame
          if (_tmpAvatarFrame == null) {
            statement.bindNull(8)
          } else {
            statement.bindText(8, _tmpAvatarFrame)
          }
          val _tmpUserBackground: String? = _tmpUserDecoration.userBackground
          if (_tmpUserBackground == null) {
            statement.bindNull(9)
          } else {
            statement.bindText(9, _tmpUserBackground)
          }
        } else {
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
        }
        // Parameter 10 fills the WHERE clause with the same id bound at 1, so `user_id` is
        // rewritten to its current value.
        statement.bindLong(10, entity.id)
      }
    }
  }

  /**
   * Runs on a writable connection and replaces any row that conflicts.
   */
  public override suspend fun insert(slimUserInfo: SlimUserInfo): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSlimUserInfo.insert(_connection, slimUserInfo)
  }

  /**
   * Runs the interface's default `insert(slimUserInfo, limit)` through `super` inside one
   * transaction, so all its statements commit or fail together.
   */
  public override suspend fun insert(slimUserInfo: SlimUserInfo, limit: Int): Unit = performInTransactionSuspending(__db) {
    super@MentionHistoryDao_Impl.insert(slimUserInfo, limit)
  }

  public override suspend fun getAllHistory(): List<SlimUserInfo> {
    // Highest `ordinal` first, so the entry with the largest ordinal leads the list.
    val _sql: String = "SELECT * FROM mention_history ORDER BY ordinal DESC"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are resolved once before stepping; a missing column throws here rather
        // than reading a wrong slot later.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
        val _columnIndexOfIdentityTag: Int = getColumnIndexOrThrow(_stmt, "identity_tag")
        val _columnIndexOfUpdateTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfOrdinal: Int = getColumnIndexOrThrow(_stmt, "ordinal")
        val _columnIndexOfSplashImage: Int = getColumnIndexOrThrow(_stmt, "decoration_splash")
        val _columnIndexOfAvatarFrame: Int = getColumnIndexOrThrow(_stmt, "decoration_avatar_frame")
        val _columnIndexOfUserBackground: Int = getColumnIndexOrThrow(_stmt, "decoration_user_background")
        val _result: MutableList<SlimUserInfo> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfUserId)
          val _tmpNickname: String
          _tmpNickname = _stmt.getText(_columnIndexOfNickname)
          val _tmpAvatar: String
          _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
          val _tmpIdentityTag: String?
          if (_stmt.isNull(_columnIndexOfIdentityTag)) {
            _tmpIdentityTag = null
          } else {
            _tmpIdentityTag = _stmt.getText(_columnIndexOfIdentityTag)
          }
          val _tmpUpdateTimestamp: Long
          _tmpUpdateTimestamp = _stmt.getLong(_columnIndexOfUpdateTimestamp)
          val _tmpOrdinal: Long
          _tmpOrdinal = _stmt.getLong(_columnIndexOfOrdinal)
          val _tmpUserDecoration: UserDecoration?
          if (_stmt.isNull(_columnIndexOfSplashImage) && _stmt.isNull(_columnIndexOfAvatarFrame) && _stmt.isNull(_columnIndexOfUserBackground)) {
            _tmpUserDecoration = null
          } else {
            val _tmpSplashImage: String?
            if (_stmt.isNull(_columnIndexOfSplashImage)) {
              _tmpSplashImage = null
            } else {
              _tmpSplashImage = _stmt.getText(_columnIndexOfSplashImage)
            }
            val _tmpAvatarFrame: String?
            if (_stmt.isNull(_columnIndexOfAvatarFrame)) {
              _tmpAvatarFrame = null
            } else {
              _tmpAvatarFrame = _stmt.getText(_columnIndexOfAvatarFrame)
            }
            val _tmpUserBackground: String?
            if (_stmt.isNull(_columnIndexOfUserBackground)) {
              _tmpUserBackground = null
            } else {
              _tmpUserBackground = _stmt.getText(_columnIndexOfUserBackground)
            }
            _tmpUserDecoration = UserDecoration(_tmpSplashImage, _tmpAvatarFrame, _tmpUserBackground)
          }
          _result.add(SlimUserInfo(id = _tmpId, nickname = _tmpNickname, avatar = _tmpAvatar, userDecoration = _tmpUserDecoration, identityTag = _tmpIdentityTag, updateTimestamp = _tmpUpdateTimestamp, ordinal = _tmpOrdinal))
        }
        _result
      } finally {
        // Closing in `finally` releases the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * Runs the interface's default body in a transaction, so the ordinal it computes comes from one
   * consistent view of the table.
   */
  public override suspend fun getNextOrdinal(slimUserInfo: SlimUserInfo): Long = performInTransactionSuspending(__db) {
    super@MentionHistoryDao_Impl.getNextOrdinal(slimUserInfo)
  }

  public override suspend fun removeAllHistory(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM mention_history"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every row outside the top `count` by `ordinal`. With ordinals 1 to 5 and `count` 3, it
   * keeps 5, 4 and 3 and deletes 1 and 2. A `count` of 0 makes the subquery empty, so every row is
   * deleted. A negative `count` means no limit in SQLite, so nothing is deleted.
   */
  public override suspend fun shrinkTo(count: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "DELETE FROM mention_history WHERE user_id NOT IN (SELECT user_id FROM mention_history ORDER BY ordinal DESC LIMIT ?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, count.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * `handle` runs the UPDATE for this entity; the number of affected rows it returns is discarded.
   */
  public override suspend fun update(slimUserInfo: SlimUserInfo): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfSlimUserInfo.handle(_connection, slimUserInfo)
  }

  public companion object {
    /**
     * No type converters are needed, since every column maps directly to a Long or a String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
