/*
 * Stores and reads key-value configuration rows in ac_open_trace_config_tb through Room, each
 * value held as a long. Inserts replace a colliding row and deletes remove rows by key, each
 * inside its own transaction. The single lookup returns the row for one key or null.
 */
package com.platform.usercenter.account.sdk.open.storage.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.platform.usercenter.account.sdk.open.storage.table.AcOpenTraceConfig;

import java.util.Collections;
import java.util.List;

public final class AcOpenTraceConfigDao_Impl implements AcOpenTraceConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AcOpenTraceConfig> __insertionAdapterOfAcOpenTraceConfig;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AcOpenTraceConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAcOpenTraceConfig = new EntityInsertionAdapter<AcOpenTraceConfig>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes insert an upsert: a row that collides with an existing one on a unique
        // or primary key overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `ac_open_trace_config_tb` (`configKey`,`configValue`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AcOpenTraceConfig value) {
        if (value.getConfigKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConfigKey());
        }
        // configValue is bound as a long with no null branch, so the stored value is always a
        // number.
        stmt.bindLong(2, value.getConfigValue());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ac_open_trace_config_tb WHERE configKey = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AcOpenTraceConfig traceConfig) {
    __db.assertNotSuspendingTransaction();
    // The transaction commits only when setTransactionSuccessful runs; if the insert throws,
    // endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAcOpenTraceConfig.insert(traceConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final String key) {
    __db.assertNotSuspendingTransaction();
    // One compiled statement serves every delete; it is bound, run, and released in finally so
    // later calls can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // A null key binds NULL, and configKey = NULL matches nothing, so the delete then returns 0.
    if (key == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, key);
    }
    __db.beginTransaction();
    try {
      // Returns how many rows matched the key, 0 when the key is absent.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public AcOpenTraceConfig syncQueryTraceConfig(final String key) {
    final String _sql = "SELECT * FROM ac_open_trace_config_tb WHERE configKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConfigKey = CursorUtil.getColumnIndexOrThrow(_cursor, "configKey");
      final int _cursorIndexOfConfigValue = CursorUtil.getColumnIndexOrThrow(_cursor, "configValue");
      final AcOpenTraceConfig _result;
      // Only the first row is read; with no matching row the method returns null, not a default
      // config.
      if(_cursor.moveToFirst()) {
        _result = new AcOpenTraceConfig();
        final String _tmpConfigKey;
        if (_cursor.isNull(_cursorIndexOfConfigKey)) {
          _tmpConfigKey = null;
        } else {
          _tmpConfigKey = _cursor.getString(_cursorIndexOfConfigKey);
        }
        _result.setConfigKey(_tmpConfigKey);
        // Read as a long to match the bindLong used on insert.
        _result.setConfigValue(_cursor.getLong(_cursorIndexOfConfigValue));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because both columns map directly to SQLite types.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
