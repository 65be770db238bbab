/*
 * Room's implementation of OfflinePkgDatabase at schema version 1, with the single table
 * offline_pkg_res_record. createOpenDelegate() gives Room the steps for creating, dropping,
 * opening and checking that table. The invalidation tracker watches the same table, and the DAO is
 * built around this database on first request. No migrations, auto-migration specs or type
 * converters are registered, so the schema stays exactly what createAllTables writes.
 */
package com.braratra.offlinepkg.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.braratra.offlinepkg.db.dao.OfflinePkgResRecordDao
import com.braratra.offlinepkg.db.dao.OfflinePkgResRecordDao_Impl
import kotlin.reflect.KClass

@SuppressWarnings(value = ["ALL", "unchecked", "removal"])
class OfflinePkgDatabase_Impl : OfflinePkgDatabase() {
    /**
     * Built once, on the first offlinePkgResRecordDao() call, and reused after that; Kotlin's lazy
     * is synchronized by default, so concurrent first calls still share one instance.
     */
    private val _offlinePkgResRecordDao: Lazy<OfflinePkgResRecordDao> = lazy {
        OfflinePkgResRecordDao_Impl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 1 and the identity hash, which is also the value createAllTables stores in
        // room_master_table; Room compares the stored hash with this one on open to tell whether
        // the schema on disk matches.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "c20630c461ef7751b182b4bec3117838", "c20630c461ef7751b182b4bec3117838") {
            override fun createAllTables(connection: SQLiteConnection) {
                // url is the primary key, so each URL has at most one row, and every column is NOT
                // NULL.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `offline_pkg_res_record` (`id` INTEGER NOT NULL, `appId` TEXT NOT NULL, `pkgId` INTEGER NOT NULL, `pkgVersion` INTEGER NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `md5` TEXT NOT NULL, `type` TEXT NOT NULL, `headers` TEXT NOT NULL, PRIMARY KEY(`url`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c20630c461ef7751b182b4bec3117838')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `offline_pkg_res_record`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // Sets up change tracking on every opened connection, so observers of
                // offline_pkg_res_record hear about writes.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes any FTS sync triggers before a migration runs; this schema has no FTS
                // tables.
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Rebuilds the expected shape of the table, reads the real one from the connection,
            // and fails validation with both shapes in the message when they differ.
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsOfflinePkgResRecord: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsOfflinePkgResRecord.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflinePkgResRecord.put("appId", TableInfo.Column("appId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflinePkgResRecord.put("pkgId", TableInfo.Column("pkgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflinePkgResRecord.put("pkgVersion", TableInfo.Column("pkgVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The 1 is url's position in the primary key; every other column has 0, meaning it
                // is not part of the key. A table on disk with a different key, type or
                // nullability fails the comparison below.
                _columnsOfflinePkgResRecord.put("url", TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflinePkgResRecord.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflinePkgResRecord.put("md5", TableInfo.Column("md5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflinePkgResRecord.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOfflinePkgResRecord.put("headers", TableInfo.Column("headers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysOfflinePkgResRecord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesOfflinePkgResRecord: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoOfflinePkgResRecord: TableInfo = TableInfo("offline_pkg_res_record", _columnsOfflinePkgResRecord, _foreignKeysOfflinePkgResRecord, _indicesOfflinePkgResRecord)
                val _existingOfflinePkgResRecord: TableInfo = read(connection, "offline_pkg_res_record")
                if (!_infoOfflinePkgResRecord.equals(_existingOfflinePkgResRecord)) {
                    return RoomOpenDelegate.ValidationResult(false, "offline_pkg_res_record(com.braratra.offlinepkg.db.entity.OfflinePkgResRecord).\n Expected:\n" + _infoOfflinePkgResRecord + "\n" + " Found:\n" + _existingOfflinePkgResRecord)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    override fun clearAllTables() {
        // false says the schema has no foreign keys, matching the empty foreign-key set used in
        // validation; only offline_pkg_res_record is emptied.
        super.performClear(false, "offline_pkg_res_record")
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // The DAO needs no converters: getRequiredConverters() returns an empty list.
        _typeConvertersMap.put(OfflinePkgResRecordDao::class, OfflinePkgResRecordDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // There are no shadow or view tables, so writes to offline_pkg_res_record are all the
        // tracker reports.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "offline_pkg_res_record")
    }

    override fun offlinePkgResRecordDao(): OfflinePkgResRecordDao = _offlinePkgResRecordDao.value
}
