/*
 * Moves a version 14 database to 15 by adding one column to article_drafts.
 */
package com.oplus.community.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@SuppressWarnings(value = ["ALL", "unchecked", "deprecation", "removal"])
class AppDatabase_AutoMigration_14_15_Impl : Migration(14, 15) {

    override fun migrate(connection: SQLiteConnection) {
        // DEFAULT 0 fills the existing draft rows, which the NOT NULL constraint requires.
        connection.execSQL(
            "ALTER TABLE `article_drafts` ADD COLUMN `aigc_type` INTEGER NOT NULL DEFAULT 0",
        )
    }
}
