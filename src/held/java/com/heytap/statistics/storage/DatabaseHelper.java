/*
 * Owns the SQLite file behind the statistics storage, creating its eleven event, log and
 * accounting tables and sharing one writable connection across the process. When the stored schema
 * version differs in either direction, every table listed in DBConstants.TABLES is rebuilt. Each
 * is renamed to a _temp copy, the schema is recreated, the old rows are copied back by matching
 * column names, and the copy is dropped, all in one transaction.
 */
package com.heytap.statistics.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.heytap.statistics.util.LogUtil;

public class DatabaseHelper extends SQLiteOpenHelper
{
  private static final String TAG = "DatabaseHelper";
  /**
   * Both statics are shared process-wide and are only assigned inside the class lock in
   * getSQLiteDatabase.
   */
  private static DatabaseHelper mDatabaseHelper;
  private static SQLiteDatabase mSQLiteDatabase;
  
  private DatabaseHelper(Context context)
  {
    // Version 16 is compared with the version stored in the file, and any mismatch routes to
    // onUpgrade or onDowngrade.
    super(context, "NearMeSTAT.db", null, 16);
  }
  
  /**
   * Plain CREATE TABLE without IF NOT EXISTS throws if a table of the same name is still present,
   * so callers must have renamed or dropped the old tables first.
   */
  private void createTables(SQLiteDatabase db)
  {
    db.execSQL("CREATE TABLE table_action (_id INTEGER PRIMARY KEY AUTOINCREMENT ,action_id INTEGER ,action_amount INTEGER ,action_date Text ,action_record_time INTEGER);");
    db.execSQL("CREATE TABLE table_app_start (_id INTEGER PRIMARY KEY AUTOINCREMENT ,app_start_ssoid Text,app_start_regid Text,app_start_time Text , app_start_record_time INTEGER);");
    db.execSQL("CREATE TABLE table_app_log (_id INTEGER PRIMARY KEY AUTOINCREMENT,app_log_type Text,app_log_event_time INTEGER,app_log_body Text);");
    db.execSQL("CREATE TABLE table_page_visit (_id INTEGER PRIMARY KEY AUTOINCREMENT,page_visit_type Text,page_visit_event_time INTEGER,page_visit_body Text);");
    db.execSQL("CREATE TABLE table_exception (_id INTEGER PRIMARY KEY AUTOINCREMENT,exception_count INTEGER,exception_event_time INTEGER,exception_app_version Text,exception_md5 Text,exception_body Text);");
    db.execSQL("CREATE TABLE table_special_app_start (_id INTEGER PRIMARY KEY AUTOINCREMENT,special_app_start_appId INTEGER,special_app_start_ssoid Text,special_app_start_regid Text,special_app_start_time Text,special_app_start_record_time INTEGER);");
    db.execSQL("CREATE TABLE table_download_action_app (_id INTEGER PRIMARY KEY AUTOINCREMENT,download_action_network Text,download_action_appversion INTEGER,download_action_eventid INTEGER,download_action_eventtime INTEGER,download_action_downseqid Text,download_action_downstatus INTEGER,download_action_predownstatus INTEGER,download_action_downtype INTEGER,download_action_vipopen INTEGER,download_action_sourcename Text,download_action_sourceversion INTEGER,download_action_fileurl Text,download_action_filesize INTEGER,download_action_filename Text,download_action_filetype Text,download_action_downtime INTEGER,download_action_downsize INTEGER,download_action_duration INTEGER,download_action_reason INTEGER,download_action_isstart INTEGER);");
    // The app_id default 2147483647 equals Integer.MAX_VALUE and is used for rows inserted without
    // an app id.
    db.execSQL("CREATE TABLE table_base_event (_id INTEGER PRIMARY KEY AUTOINCREMENT,base_event_type Text,base_event_event_time INTEGER,base_event_body Text,is_realtime INTEGER,app_id INTEGER NOT NULL DEFAULT 2147483647);");
    db.execSQL("CREATE TABLE common_info (_id INTEGER PRIMARY KEY AUTOINCREMENT,common_body Text,common_type Text,record_time INTEGER,is_realtime INTEGER,app_id INTEGER NOT NULL DEFAULT 2147483647);");
    db.execSQL("CREATE TABLE common_info_not_verify (_id INTEGER PRIMARY KEY AUTOINCREMENT,common_body Text,common_type Text,record_time INTEGER,is_realtime INTEGER,app_id INTEGER NOT NULL DEFAULT 2147483647);");
    db.execSQL("CREATE TABLE table_balance_of_account (_id INTEGER PRIMARY KEY AUTOINCREMENT,start_time INTEGER NOT NULL DEFAULT 0,end_time INTEGER NOT NULL DEFAULT 0,post_count INTEGER NOT NULL DEFAULT 0,success_count INTEGER NOT NULL DEFAULT 0,fail_count INTEGER NOT NULL DEFAULT 0,channel Text);");
  }
  
  /**
   * Drops the tables in array order; a null array does nothing, and an exception silently ends the
   * loop, leaving the later tables in place.
   */
  private void deleteTables(SQLiteDatabase db, String[] tableNames)
  {
    try
    {
      int i = 0;
      while ((tableNames != null) && (i < tableNames.length))
      {
        db.execSQL("DROP TABLE IF EXISTS " + tableNames[i]);
        i += 1;
      }
    }
    catch (Exception e)
    {
    }
  }
  
