/*
 * Builds the Room database that holds one key-value table, ac_open_sql_config_tb, keyed by sqlKey.
 * createOpenHelper wires a version 1 RoomOpenHelper delegate that creates, drops, validates and
 * opens the schema, then hands that callback to the configured SQLite helper factory. The
 * invalidation tracker watches the same table, clearAllTables empties it, and acOpenSQLConfigDao
 * lazily creates the single DAO bound to this database.
 */
package com.platform.usercenter.account.sdk.open.storage.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenSQLKeyValueDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenSQLKeyValueDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AcUserCenterDataBase_Impl extends AcUserCenterDataBase {
  /**
   * Written once under the lock in acOpenSQLConfigDao; volatile so a thread taking the
   * unsynchronized fast path sees a fully constructed DAO.
   */
  private volatile AcOpenSQLKeyValueDao acOpenSQLKeyValueDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two hash strings passed after this delegate are what RoomOpenHelper compares with the
    // identity hash stored in room_master_table to decide whether the on-disk schema matches this
    // build.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ac_open_sql_config_tb` (`sqlKey` TEXT NOT NULL, `sqlValue` TEXT NOT NULL, PRIMARY KEY(`sqlKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '74e22991e06e4d8840993c403b16fcfa')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration: the data table is dropped, then every registered
        // callback is told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `ac_open_sql_config_tb`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database handle and the invalidation tracker are set up before the registered
        // callbacks run, so a callback that touches the database finds both in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears Room's FTS sync triggers before a migration runs; this schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of the table: sqlKey is the sole primary key column (position 1),
        // sqlValue is outside the key (position 0), both TEXT NOT NULL, with no foreign keys and
        // no indices.
        final HashMap<String, TableInfo.Column> _columnsAcOpenSqlConfigTb = new HashMap<String, TableInfo.Column>(2);
        _columnsAcOpenSqlConfigTb.put("sqlKey", new TableInfo.Column("sqlKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenSqlConfigTb.put("sqlValue", new TableInfo.Column("sqlValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAcOpenSqlConfigTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAcOpenSqlConfigTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAcOpenSqlConfigTb = new TableInfo("ac_open_sql_config_tb", _columnsAcOpenSqlConfigTb, _foreignKeysAcOpenSqlConfigTb, _indicesAcOpenSqlConfigTb);
        final TableInfo _existingAcOpenSqlConfigTb = TableInfo.read(_db, "ac_open_sql_config_tb");
        // Any difference from the schema read from disk, such as a missing column or a changed
        // type, fails validation, and the message prints both shapes.
        if (! _infoAcOpenSqlConfigTb.equals(_existingAcOpenSqlConfigTb)) {
          return new RoomOpenHelper.ValidationResult(false, "ac_open_sql_config_tb(com.platform.usercenter.account.sdk.open.storage.table.AcOpenSQLKeyValue).\n"
                  + " Expected:\n" + _infoAcOpenSqlConfigTb + "\n"
                  + " Found:\n" + _existingAcOpenSqlConfigTb);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "74e22991e06e4d8840993c403b16fcfa", "0c78bad49dc4f5c21749b5edf10034d6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so the tracker watches only the one real table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ac_open_sql_config_tb");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below all
    // touch disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ac_open_sql_config_tb`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends: a full WAL checkpoint writes logged pages back to the
      // main file, and VACUUM is skipped while an outer transaction is still open because SQLite
      // refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO class to the converter classes it declares, for Room to match against the
    // converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AcOpenSQLKeyValueDao.class, AcOpenSQLKeyValueDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so this and the next method return
    // empty collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public AcOpenSQLKeyValueDao acOpenSQLConfigDao() {
    // Double-checked locking: the unsynchronized read serves the common case, and the second null
    // check inside the lock keeps two threads from both creating a DAO.
    if (acOpenSQLKeyValueDao != null) {
      return acOpenSQLKeyValueDao;
    } else {
      synchronized(this) {
        if(acOpenSQLKeyValueDao == null) {
          acOpenSQLKeyValueDao = new AcOpenSQLKeyValueDao_Impl(this);
        }
        return acOpenSQLKeyValueDao;
      }
    }
  }
}
