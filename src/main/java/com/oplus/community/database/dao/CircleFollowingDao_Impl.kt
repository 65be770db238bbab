/*
 * Implements the circle-following DAO on Room. Each write opens a writing transaction through
 * performSuspending and runs one prepared statement. The single lookup runs on a read-only
 * connection with no transaction. Entity insert, delete and update go through three statement
 * adapters built once in init, each binding the bean's fields to its SQL by position. The by-id
 * delete and the clear-all prepare their statement on each call and close it in finally. Rows are
 * matched by circle_id in every delete, update and lookup.
 */
package com.oplus.community.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.oplus.community.database.model.CircleFollowingBean
import kotlin.reflect.KClass

/**
 * Room DAO for the circle_following_info table; column names match CircleFollowingBean.
 */
@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
public class CircleFollowingDao_Impl(
  __db: RoomDatabase,
) : CircleFollowingDao() {
  private val __db: RoomDatabase

  /**
   * Used by insertCircleFollowingData; OR REPLACE replaces the existing row when the insert would
   * break a unique constraint, so the insert doesn't fail.
   */
  private val __insertAdapterOfCircleFollowingBean: EntityInsertAdapter<CircleFollowingBean>

  private val __deleteAdapterOfCircleFollowingBean: EntityDeleteOrUpdateAdapter<CircleFollowingBean>

  private val __updateAdapterOfCircleFollowingBean: EntityDeleteOrUpdateAdapter<CircleFollowingBean>
  init {
    this.__db = __db
    this.__insertAdapterOfCircleFollowingBean = object : EntityInsertAdapter<CircleFollowingBean>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `circle_following_info` (`circle_id`,`exit_circle_time`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CircleFollowingBean) {
        statement.bindLong(1, entity.circleId)
        statement.bindLong(2, entity.exitCircleTime)
      }
    }
    // Matches on circle_id only, so the bean's exitCircleTime has no effect on which row is
    // deleted; if no row matches, nothing changes.
    this.__deleteAdapterOfCircleFollowingBean = object : EntityDeleteOrUpdateAdapter<CircleFollowingBean>() {
      protected override fun createQuery(): String = "DELETE FROM `circle_following_info` WHERE `circle_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CircleFollowingBean) {
        statement.bindLong(1, entity.circleId)
      }
    }
    this.__updateAdapterOfCircleFollowingBean = object : EntityDeleteOrUpdateAdapter<CircleFollowingBean>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `circle_following_info` SET `circle_id` = ?,`exit_circle_time` = ? WHERE `circle_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CircleFollowingBean) {
        statement.bindLong(1, entity.circleId)
        statement.bindLong(2, entity.exitCircleTime)
        // circle_id is bound both as the new value and as the WHERE key, so the row keeps its id
        // and only exit_circle_time changes. OR ABORT rolls the statement back on a constraint
        // conflict.
        statement.bindLong(3, entity.circleId)
      }
    }
  }

  public override suspend fun insertCircleFollowingData(circleFollowingBean: CircleFollowingBean): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCircleFollowingBean.insert(_connection, circleFollowingBean)
  }

  public override suspend fun deleteCircleFollowingData(circleFollowingBean: CircleFollowingBean): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfCircleFollowingBean.handle(_connection, circleFollowingBean)
  }

  public override suspend fun updateCircleFollowingData(circleFollowingBean: CircleFollowingBean): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfCircleFollowingBean.handle(_connection, circleFollowingBean)
  }

  public override suspend fun getCircleFollowingDataByCircleId(circleId: Long): CircleFollowingBean? {
    val _sql: String = "select * from circle_following_info where circle_id =?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, circleId)
        // Columns are found by name, so the column order that select * returns doesn't matter; a
        // missing column throws.
        val _columnIndexOfCircleId: Int = getColumnIndexOrThrow(_stmt, "circle_id")
        val _columnIndexOfExitCircleTime: Int = getColumnIndexOrThrow(_stmt, "exit_circle_time")
        val _result: CircleFollowingBean?
        if (_stmt.step()) {
          val _tmpCircleId: Long = _stmt.getLong(_columnIndexOfCircleId)
          val _tmpExitCircleTime: Long = _stmt.getLong(_columnIndexOfExitCircleTime)
          _result = CircleFollowingBean(_tmpCircleId, _tmpExitCircleTime)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closed in finally, so the statement is released even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteCircleFollowingDataByCircleId(circleId: Long) {
    val _sql: String = "delete from circle_following_info where circle_id =?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, circleId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllCircleFollowingData() {
    // No WHERE clause, so every row of the table is removed.
    val _sql: String = "delete from circle_following_info"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because both columns are bound and read as plain longs.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
