/*
 * Creates the current Room tables and indexes over a legacy SQLite database and drops four legacy
 * tables. It is a Migration that Room runs when the installed version matches the start version
 * given here.
 */
package com.platform.usercenter.account.sdk.open.storage.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.platform.usercenter.common.util.AcLogUtil

/**
 * migrated sqlite to room db
 */
internal class AcOldMigrateRoom(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    /**
     * Every statement uses IF NOT EXISTS or IF EXISTS, so a database that already has some of
     * these objects, or lacks the legacy ones, still migrates without error.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Room validates the schema against its entities after migrating, so column names, types,
        // nullability and key definitions here must match them exactly.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `user_tb` (`ssoid` TEXT NOT NULL, `primaryToken` TEXT NOT " +
                    "NULL, `refreshTicket` TEXT, `userName` TEXT NOT NULL, `country` TEXT, `isNeed2Bind` " +
                    "INTEGER NOT NULL, `isNameModified` INTEGER NOT NULL, `autoTokenExpirationTime` " +
                    "INTEGER NOT NULL, `avatar` TEXT, `deviceId` TEXT, `accountName` TEXT NOT NULL, " +
                    "`alive` TEXT NOT NULL, `loginStatus` TEXT NOT NULL, `userTime` TEXT NOT NULL, " +
                    "`json` TEXT, PRIMARY KEY(`ssoid`))"
        )
        // Token rows follow their owning user: deleting a user_tb row removes that user's tokens,
        // and changing its ssoid rewrites userId.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `secondary_token_tb` (`userId` TEXT NOT NULL, `pkg` TEXT NOT " +
                    "NULL, `pkgSign` TEXT NOT NULL, `secondaryToken` TEXT NOT NULL, `userTime` TEXT NOT " +
                    "NULL, `json` TEXT, PRIMARY KEY(`pkg`, `pkgSign`), FOREIGN KEY(`userId`) REFERENCES " +
                    "`user_tb`(`ssoid`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )
        database.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_secondary_token_tb_pkg_pkgSign` ON " +
                    "`secondary_token_tb` (`pkg`, `pkgSign`)"
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_secondary_token_tb_userId` ON `secondary_token_tb` " +
                    "(`userId`)"
        )
        // The legacy tables are dropped without copying any rows out first, so their contents are
        // lost.
        database.execSQL("DROP TABLE IF EXISTS `DBAccountStatusEntity`")
        database.execSQL("DROP TABLE IF EXISTS `DBLoginEntity`")
        database.execSQL("DROP TABLE IF EXISTS `DBProvinceCityEntity`")
        database.execSQL("DROP TABLE IF EXISTS `DBRemindEntity`")

        AcLogUtil.i(
            "dispatch_old_db",
            "trigger sqlite to room migrate $startVersion, $endVersion"
        )
    }
}