  private String getColumnNames(SQLiteDatabase db, String tableName)
  {
    Cursor cursor = null;
    String[] columnNames = null;
    try
    {
      cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
      if (cursor != null)
      {
        int nameIndex = cursor.getColumnIndex("name");
        if (-1 == nameIndex)
        {
          return null;
        }
        // The array is sized from the row count, so each column gets exactly one slot.
        columnNames = new String[cursor.getCount()];
        cursor.moveToFirst();
        int k = 0;
        while (!cursor.isAfterLast())
        {
          columnNames[k] = cursor.getString(nameIndex);
          k += 1;
          cursor.moveToNext();
        }
      }
    }
    catch (Exception e)
    {
      // keep the names read so far
    }
    finally
    {
      if (cursor != null)
      {
        try
        {
          cursor.close();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
    StringBuffer buffer = new StringBuffer();
    if (columnNames != null)
    {
      int i = 0;
      while (i < columnNames.length)
      {
        if (i == columnNames.length - 1) {
          buffer.append(columnNames[i]);
        } else {
          buffer.append(columnNames[i] + ",");
        }
        i += 1;
      }
    }
    LogUtil.d("DatabaseHelper", "DBHelper-getColumnNames: %s", new Object[] { buffer.toString() });
    return buffer.toString();
  }
  
  /**
   * Double-checked locking lets callers skip the lock once a connection is open, while a closed
   * connection is reopened on the next call. The helper is built once from the application
   * context, so it does not hold a shorter-lived Context.
   */
  static SQLiteDatabase getSQLiteDatabase(Context context)
  {
    if ((mSQLiteDatabase == null) || (!mSQLiteDatabase.isOpen()))
    {
      synchronized (DatabaseHelper.class)
      {
        if ((mSQLiteDatabase == null) || (!mSQLiteDatabase.isOpen()))
        {
          if (mDatabaseHelper == null) {
            mDatabaseHelper = new DatabaseHelper(context.getApplicationContext());
          }
          mSQLiteDatabase = mDatabaseHelper.getWritableDatabase();
        }
      }
    }
    return mSQLiteDatabase;
  }
  
  /**
   * The name is trimmed and bound as a parameter against sqlite_master; a query error is treated
   * as the table being absent.
   */
  private boolean tabIsExist(SQLiteDatabase db, String tableName)
  {
    boolean exists = false;
    if (tableName == null) {
      return false;
    }
    Cursor cursor = null;
    try
    {
      cursor = db.rawQuery("select count(*) as c from sqlite_master where type ='table' and name = ? ", new String[] { tableName.trim() });
      if (cursor.moveToNext() && cursor.getInt(0) > 0) {
        exists = true;
      }
    }
    catch (Exception e)
    {
    }
    finally
    {
      if (cursor != null)
      {
        try
        {
          cursor.close();
        }
        catch (Exception e)
        {
        }
      }
    }
    LogUtil.d("DatabaseHelper", "tabIsExist tabName: %s, result: %s", new Object[] { tableName, Boolean.valueOf(exists) });
    return exists;
  }
  
  /**
   * A null or empty list returns before any transaction is begun, so nothing is rebuilt.
   */
  private void updateTables(SQLiteDatabase db, String[] tableNames)
  {
    try
    {
      if ((tableNames == null) || (tableNames.length == 0)) {
        return;
      }
      db.beginTransaction();
      for (String tableName : tableNames)
      {
        // Only tables that already exist are renamed; listed tables missing from the file are
        // simply created fresh by createTables.
        if (tabIsExist(db, tableName))
        {
          String tempName = tableName + "_temp";
          db.execSQL("ALTER TABLE " + tableName + " RENAME TO " + tempName);
        }
      }
      // Runs only after the renames, so the new tables do not collide with the old ones of the
      // same names.
      createTables(db);
      for (String tableName : tableNames)
      {
        String tempName = tableName + "_temp";
        if (tabIsExist(db, tempName))
        {
          // Column names come from the old table, so _id values are copied too and row ids survive
          // the rebuild. If the new schema lacks any of those columns, the INSERT fails.
          String columnNames = getColumnNames(db, tempName);
          try
          {
            db.execSQL("INSERT INTO " + tableName + " (" + columnNames + ")  SELECT " + columnNames + " FROM " + tempName);
          }
          catch (Exception e)
          {
            // rows that cannot be copied are discarded
          }
          // The temporary copy is dropped whether or not its rows were copied, so no _temp table
          // is left behind after a successful pass.
          db.execSQL("DROP TABLE IF EXISTS " + tempName);
        }
      }
      // Marking success before the finally block lets endTransaction commit the renames, new
      // tables and copied rows together.
      db.setTransactionSuccessful();
    }
    catch (Exception e)
    {
      // The drop and recreate run inside the same transaction, which is then marked successful so
      // the rebuilt empty tables are kept.
      e.printStackTrace();
      deleteTables(db, tableNames);
      createTables(db);
      db.setTransactionSuccessful();
    }
    finally
    {
      try
      {
        // endTransaction commits if the transaction was marked successful and otherwise rolls
        // every step back.
        db.endTransaction();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
  
  @Override
  public void onCreate(SQLiteDatabase db)
  {
    // Runs only when the database file is first created, so no migration is needed here.
    createTables(db);
  }
  
  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    LogUtil.i("DatabaseHelper", "onDowngrade oldVersion: %s, newVersion: %s", new Object[] { Integer.valueOf(oldVersion), Integer.valueOf(newVersion) });
    // Downgrades get the same rebuild as upgrades; neither path looks at the version numbers
    // beyond logging them.
    updateTables(db, DBConstants.TABLES);
  }
  
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    LogUtil.i("DatabaseHelper", "onUpgrade oldVersion: %s, newVersion: %s", new Object[] { Integer.valueOf(oldVersion), Integer.valueOf(newVersion) });
    updateTables(db, DBConstants.TABLES);
  }
}
