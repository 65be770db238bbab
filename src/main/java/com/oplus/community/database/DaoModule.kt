/*
 * Makes the four DAOs injectable by reading them from the AppDatabase in the singleton graph. Each
 * provider returns one DAO property, scoped as a singleton so every injection site shares it.
 */
package com.oplus.community.database

import com.oplus.community.database.dao.ArticleDao
import com.oplus.community.database.dao.CircleFollowingDao
import com.oplus.community.database.dao.MentionHistoryDao
import com.oplus.community.database.dao.UserDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DaoModule {

    /**
     * The Impl getter already caches its DAO, so this scope and the lazy property both lead to one
     * ArticleDao per database instance.
     */
    @Provides
    @Singleton
    fun provideArticleDao(
        database: AppDatabase,
    ): ArticleDao = database.articleDao

    @Provides
    @Singleton
    fun provideUserDao(
        database: AppDatabase,
    ): UserDao = database.userDao

    @Provides
    @Singleton
    fun provideCircleFollowingDao(
        database: AppDatabase,
    ): CircleFollowingDao = database.circleFollowingDao

    @Provides
    @Singleton
    fun provideMentionHistoryDao(
        database: AppDatabase,
    ): MentionHistoryDao = database.mentionHistoryDao
}
