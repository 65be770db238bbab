/*
 * Room data-access object for drafts in article_drafts, which are read and cleared by the pair of
 * user id and article type, while whole ArticleDraftsBean rows are inserted, updated or deleted;
 * every call suspends.
 */
package com.oplus.community.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.oplus.community.common.db.bean.ArticleDraftsBean

@Dao
abstract class ArticleDao {

    /**
     * Yields null when no draft matches the pair; if several match, Room returns only the first
     * row.
     */
    @Query("select * from article_drafts where user_id =:userId and article_type =:articleType")
    abstract suspend fun getArticleData(userId: Long,articleType:Int): ArticleDraftsBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertArticle(articleDraftsBean: ArticleDraftsBean)

    @Update
    abstract suspend fun updateArticle(articleDraftsBean: ArticleDraftsBean)

    @Delete
    abstract suspend fun deleteArticle(articleDraftsBean: ArticleDraftsBean)

    @Query("delete from article_drafts where user_id =:userId  and article_type =:articleType")
    abstract suspend fun deleteArticleByUserId(userId: Long,articleType: Int)

    @Query("delete from article_drafts")
    abstract suspend fun deleteAllArticle()
}
