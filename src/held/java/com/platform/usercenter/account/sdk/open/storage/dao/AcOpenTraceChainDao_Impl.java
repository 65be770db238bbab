/*
 * Stores and reads trace chain rows in ac_open_trace_chain_tb_new through a Room database. Each
 * write method runs its statement inside its own transaction. The two deletes each reuse one
 * compiled statement, acquired before the transaction and released after it. Reads build
 * AcOpenTraceChain objects column by column from a cursor, and the list read returns at most the
 * 30 rows with the highest id. An id of 0 is turned into NULL on insert so that SQLite assigns the
 * id.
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

import com.platform.usercenter.account.sdk.open.storage.table.AcOpenTraceChain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AcOpenTraceChainDao_Impl implements AcOpenTraceChainDao {
  private final RoomDatabase __db;

  /**
   * Binds one entity to the insert-or-replace statement; as a shared statement it is compiled once
   * and reused by every insert call.
   */
  private final EntityInsertionAdapter<AcOpenTraceChain> __insertionAdapterOfAcOpenTraceChain;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTraceId;

  public AcOpenTraceChainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAcOpenTraceChain = new EntityInsertionAdapter<AcOpenTraceChain>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a new rowid for the INTEGER
        // PRIMARY KEY; any other id targets that row, and OR REPLACE overwrites it if present.
        // Example: id 0 adds a new row, id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `ac_open_trace_chain_tb_new` (`traceId`,`chainContent`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AcOpenTraceChain value) {
        // Null strings must go through bindNull; positions 1, 2 and 3 follow the column order in
        // createQuery.
        if (value.getTraceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTraceId());
        }
        if (value.getChainContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChainContent());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ac_open_trace_chain_tb_new";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTraceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ac_open_trace_chain_tb_new WHERE traceId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AcOpenTraceChain traceChain) {
    // Fails fast when called from inside a suspending Room transaction, since this method blocks.
    __db.assertNotSuspendingTransaction();
    // endTransaction in finally commits only if setTransactionSuccessful was reached, so a failed
    // insert leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAcOpenTraceChain.insert(traceChain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int deleteByTraceId(final String traceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTraceId.acquire();
    // A null traceId binds NULL, and traceId = NULL is never true in SQL, so the delete then
    // removes 0 rows.
    if (traceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, traceId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTraceId.release(_stmt);
    }
  }

  @Override
  public List<AcOpenTraceChain> syncQueryTraceChainAll() {
    // Newest rows come first, and the 30-row limit matches the cap kept by the trigger installed
    // when the database opens.
    final String _sql = "SELECT * FROM ac_open_trace_chain_tb_new ORDER BY id DESC LIMIT 30";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws instead
      // of reading the wrong one.
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
      final int _cursorIndexOfChainContent = CursorUtil.getColumnIndexOrThrow(_cursor, "chainContent");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized to the cursor row count; an empty table gives an empty list, never null.
      final List<AcOpenTraceChain> _result = new ArrayList<AcOpenTraceChain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AcOpenTraceChain _item;
        _item = new AcOpenTraceChain();
        final String _tmpTraceId;
        if (_cursor.isNull(_cursorIndexOfTraceId)) {
          _tmpTraceId = null;
        } else {
          _tmpTraceId = _cursor.getString(_cursorIndexOfTraceId);
        }
        _item.setTraceId(_tmpTraceId);
        final String _tmpChainContent;
        if (_cursor.isNull(_cursorIndexOfChainContent)) {
          _tmpChainContent = null;
        } else {
          _tmpChainContent = _cursor.getString(_cursorIndexOfChainContent);
        }
        _item.setChainContent(_tmpChainContent);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed in finally even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AcOpenTraceChain syncQueryTraceChainByTraceId(final String traceId) {
    final String _sql = "SELECT * FROM ac_open_trace_chain_tb_new WHERE traceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null traceId matches no rows, so the method then returns null.
    if (traceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, traceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
      final int _cursorIndexOfChainContent = CursorUtil.getColumnIndexOrThrow(_cursor, "chainContent");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final AcOpenTraceChain _result;
      // Only the first matching row is read; if several rows share the traceId, which one comes
      // back depends on SQLite's row order.
      if(_cursor.moveToFirst()) {
        _result = new AcOpenTraceChain();
        final String _tmpTraceId;
        if (_cursor.isNull(_cursorIndexOfTraceId)) {
          _tmpTraceId = null;
        } else {
          _tmpTraceId = _cursor.getString(_cursorIndexOfTraceId);
        }
        _result.setTraceId(_tmpTraceId);
        final String _tmpChainContent;
        if (_cursor.isNull(_cursorIndexOfChainContent)) {
          _tmpChainContent = null;
        } else {
          _tmpChainContent = _cursor.getString(_cursorIndexOfChainContent);
        }
        _result.setChainContent(_tmpChainContent);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        // No match yields null rather than an empty object, so callers must check.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column is bound as a string or an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
