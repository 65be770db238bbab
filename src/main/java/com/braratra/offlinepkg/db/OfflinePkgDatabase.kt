/*
 * Room database holding OfflinePkgResRecord rows, shared through one lazily built instance created
 * from the application context.
 */
package com.braratra.offlinepkg.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.braratra.offlinepkg.db.dao.OfflinePkgResRecordDao
import com.braratra.offlinepkg.db.entity.OfflinePkgResRecord
import com.braratra.offlinepkg.utils.ContextUtils

@Database(entities = [OfflinePkgResRecord::class], version = 1)
abstract class OfflinePkgDatabase : RoomDatabase() {

    abstract fun offlinePkgResRecordDao(): OfflinePkgResRecordDao

    companion object {
        private const val DATABASE_NAME = "offline_pkg_res_record.db"

        /**
         * Volatile makes a finished assignment visible to threads that read the field outside the
         * lock in getInstance.
         */
        @Volatile
        private var databaseInstance: OfflinePkgDatabase?  = null

        /**
         * Double-checked locking: the outer check skips the lock once the instance is built, and
         * the inner check stops two threads that both saw null from building two instances.
         */
        fun getInstance(): OfflinePkgDatabase? {
            if (databaseInstance == null) {
                synchronized(OfflinePkgDatabase::class.java) {
                    if (databaseInstance == null) {
                        databaseInstance =
                            Room.databaseBuilder(
                                ContextUtils.applicationContext,
                                OfflinePkgDatabase::class.java,
                                DATABASE_NAME
                            ).fallbackToDestructiveMigration() // rebuild the database when the version does not match
                                .build()
                        // Turns off write-ahead logging, so SQLite uses its rollback journal for
                        // this database file.
                        databaseInstance!!.openHelper.setWriteAheadLoggingEnabled(false)
                    }
                }
            }
            return databaseInstance
        }
    }
}
