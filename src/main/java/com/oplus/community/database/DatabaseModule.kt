/*
 * Supplies the app-wide AppDatabase singleton through Hilt. Before the database is opened, its
 * files are moved from an older file name to a newer one when the package name calls for it. The
 * file name Room opens is then picked with the same package-name test. Room is given the migration
 * chain from DatabaseMigrations and falls back to rebuilding the database when no chain applies. A
 * destructive rebuild triggers a user logout.
 */
package com.oplus.community.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.oplus.community.common.BaseApp
import com.oplus.community.common.utils.UserInfoUtils
import com.oplus.community.logger.LogUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.nio.charset.StandardCharsets
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * These are the suffixes SQLite gives to the write-ahead log and shared-memory files that sit
     * beside the main database file.
     */
    private const val DB_SUFFIX_WAL = "-wal"
    private const val DB_SUFFIX_SHM = "-shm"

    /**
     * The decoded string drives two things: the package-name test that chooses between the old and
     * new database names, and the prefix of the old file name.
     */
    val asciiBytes = byteArrayOf(111, 110, 101, 112, 108, 117, 115)
    val decodedStringFromBytes = String(asciiBytes, StandardCharsets.US_ASCII)

    private val OLD_NAME_FOR_DB = "${decodedStringFromBytes}_community.db"
    private const val NEW_NAME_FOR_DB = "oplus_community.db"
    /**
     * Returns the old file name for packages whose name contains the decoded string, and the new
     * name for every other package. providesNiaDatabase uses the same test.
     */
    private fun getDbName(context: Context): String {
        val packageName = context.packageName
        if (packageName.contains(decodedStringFromBytes)) {
            return OLD_NAME_FOR_DB
        } else {
            return NEW_NAME_FOR_DB
        }
    }

    /**
     * renameForDB runs before the builder opens the file. That way an existing database stored
     * under the old name is opened under the new name instead of being created again from empty.
     */
    @Singleton
    @Provides
    fun providesNiaDatabase(
        @ApplicationContext context: Context,
    ): AppDatabase {
        val packageName = context.packageName
        if (!packageName.contains(decodedStringFromBytes)) {
            renameForDB(context)
        }
        // Migrations cover 1→2 and each step from 6 to 13. For a version with no path, such as 2
        // through 5, fallbackToDestructiveMigration makes Room drop and recreate all tables, so
        // local data is lost.
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            getDbName(context),
        ).addMigrations(
            DatabaseMigrations.MIGRATION_1_2,
            DatabaseMigrations.MIGRATION_6_7,
            DatabaseMigrations.MIGRATION_7_8,
            DatabaseMigrations.MIGRATION_8_9,
            DatabaseMigrations.MIGRATION_9_10,
            DatabaseMigrations.MIGRATION_10_11,
            DatabaseMigrations.MIGRATION_11_12,
            DatabaseMigrations.MIGRATION_12_13
        ).fallbackToDestructiveMigration().addCallback(object : RoomDatabase.Callback() {  //logout if database is destroy by upgrade
            // Runs after Room rebuilds the database destructively. The logout is launched on the
            // IO dispatcher in the app's main scope and is not awaited, so opening the database
            // continues without waiting for it.
            override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                BaseApp.getInstance().mainScope.launch(Dispatchers.IO) { UserInfoUtils.logout() }
            }
        }).build()
    }

    /**
     * Does nothing if the source file is missing. Any existing target is deleted first, so the old
     * file replaces it. The Boolean results of delete and renameTo are ignored.
     */
    fun renameFile(old: File, newFile: File) {
        if (old.exists()) {
            if (newFile.exists()) {
                newFile.delete()
            }
            old.renameTo(newFile)
        }
    }

    /**
     * Moves the main database file together with its -shm and -wal siblings, so that write-ahead
     * data not yet checkpointed stays paired with the renamed database.
     */
    fun renameForDB(context: Context) {
        try {
            LogUtils.i(TAG, "renameForDB")
            val dbPath = OLD_NAME_FOR_DB
            val db: File = context.getDatabasePath(dbPath)
            val dbPrePath = db.absolutePath
            if (db.exists()) {
                LogUtils.i(TAG, "renameForDB renameTo")
                // The new path is built by replacing the old file name inside the absolute path;
                // the directory part is kept as it is.
                val newPath = db.absolutePath.replace(dbPath, NEW_NAME_FOR_DB)
                renameFile(db, File(newPath))
                // The side files are found from the path taken before the rename. Each is renamed
                // only if it exists.
                val dbShm = File(dbPrePath+DB_SUFFIX_SHM)
                if (dbShm.exists()) {
                    renameFile(dbShm, File(newPath+ DB_SUFFIX_SHM))
                }
                val dbWal = File(dbPrePath+DB_SUFFIX_WAL)
                if (dbWal.exists()) {
                    renameFile(dbWal, File(newPath+DB_SUFFIX_WAL))
                }
            }
        } catch (e: Exception) {
            // Any exception is logged and swallowed, so the database is still built with whatever
            // files are present under the new name.
            LogUtils.e(TAG, "renameForDB error", e)
        }
    }


    private const val TAG = "DatabaseModule"
}
