/*
 * Declares a Room database with two DAO accessors and a companion helper that configures a builder
 * before it is built. Callers pass in a Room builder and get the same builder back with threading,
 * destructive-fallback and migration rules set. They then call build on it themselves.
 */
package com.platform.usercenter.account.sdk.open.storage.db

import androidx.room.RoomDatabase

import com.platform.usercenter.account.sdk.open.storage.dao.AcOldAccountInfoDao
import com.platform.usercenter.account.sdk.open.storage.dao.AcOldSecondaryTokenDao
import com.platform.usercenter.account.sdk.open.utils.AcOpenAppExecutors

/**
 * Room generates the concrete subclass and the two DAO implementations.
 */
abstract class AcOldUserCenterDataBase : RoomDatabase() {

    abstract fun oldAccountDao(): AcOldAccountInfoDao
    abstract fun oldSecondaryTokenDao(): AcOldSecondaryTokenDao

    companion object {

        /**
         * Mutates the given builder in place and returns that same instance, and holding the
         * companion's lock serializes concurrent calls to this helper.
         */
        fun setOldDataBaseBuilder(builder: Builder<AcUserCenterDataBase>): Builder<AcUserCenterDataBase> {
            synchronized(this) {
                // Queries may run on the main thread without Room throwing, and async queries go
                // to the shared disk IO executor. A downgrade, or an installed version from 1 to
                // 13, wipes and recreates the database instead of migrating. Any other installed
                // version with no matching migration in the list below makes Room fail when the
                // database is opened.
                builder
                    .allowMainThreadQueries()
                    .setQueryExecutor(AcOpenAppExecutors.getInstance().diskIO())
                    .fallbackToDestructiveMigrationOnDowngrade()
                    .fallbackToDestructiveMigrationFrom(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13)
                    .addMigrations(
                        // 80302_114000
                        MIGRATION_80302_114000,
                        // 80114_114000
                        MIGRATION_80114_114000,
                        // 80108_114000
                        MIGRATION_80108_114000,
                        // 80105_114000
                        MIGRATION_80105_114000,
                        // 80104_114000
                        MIGRATION_80104_114000,
                        // 80101_114000
                        MIGRATION_80101_114000,
                        // 80200_114000
                        MIGRATION_80200_114000,
                        // 26_114000
                        MIGRATION_26_114000,
                        // 25_114000
                        MIGRATION_25_114000,
                        // 24_114000
                        MIGRATION_24_114000,
                        // 23_114000
                        MIGRATION_23_114000,
                        // 22_114000
                        MIGRATION_22_114000,
                        // 21_114000
                        MIGRATION_21_114000,
                        // 20_114000
                        MIGRATION_20_114000,
                        // 19_114000
                        MIGRATION_19_114000,
                        // 18_114000
                        MIGRATION_18_114000,
                        // 17_114000
                        MIGRATION_17_114000,
                        // 16_114000
                        MIGRATION_16_114000,
                        // 15_114000
                        MIGRATION_15_114000,
                        // 14_114000
                        MIGRATION_14_114000,
                    )
            }

            return builder
        }
    }
}
