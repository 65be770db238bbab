/*
 * Declares the Room database at schema version 15 over four entity classes, with one automatic
 * step from 14 to 15 and three converter classes for column values. Callers reach each table
 * through the four abstract DAO properties, which AppDatabase_Impl backs with lazily built
 * instances.
 */
package com.oplus.community.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.oplus.community.common.db.bean.ArticleDraftsBean
import com.oplus.community.common.entity.SlimUserInfo
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.database.dao.ArticleDao
import com.oplus.community.database.dao.CircleFollowingDao
import com.oplus.community.database.dao.MentionHistoryDao
import com.oplus.community.database.dao.UserDao
import com.oplus.community.database.model.CircleFollowingBean
import com.oplus.community.database.util.LabelListConvert
import com.oplus.community.database.util.RoomConverters
import com.oplus.community.database.util.UserGroupListConvert

/**
 * Version 15 must equal the version in the open delegate. The 14 to 15 step is the only migration
 * listed, so no upgrade path is declared for older versions.
 */
@Database(
    version = 15,
    entities = [
        ArticleDraftsBean::class,
        UserInfo::class,
        SlimUserInfo::class,
        CircleFollowingBean::class,
    ],
    autoMigrations = [
        AutoMigration(from = 14, to = 15),
    ],
)
@TypeConverters(RoomConverters::class, LabelListConvert::class, UserGroupListConvert::class)
abstract class AppDatabase : RoomDatabase() {

    abstract val articleDao: ArticleDao

    abstract val userDao: UserDao

    abstract val circleFollowingDao: CircleFollowingDao

    abstract val mentionHistoryDao: MentionHistoryDao
}
