/*
 * Room's implementation of OfflinePkgResRecordDao. All SQL runs through performBlocking: writes
 * inside a write transaction, reads as read-only work outside one. Inserts go through one prepared
 * EntityInsertAdapter, while queries and deletes each prepare their own statement and close it in
 * finally. Every read maps rows back with readRecord, so the insert binding and readRecord must
 * cover the same columns.
 */
package com.braratra.offlinepkg.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.braratra.offlinepkg.db.entity.OfflinePkgResRecord
import kotlin.reflect.KClass

class OfflinePkgResRecordDao_Impl(
    __db: RoomDatabase
) : OfflinePkgResRecordDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfOfflinePkgResRecord: EntityInsertAdapter<OfflinePkgResRecord>
  init {
    this.__db = __db
    this.__insertAdapterOfOfflinePkgResRecord = object : EntityInsertAdapter<OfflinePkgResRecord>() {
      // OR REPLACE with url as the primary key: inserting a record whose url is already stored
      // replaces that row instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `offline_pkg_res_record` (`id`,`appId`,`pkgId`,`pkgVersion`,`url`,`name`,`md5`,`type`,`headers`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Indexes are 1-based and follow the column order of the INSERT; pkgId and pkgVersion are
      // Int and widen to long.
      protected override fun bind(statement: SQLiteStatement, entity: OfflinePkgResRecord) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.appId)
        statement.bindLong(3, entity.pkgId.toLong())
        statement.bindLong(4, entity.pkgVersion.toLong())
        statement.bindText(5, entity.url)
        statement.bindText(6, entity.name)
        statement.bindText(7, entity.md5)
        statement.bindText(8, entity.type)
        statement.bindText(9, entity.headers)
      }
    }
  }

  /**
   * One transaction covers the whole list, so either all rows land or none do.
   */
  public override fun insertAll(offlinePkgResRecords: List<OfflinePkgResRecord>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfOfflinePkgResRecord.insert(_connection, offlinePkgResRecords)
  }

  /**
   * Runs the interface's own body inside a single write transaction, so whatever it writes commits
   * or rolls back together.
   */
  public override fun insertAllOfflineRecord(appId: String, pkgId: Int, offlinePkgResRecords: List<OfflinePkgResRecord>): Unit = performBlocking(__db, false, true) { _ ->
    super@OfflinePkgResRecordDao_Impl.insertAllOfflineRecord(appId, pkgId, offlinePkgResRecords)
  }

  public override fun clearOfflinePkg(appId: String, pkgId: Int): Unit = performBlocking(__db, false, true) { _ ->
    super@OfflinePkgResRecordDao_Impl.clearOfflinePkg(appId, pkgId)
  }

  public override fun queryOfflinePkgResRecord(appId: String?, pkgId: Int): OfflinePkgResRecord? {
    val _sql: String = "SELECT * FROM offline_pkg_res_record WHERE appId = ? and pkgId = ? limit 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        bindAppIdAndPkgId(_stmt, appId, pkgId)
        // step() is false when no row matches, which gives null; limit 1 means only the first
        // match is read.
        if (_stmt.step()) readRecord(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun queryOfflinePkgResRecordList(appId: String?): List<OfflinePkgResRecord>? {
    val _sql: String = "SELECT * FROM offline_pkg_res_record WHERE appId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A null appId is bound as SQL NULL, and appId = NULL matches no row, so the result is
        // then an empty list.
        if (appId == null) _stmt.bindNull(1) else _stmt.bindText(1, appId)
        val _result: MutableList<OfflinePkgResRecord> = mutableListOf()
        // Each step() moves to the next row until none is left; no match gives an empty list,
        // never null.
        while (_stmt.step()) {
          _result.add(readRecord(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun queryOfflinePkgResRecordList(appId: String?, pkgId: Int): List<OfflinePkgResRecord>? {
    val _sql: String = "SELECT * FROM offline_pkg_res_record WHERE appId = ? and pkgId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        bindAppIdAndPkgId(_stmt, appId, pkgId)
        val _result: MutableList<OfflinePkgResRecord> = mutableListOf()
        while (_stmt.step()) {
          _result.add(readRecord(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of the app; a null appId deletes nothing, since NULL never equals a column
   * value.
   */
  public override fun deleteByAppId(appId: String?): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM offline_pkg_res_record WHERE appId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      if (appId == null) _stmt.bindNull(1) else _stmt.bindText(1, appId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun deleteByAppIdAndPkgId(appId: String?, pkgId: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM  offline_pkg_res_record WHERE appId = ? and pkgId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      bindAppIdAndPkgId(_stmt, appId, pkgId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Shared by the two-key query and delete: placeholder 1 is appId and placeholder 2 is pkgId.
   */
  private fun bindAppIdAndPkgId(_stmt: SQLiteStatement, appId: String?, pkgId: Int) {
    if (appId == null) _stmt.bindNull(1) else _stmt.bindText(1, appId)
    _stmt.bindLong(2, pkgId.toLong())
  }

  /**
   * Looks each column up by name, so the column order of SELECT * doesn't matter, and a missing
   * column throws. The Int fields narrow back from long, e.g. pkgVersion 7 stored as 7L reads back
   * as 7.
   */
  private fun readRecord(_stmt: SQLiteStatement): OfflinePkgResRecord = OfflinePkgResRecord(
      id = _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
      appId = _stmt.getText(getColumnIndexOrThrow(_stmt, "appId")),
      pkgId = _stmt.getLong(getColumnIndexOrThrow(_stmt, "pkgId")).toInt(),
      pkgVersion = _stmt.getLong(getColumnIndexOrThrow(_stmt, "pkgVersion")).toInt(),
      url = _stmt.getText(getColumnIndexOrThrow(_stmt, "url")),
      name = _stmt.getText(getColumnIndexOrThrow(_stmt, "name")),
      md5 = _stmt.getText(getColumnIndexOrThrow(_stmt, "md5")),
      type = _stmt.getText(getColumnIndexOrThrow(_stmt, "type")),
      headers = _stmt.getText(getColumnIndexOrThrow(_stmt, "headers")))

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
